package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.rentaro.app.enums.Colors;
import com.rentaro.lib.shader.Shaders;

/**
 * A shadow version of the original BitmapFontActor. Be aware of your shader assignments!
 * If you call setShader() somewhere, you have to reset the shader.
 */
public class ShadowBitmapFontActor extends BitmapFontActor
{
	/**
	 * The shadow is drawn 2 units right and 2 units below the main text.
	 */
	private float		shadowOffsetX	= 2;
	private float		shadowOffsetY	= -2;
	protected Colors	shadowcolor;

	public ShadowBitmapFontActor(final CharSequence text, final BitmapFont bitmapFont,
			final Colors color, final Colors shadowcolor)
	{
		super(text, bitmapFont, color);
		this.shadowcolor = shadowcolor;
	}

	@Override
	public void draw(final Batch batch, final float parentAlpha)
	{
		// shadow
		batch.setShader(Shaders.DISTANCE_FONT);
		font.setColor(this.shadowcolor.getColor());
		font.getData().setScale(this.scale);

		// The shadow is drawn first so the main text covers it. Adding the cap height plus 2 lifts
		// the text so it sits above getY.
		font.draw(batch, text, getX() + this.shadowOffsetX, getY() + font.getCapHeight() + 2
				+ this.shadowOffsetY);

		// normal
		font.setColor(this.color.getColor());
		font.draw(batch, text, getX(), getY() + font.getCapHeight() + 2);

		// This resets to the batch default, not to whatever shader was set before draw.
		batch.setShader(null);
	}

	public void setShadowColor(final Colors color)
	{
		this.shadowcolor = color;
	}
}
