/*
 * Popup showing a level's details: a headline, bronze, silver and gold values beside coin icons,
 * the player's best score and a play button. The constructor places every child at fixed
 * coordinates inside the 1138 by 1056 window from the base class, with the headline empty and all
 * values at "0". Callers fill them through the setters and wire the play action through
 * addPlayClickListener. That method clears every listener on the button before adding its own, so
 * only the latest callback is active.
 */
package com.rentaro.app.actors.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.SmallButtonActor;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;

public class LevelDetailPopupActor extends PopupWindowActor
{

    private ShadowBitmapFontActor headline;
    private ShadowBitmapFontActor requirementsText;
    private ShadowBitmapFontActor userScoreText;

    private TextureActor bronzeIcon;
    private TextureActor silverIcon;
    private TextureActor goldIcon;

    private ShadowBitmapFontActor bronzeValue;
    private ShadowBitmapFontActor silverValue;
    private ShadowBitmapFontActor goldValue;
    private ShadowBitmapFontActor userScoreValue;

    /**
     * Protected because the locked subclass removes it from the popup.
     */
    protected SmallButtonActor playButton;

    public LevelDetailPopupActor()
    {

        headline = new ShadowBitmapFontActor("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_DARK,
                Colors.SHADOW);
        headline.setFontSize(FontSizes.MEDIUM_2.getSize());
        headline.setY(850);
        headline.setX(120);
        addActor(headline);

        requirementsText = new ShadowBitmapFontActor(GLOB.language.get("requiredScore"),
                GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
        requirementsText.setFontSize(FontSizes.SMALL_2.getSize());
        requirementsText.setX(120);
        requirementsText.setY(750);
        addActor(requirementsText);

        userScoreText = new ShadowBitmapFontActor(GLOB.language.get("bestScore"),
                GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
        userScoreText.setFontSize(FontSizes.SMALL_2.getSize());
        // Centred on x = 800 using the label's width as measured right after its font size is set.
        userScoreText.setX(800 - userScoreText.getWidth() / 2f);
        userScoreText.setY(580f);
        addActor(userScoreText);

        bronzeIcon = new TextureActor(GLOB.assets.getDrawableAsset("coinBronze"));
        // Each coin is sized 200 by 200 with scale 0.5. The rows step down by 130 from y 600 to
        // 470 to 340, and each value label sits 20 higher at x 250 beside its icon.
        bronzeIcon.setWidth(200);
        bronzeIcon.setHeight(200);
        bronzeIcon.setX(120);
        bronzeIcon.setY(600);
        bronzeIcon.setScale(.5f);
        addActor(bronzeIcon);

        silverIcon = new TextureActor(GLOB.assets.getDrawableAsset("coinSilver"));
        silverIcon.setWidth(200);
        silverIcon.setHeight(200);
        silverIcon.setX(120);
        silverIcon.setY(470);
        silverIcon.setScale(.5f);
        addActor(silverIcon);

        goldIcon = new TextureActor(GLOB.assets.getDrawableAsset("coinGold"));
        goldIcon.setWidth(200);
        goldIcon.setHeight(200);
        goldIcon.setX(120);
        goldIcon.setY(340);
        goldIcon.setScale(.5f);
        addActor(goldIcon);

        bronzeValue = new ShadowBitmapFontActor("0", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_DARK,
                Colors.SHADOW);
        bronzeValue.setFontSize(FontSizes.MEDIUM_2.getSize());
        bronzeValue.setX(250);
        bronzeValue.setY(620);
        addActor(bronzeValue);

        silverValue = new ShadowBitmapFontActor("0", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_DARK,
                Colors.SHADOW);
        silverValue.setFontSize(FontSizes.MEDIUM_2.getSize());
        silverValue.setX(250);
        silverValue.setY(490);
        addActor(silverValue);

        goldValue = new ShadowBitmapFontActor("0", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_DARK,
                Colors.SHADOW);
        goldValue.setFontSize(FontSizes.MEDIUM_2.getSize());
        goldValue.setX(250);
        goldValue.setY(360);
        addActor(goldValue);

        userScoreValue = new ShadowBitmapFontActor("0", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_DARK,
                Colors.SHADOW);
        userScoreValue.setFontSize(FontSizes.MEDIUM_2.getSize());
        // Uses the label's width, not its own, so the value shares the label's left edge: a label
        // 200 wide puts both at x 700.
        userScoreValue.setX(800 - userScoreText.getWidth() / 2f);
        userScoreValue.setY(450);
        addActor(userScoreValue);

        playButton = new SmallButtonActor();
        playButton.setText(GLOB.language.get("buttonPlay"));
        // Centred horizontally on x = 575, using the button's width after its text is set.
        playButton.setX(575 - playButton.getWidth() / 2f);
        playButton.setY(120);
        addActor(playButton);

    }

    public void setHeadline(CharSequence label)
    {
        headline.setText(label);
    }

    public void setBronze(String value)
    {
        bronzeValue.setText(value);
    }

    public void setSilver(String value)
    {
        silverValue.setText(value);
    }

    public void setGold(String value)
    {
        goldValue.setText(value);
    }

    public void setUserScore(String value)
    {
        userScoreValue.setText(value);
        // Re-applies the same x from the label's width, so the new value's length never shifts its
        // left edge.
        userScoreValue.setX(800 - userScoreText.getWidth() / 2f);
    }

    public void addPlayClickListener(final InputListener clickListener)
    {

        // Walks backwards so that removing an entry does not skip the next one; every listener on
        // the button is removed, whichever code added it.
        for (int i = playButton.getListeners().size - 1; i >= 0; i--)
        {
            playButton.removeListener(playButton.getListeners().get(i));
        }

        playButton.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Claiming the touch-down makes scene2d send the matching touchUp here.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Coordinates are local to the button, and hit returns null when the release lands
                // outside it, so dragging off the button cancels the click.
                if (playButton.hit(x, y, true) != null)
                {
                    clickListener.touchUp(event, x, y, pointer, button);
                }
            }
        });
    }

}
