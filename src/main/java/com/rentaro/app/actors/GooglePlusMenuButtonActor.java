/*
 * Makes a menu button with an empty label and the big up and down button images, and adds an 86×88
 * Google+ sign as a child at (30, 30).
 */
package com.rentaro.app.actors;

import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.LabelButtonActor;
import com.rentaro.lib.actor.TextureActor;

public class GooglePlusMenuButtonActor extends LabelButtonActor {

    private TextureActor gPlusSignActor;

    public GooglePlusMenuButtonActor(Colors color) {

        // The label is empty, so the sign child is the button's only visible content besides its
        // background images.
        super("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), color, Colors.YELLOW_DARK, Colors.SHADOW);
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));

        // The sign is positioned relative to the button, since it is a child of the button.
        gPlusSignActor = new TextureActor(GLOB.context.getAssets().getDrawableAsset("googlePlusSign"));
        gPlusSignActor.setWidth(86);
        gPlusSignActor.setHeight(88);
        gPlusSignActor.setX(30);
        gPlusSignActor.setY(30);

        addActor(gPlusSignActor);

    }
}
