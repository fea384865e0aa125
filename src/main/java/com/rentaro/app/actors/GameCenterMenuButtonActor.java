/*
 * Makes a menu button with an empty label and the big up and down button images, and adds an 86×88
 * Game Center logo as a child at (30, 30).
 */
package com.rentaro.app.actors;

import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.LabelButtonActor;
import com.rentaro.lib.actor.TextureActor;

public class GameCenterMenuButtonActor extends LabelButtonActor {

    private TextureActor logoActor;

    public GameCenterMenuButtonActor(Colors color) {

        // The label is empty, so the logo child is the button's only visible content besides its
        // background images.
        super("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), color, Colors.YELLOW_DARK, Colors.SHADOW);
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));

        logoActor = new TextureActor(GLOB.context.getAssets().getDrawableAsset("gameCenterLogoSmall"));
        logoActor.setWidth(86);
        logoActor.setHeight(88);
        logoActor.setX(30);
        logoActor.setY(30);

        addActor(logoActor);

    }
}
