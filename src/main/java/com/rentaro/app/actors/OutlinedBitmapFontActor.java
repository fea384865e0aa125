/*
 * Draws text with an outline by switching the batch to the DISTANCE_FONT_OUTLINED shader, passing
 * the outline color as the u_outlineColor uniform, and drawing the font with the inherited color,
 * scale and text. The batch shader is put back to the default afterwards.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.rentaro.app.enums.Colors;
import com.rentaro.lib.shader.Shaders;

public class OutlinedBitmapFontActor extends BitmapFontActor {

    Texture texture;

    private Colors outlineColor;

    public OutlinedBitmapFontActor(CharSequence text, BitmapFont bitmapFont, Colors color, Colors outlineColor) {
        super(text, bitmapFont, color);
        this.outlineColor = outlineColor;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setShader(Shaders.DISTANCE_FONT_OUTLINED);
        font.setColor(color.getColor());
        font.getData().setScale(scale);
        Shaders.DISTANCE_FONT_OUTLINED.setUniformf("u_outlineColor", outlineColor.getColor());

        // The cap height plus 2 is added to Y because BitmapFont.draw takes the top of the text,
        // so getY ends up near the bottom of the glyphs.
        font.draw(batch, text, getX(), getY() + font.getCapHeight() + 2.0f);


        // Restores the default shader so later actors in the same batch do not draw with the
        // outline shader.
        batch.setShader(null);
    }
}
