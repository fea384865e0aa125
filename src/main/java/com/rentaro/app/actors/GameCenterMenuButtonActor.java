package com.rentaro.app.actors;

import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.LabelButtonActor;
import com.rentaro.lib.actor.TextureActor;

public class GameCenterMenuButtonActor extends LabelButtonActor {

    private TextureActor gPlusSignActor;

    /**
     * A large button with no label text. The Game Center logo is its only content.
     */
    public GameCenterMenuButtonActor(Colors color) {

        // The checked state uses the pressed "buttonBigDown" drawable, and the unchecked state
        // uses "buttonBigUp".
        super("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), color, Colors.YELLOW_DARK, Colors.SHADOW);
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));

        gPlusSignActor = new TextureActor(GLOB.context.getAssets().getDrawableAsset("gameCenterLogoSmall"));
        gPlusSignActor.setWidth(86);
        gPlusSignActor.setHeight(88);
        // The logo is placed at 30, 30, the same spot as the sign on the Google Plus button.
        gPlusSignActor.setX(30);
        gPlusSignActor.setY(30);

        addActor(gPlusSignActor);

    }
}
