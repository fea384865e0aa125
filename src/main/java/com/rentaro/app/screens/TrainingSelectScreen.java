/*
 * Lets the player pick which games and streets to train, stores each choice in the user config,
 * and starts the training load screen with the matching query ids. The constructor builds the
 * headline, the two checkbox selectors and the start button, then fills the checkboxes from the
 * config. show() adds these to the content stage, plus lock icons when premium has not been
 * purchased. Each accepted toggle writes straight to the config, so the start button reads the
 * config rather than the checkboxes. Without premium, street indices 0 and 3 and both lock icons
 * open a dialog whose button leads to the purchase screen.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.IntArray;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.SmallButtonActor;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.listener.ClickedListenerIF;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class TrainingSelectScreen extends HudScreen {

	private static final String TRACK_NAME = "TrainingSelectScreen";

	private TwoColumnCheckboxActor streetSelector;
	private TwoColumnCheckboxActor gameSelector;
	private ShadowBitmapFontActor headline;
	private SmallButtonActor startButton;
	private TextureActor lock0;
	private TextureActor lock1;

	public TrainingSelectScreen(GameApplication ga) {
		super(ga);
		addHeadlineText();
		initGameSelector();
		initStreetSelector();
		// Must run after both init calls, because it calls setEnabled on gameSelector and
		// streetSelector.
		setValuesFromUserConfig();
		addStartButton();
	}

	private void addHeadlineText() {
		headline = new ShadowBitmapFontActor(GLOB.language.get("textSelectTraining"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
		headline.setFontSize(FontSizes.LARGE_110);
		headline.setX(640f - headline.getWidth() / 2);
		headline.setY(1550f);
	}

	private void addStartButton() {
		startButton = new SmallButtonActor();
		startButton.setText(GLOB.language.get("buttonStart"));
		startButton.setX(640 - startButton.getWidth() / 2);
		startButton.setY(300f);
		startButton.addListener(new InputListener() {
			// Returning true claims the touch: scene2d only sends touchUp to a listener whose
			// touchDown returned true, so without it the button would never start the load.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				prepareAndStartLoadScreen();
			}
		});
	}

	/**
	 * Collects the query ids for every enabled game/street combination and opens the load screen.
	 */
	private void prepareAndStartLoadScreen() {
		// Builds one id per enabled game and street pair, Holdem before Omaha and streets in
		// Preflop, Flop, Turn, River order. Example: Holdem and Omaha with Preflop and River gives
		// [30001, 30004, 30005, 30008].
		IntArray enabledTrainingSettings = new IntArray();
		// The default values here match setValuesFromUserConfig, so keys never written yet give
		// the same result as the checkboxes show.
		if (GLOB.userConfig.getBoolean("gameSelect.Holdem", true)) {
			if (GLOB.userConfig.getBoolean("streetSelect.Preflop", true)) {
				enabledTrainingSettings.add(30001);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.Flop", false)) {
				enabledTrainingSettings.add(30002);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.Turn", false)) {
				enabledTrainingSettings.add(30003);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.River", false)) {
				enabledTrainingSettings.add(30004);
			}
		}
		if (GLOB.userConfig.getBoolean("gameSelect.Omaha", false)) {
			if (GLOB.userConfig.getBoolean("streetSelect.Preflop", true)) {
				enabledTrainingSettings.add(30005);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.Flop", false)) {
				enabledTrainingSettings.add(30006);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.Turn", false)) {
				enabledTrainingSettings.add(30007);
			}
			if (GLOB.userConfig.getBoolean("streetSelect.River", false)) {
				enabledTrainingSettings.add(30008);
			}
		}
		// The ids are handed to the load screen before the switch, so they are already set when
		// that screen is shown.
		GLOB.context.getScreenManager().getLoadTrainingGameDataScreen().setQueryIds(enabledTrainingSettings.toArray());
		GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getLoadTrainingGameDataScreen());
	}

	private void openPremiumDialog() {
		GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
		dialog.setCancelable(true);
		dialog.setMessage(GLOB.language.get("textRemoveLockTraining"));
		dialog.addButton(GLOB.language.get("buttonOK"));
		dialog.setClickListener(new ButtonClickListener() {
			@Override
			public void click(int button) {
				gotoPurchaseScreen();
			}
		});
		dialog.build().show();
	}

	private void gotoPurchaseScreen() {
		// Defers the screen change to the start of the next frame on the render thread instead of
		// switching inside the dialog callback.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
			}
		});

	}

	private void initLocks() {
		// With premium the fields stay null, which is why show() checks them before adding.
		if (!PremiumCheck.hasPurchasedPremium()) {
			lock0 = new TextureActor(GLOB.assets.getDrawableAsset("lockIcon"));
			lock0.setWidth(280f);
			lock0.setHeight(361f);
			lock0.setX(660f);
			lock0.setY(866);
			lock0.setScale(0.32f);
			lock0.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					openPremiumDialog();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

			});
			lock1 = new TextureActor(GLOB.assets.getDrawableAsset("lockIcon"));
			lock1.setWidth(280f);
			lock1.setHeight(361f);
			lock1.setX(120f);
			lock1.setY(722);
			lock1.setScale(0.32f);
			lock1.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					openPremiumDialog();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});
		}
	}

	private void initStreetSelector() {
		// Indices and labels are not in street order: 2 is Preflop, 3 Flop, 0 Turn, 1 River.
		// setValuesFromUserConfig and the switch in toggleStreetSelectorIfAllowed use the same
		// mapping.
		streetSelector = new TwoColumnCheckboxActor(2);
		streetSelector.setX(640f - streetSelector.getWidth() / 2);
		streetSelector.setY(700f);
		streetSelector.addClickedListener(2, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleStreetSelectorIfAllowed(2);
			}
		});
		streetSelector.setLabel(2, GLOB.language.get("streetPreflop"));
		streetSelector.addClickedListener(3, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleStreetSelectorIfAllowed(3);
			}
		});
		streetSelector.setLabel(3, GLOB.language.get("streetFlop"));
		streetSelector.addClickedListener(0, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleStreetSelectorIfAllowed(0);
			}
		});
		streetSelector.setLabel(0, GLOB.language.get("streetTurn"));
		streetSelector.addClickedListener(1, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleStreetSelectorIfAllowed(1);
			}
		});
		streetSelector.setLabel(1, GLOB.language.get("streetRiver"));
	}

	private void setValuesFromUserConfig() {
		streetSelector.setEnabled(2, GLOB.userConfig.getBoolean("streetSelect.Preflop", true));
		streetSelector.setEnabled(3, GLOB.userConfig.getBoolean("streetSelect.Flop", false));
		streetSelector.setEnabled(0, GLOB.userConfig.getBoolean("streetSelect.Turn", false));
		streetSelector.setEnabled(1, GLOB.userConfig.getBoolean("streetSelect.River", false));
		gameSelector.setEnabled(0, GLOB.userConfig.getBoolean("gameSelect.Holdem", true));
		gameSelector.setEnabled(1, GLOB.userConfig.getBoolean("gameSelect.Omaha", false));
	}

	/**
	 * Check if not all disabled and then switch value of field
	 */
	protected void toggleStreetSelectorIfAllowed(int i) {
		// Without premium only index 1 (River) and index 2 (Preflop) may toggle; index 0 (Turn)
		// and index 3 (Flop) open the premium dialog instead.
		if (PremiumCheck.hasPurchasedPremium() || (i != 0 && i != 3)) {
			// Flips first and then counts unchecked boxes. If all four are now unchecked, the flip
			// is undone so at least one street stays selected. Example: only Preflop checked,
			// tapping index 2 makes the count 4, and Preflop is checked again.
			streetSelector.setEnabled(i, !streetSelector.isEnabled(i));
			int cntDisableds = 0;
			for (int idx = 0; idx < 4; idx++) {
				if (!streetSelector.isEnabled(idx)) {
					cntDisableds++;
				}
			}
			if (cntDisableds == 4) {
				streetSelector.setEnabled(i, !streetSelector.isEnabled(i));
			} else {
				// The config is written and the click sound played only when the toggle was kept;
				// an undone toggle changes nothing and stays silent.
				switch (i) {
				case 0:
					GLOB.userConfig.putBoolean("streetSelect.Turn", streetSelector.isEnabled(i));
					break;
				case 1:
					GLOB.userConfig.putBoolean("streetSelect.River", streetSelector.isEnabled(i));
					break;
				case 2:
					GLOB.userConfig.putBoolean("streetSelect.Preflop", streetSelector.isEnabled(i));
					break;
				case 3:
					GLOB.userConfig.putBoolean("streetSelect.Flop", streetSelector.isEnabled(i));
					break;
				}
				GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
			}
		} else {
			openPremiumDialog();
		}
	}

	private void initGameSelector() {
		gameSelector = new TwoColumnCheckboxActor(1);
		gameSelector.setY(1200f);
		gameSelector.setX(640f - gameSelector.getWidth() / 2);
		gameSelector.addClickedListener(0, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleGameSelectorIfAllowed(0);
			}
		});
		gameSelector.setLabel(0, GLOB.language.get("gameHoldem"));
		gameSelector.addClickedListener(1, new ClickedListenerIF() {
			@Override
			public void onClick() {
				toggleGameSelectorIfAllowed(1);
			}
		});
		gameSelector.setLabel(1, GLOB.language.get("gameOmaha"));

	}

	/**
	 * Check if not all disabled and then switch value of field
	 */
	protected void toggleGameSelectorIfAllowed(int i) {
		// Same rule as for streets with two games. If Holdem alone is checked and index 0 is
		// tapped, both end unchecked, the count is 2, and Holdem is checked again.
		gameSelector.setEnabled(i, !gameSelector.isEnabled(i));
		int cntDisableds = 0;
		for (int idx = 0; idx < 2; idx++) {
			if (!gameSelector.isEnabled(idx)) {
				cntDisableds++;
			}
		}
		if (cntDisableds == 2) {
			gameSelector.setEnabled(i, !gameSelector.isEnabled(i));
		} else {
			switch (i) {
			case 0:
				GLOB.userConfig.putBoolean("gameSelect.Holdem", gameSelector.isEnabled(i));
				break;
			case 1:
				GLOB.userConfig.putBoolean("gameSelect.Omaha", gameSelector.isEnabled(i));
				break;
			}
			GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
		}
	}

	@Override
	public boolean isValidBackscreen() {
		return true;
	}

	@Override
	public void show() {
		super.show();
		Analytics.trackScreenView(TRACK_NAME);
		// Runs on each show, so whether lock icons appear follows the premium state at that moment
		// rather than at construction.
		initLocks();
		addActor(StageIdentifier.CONTENT, gameSelector);
		addActor(StageIdentifier.CONTENT, streetSelector);
		addActor(StageIdentifier.CONTENT, startButton);
		addActor(StageIdentifier.CONTENT, headline);
		if (!PremiumCheck.hasPurchasedPremium()) {
			if (lock0 != null) {
				addActor(StageIdentifier.CONTENT, lock0);
			}
			if (lock1 != null) {
				addActor(StageIdentifier.CONTENT, lock1);
			}

		}
		// Paired with hide(), which hides the same banner when leaving this screen.
		AdManager.getInstance().getAdmobBanner().show();
	}

	@Override
	public void hide() {
		super.hide();
		AdManager.getInstance().getAdmobBanner().hide();
	}
}
