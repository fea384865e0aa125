/*
 * Shows an integer score as large shadowed text, kept horizontally centred over a 513×154
 * background.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;

public class CurrentScoreActor extends Group {

    private TextureActor backgroundActor;
    private ShadowBitmapFontActor scoreValueActor;

    /**
     * Instantiates a new Current score actor.
     */
    public CurrentScoreActor() {

        backgroundActor = new TextureActor(GLOB.assets.getDrawableAsset("currentScoreBackground"));

        // The group size is set first so the background can copy it. Centring below then relies on
        // the group width matching the background width.
        setHeight(154);
        setWidth(513);

        backgroundActor.setWidth(getWidth());
        backgroundActor.setHeight(getHeight());

        setWidth(backgroundActor.getWidth());
        setHeight(backgroundActor.getHeight());

        addActor(backgroundActor);


        scoreValueActor = new ShadowBitmapFontActor("0", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.SHADOW);
        scoreValueActor.setFontSize(FontSizes.LARGE_100);
        // Centres the initial "0". For a text width of 60 this gives 256.5 − 30 = 226.5.
        scoreValueActor.setX(backgroundActor.getWidth() / 2 - scoreValueActor.getWidth() / 2);
        scoreValueActor.setY(65);


        addActor(scoreValueActor);
    }

    /**
     * Sets the score.
     *
     * @param score the score
     */
    public void setScore(int score) {
        scoreValueActor.setText(Integer.toString(score));
        // Text width changes with the number of digits, so the x position must be recomputed after
        // every `setText`.
        scoreValueActor.setX(getWidth() / 2 - scoreValueActor.getWidth() / 2);
    }
}
