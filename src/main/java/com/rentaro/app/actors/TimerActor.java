/*
 * Adds nothing to ShadowBitmapFontActor; the constructor hands text, font, text colour and shadow
 * colour straight through.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.rentaro.app.enums.Colors;

public class TimerActor extends ShadowBitmapFontActor
{
	public TimerActor(final CharSequence text, final BitmapFont bitmapFont, final Colors color,
			final Colors shadowcolor)
	{
		super(text, bitmapFont, color, shadowcolor);
	}
}
