/*
 * A large menu button: a LabelButtonActor with an empty caption in the ROKKIT_REGULAR bitmap font
 * and the colors WHITE, GREEN_DARK and SHADOW, whose checked and unchecked states use the
 * buttonBigDown and buttonBigUp drawables.
 */
package com.rentaro.app.actors;

import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.LabelButtonActor;

public class MenuButtonActor extends LabelButtonActor {
    public MenuButtonActor() {
        super("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.GREEN_DARK, Colors.SHADOW);
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));
        setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigDown"));
        setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonBigUp"));
    }
}
