/*
 * Builds a LabelButtonActor with empty text, the regular font, the small-button down and up
 * textures as checked and unchecked drawables, and a fixed 503 by 147 size.
 */
package com.rentaro.app.actors;

import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.LabelButtonActor;

public class SmallButtonActor extends LabelButtonActor
{
	public SmallButtonActor()
	{
		super("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.GREEN_DARK,
				Colors.SHADOW);
		setCheckedDrawable(GLOB.context.getAssets().getDrawableAsset("buttonSmallDown"));
		setUncheckedDrawable(GLOB.context.getAssets().getDrawableAsset(
				"buttonSmallUp"));
		this.setWidth(503);
		this.setHeight(147);
	}
}
