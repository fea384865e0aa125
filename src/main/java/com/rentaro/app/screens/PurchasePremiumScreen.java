/*
 * Shows the premium upgrade offer: a headline, three benefit lines and a buy button. The actors
 * are created lazily on the first show() and reused afterwards, and they are added to the content
 * stage again on every show(). The buy button goes through openPurchaseDialog, which either starts
 * a purchase with the product identifier stored in the user config or, when no purchase system is
 * installed, shows an explanatory dialog.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.actors.MenuButtonActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class PurchasePremiumScreen extends HudScreen {
	
	private static final String TRACK_NAME="PurchasePremiumScreen";
	
	private MenuButtonActor buyNowButton;
	private ShadowBitmapFontActor headline;
	private ShadowBitmapFontActor pro1Text;
	private ShadowBitmapFontActor pro2Text;
	private ShadowBitmapFontActor pro3Text;
	

	public PurchasePremiumScreen(GameApplication gameApplication) {
		super(gameApplication);
	}
	
	/**
	 * The purchase result is not handled here; this method only starts the request or shows the
	 * fallback dialog.
	 */
	public void openPurchaseDialog() {
        if (PurchaseSystem.installed())
		    PurchaseSystem.purchase(GLOB.userConfig.getString("prodcut.premium.identifier"));
        else{
            GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
            dialog.setMessage(GLOB.language.get("dialogNoPurchaseSystemAvailable"));
            dialog.addButton(GLOB.language.get("buttonOK"));
            dialog.setClickListener(new ButtonClickListener() {
                @Override
                public void click(int button) {
                    // Pressing OK sets the screen to the one returned by getPurchasePremium().
                    GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
                }
            });
            dialog.setCancelable(false);
            dialog.build().show();
        }
	}

	@Override
	public void show() {
		super.show();
        Analytics.trackScreenView(TRACK_NAME);
		
		// Each actor is built only while its field is null, so the localised text is fixed on the
		// first show().
		if (headline == null) {
			headline = new ShadowBitmapFontActor(GLOB.language.get("textPremiumVersion"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
			headline.setFontSize(FontSizes.LARGE_110);
			// The X is computed from getWidth() after setFontSize has been called; with the
			// literal width of 1280 the centre line is 640.
			headline.setX((1280/2)-(headline.getWidth()/2));
			headline.setY(1400);
		}
		if (pro1Text == null) {
			pro1Text = new ShadowBitmapFontActor(GLOB.language.get("textPremiumOption1"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
			pro1Text.setFontSize(FontSizes.LARGE_100);
			pro1Text.setX((1280/2)-(pro1Text.getWidth()/2));
			pro1Text.setY(1150);
		}
		if (pro2Text == null) {
			pro2Text = new ShadowBitmapFontActor(GLOB.language.get("textPremiumOption2"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
			pro2Text.setFontSize(FontSizes.LARGE_100);
			pro2Text.setX((1280/2)-(pro2Text.getWidth()/2));
			pro2Text.setY(1000);
		}
		if (pro3Text == null) {
			pro3Text = new ShadowBitmapFontActor(GLOB.language.get("textPremiumOption3"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
			pro3Text.setFontSize(FontSizes.LARGE_100);
			pro3Text.setX((1280/2)-(pro3Text.getWidth()/2));
			pro3Text.setY(850);
		}

		// The price is read only once, when the button is first created; if no price is available
		// on the first show(), the label stays without one.
		if (buyNowButton == null) {
			buyNowButton = new MenuButtonActor();

            String price = "";
            if (PurchaseSystem.installed()) {
                Information info = PurchaseSystem.getInformation(GLOB.userConfig.getString("prodcut.premium.identifier"));
                // A price is used only when the information is present and its local pricing
                // string is non-empty; otherwise price stays "", which selects the plain label
                // below.
                if (info != null && info.getLocalPricing() != null && info.getLocalPricing().length()>0)
                    price = info.getLocalPricing();
            }
			// Example: with a local price of 4,99 € the label becomes the localised "menuBuyNow"
			// text followed by a space and 4,99 €.
			if (price.length()>0)
				buyNowButton.setText(GLOB.language.get("menuBuyNow")+" "+price);
			else
				buyNowButton.setText(GLOB.language.get("menuBuyNow"));
			buyNowButton.setHeight(144);
			buyNowButton.setWidth(864);
			// 640 - 864/2 = 208, the same centred X as the main menu buttons.
			buyNowButton.setX((1280/2)-(buyNowButton.getWidth()/2));
			buyNowButton.setY(500);
			buyNowButton.addListener(new InputListener() {
				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// hit() returns null when the finger is lifted outside the button, so the
					// purchase starts only when the release lands on the button.
					Actor actor = buyNowButton.hit(x, y, true);
					if (actor != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						PurchasePremiumScreen.this.openPurchaseDialog();
                        // The click event is tracked after openPurchaseDialog returns, on both the
                        // purchase path and the fallback-dialog path.
                        Analytics.trackEvent("PURCHASE_PREMIUM_BUTTON", "click", null, null);
					}
				}
			});
		}
		
		addActor(StageIdentifier.CONTENT, headline);
		addActor(StageIdentifier.CONTENT, pro1Text);
		addActor(StageIdentifier.CONTENT, pro2Text);
		addActor(StageIdentifier.CONTENT, pro3Text);
		addActor(StageIdentifier.CONTENT, buyNowButton);

        // The banner is shown here, but this class has no hide() override to take it down when the
        // screen is left.
        AdManager.getInstance().getAdmobBanner().show();
	}

	@Override
	public boolean isValidBackscreen() {
		return true;
	}

}
