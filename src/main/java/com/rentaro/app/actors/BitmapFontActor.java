package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.lib.shader.Shaders;

/**
 * The type Bitmap font actor.
 */
public class BitmapFontActor extends Actor {

    /**
     * <p>
     * The text of this font.
     */
    protected CharSequence text;
    /**
     * <p>
     * The font used to display this font.
     */
    protected BitmapFont font;
    /**
     * <p>
     * The font scale used to display this font.
     */
    protected float scale;
    /**
     * <p>
     * The color used to display this font.
     */
    protected Colors color;
    /**
     * <p>
     * The desired final font size.
     */
    protected float fontSize;
    /**
     * <p>
     * The base font size of all font assets.
     */
    protected float assetBaseFontSize;
    private GlyphLayout layout;
    /**
     * Is word wrap enabled.
     */
    protected boolean wrap;
    /**
     * The wrap type if word wrap is enabled.
     */
    protected int align;
    /**
     * The wrap width if word wrap is enabled.
     */
    protected float wrapWidth;

    /**
     * Instantiates a new bitmap font actor.
     *
     * @param text            the text of this font
     * @param bitmapFont      the bitmap font of this font
     * @param color           the color of this font
     */
    public BitmapFontActor(CharSequence text, BitmapFont bitmapFont, Colors color) {
        scale = 1.0f;
        // Font assets are treated as 32 px, so a font size of 64 gives a scale of 2.
        assetBaseFontSize = 32;

        this.text = text;
        font = bitmapFont;
        this.color = color;
        layout = new GlyphLayout();
        // The layout is measured at once so getWidth and getHeight are valid right after
        // construction.
        updateDependencies();
    }

    /**
     * {@inheritDoc}
     * <p>
     * This draws font in the color and size at the position of this actor.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Text is drawn with the distance-field shader. Resetting it to null afterwards returns
        // the batch to its default shader for later draws.
        batch.setShader(Shaders.DISTANCE_FONT);

        // Colour and scale are stored on the BitmapFont object itself, so they are set again on
        // every draw.
        font.setColor(color.getColor());
        font.getData().setScale(scale);
        if (wrap == false) {
            // BitmapFont.draw places text by its top. Adding the cap height puts the bottom of
            // capital letters 2 px above getY.
            font.draw(batch, text, getX(), getY() + font.getCapHeight() + 2);
        } else {
            font.draw(batch, text, getX(), getY() + font.getCapHeight() + 2, wrapWidth, align, wrap);
        }
        batch.setShader(null);

    }

    /**
     * Sets the color of this font.
     *
     * @param color the color of this font
     */
    public void setColor(Colors color) {
        this.color = color;
    }

    /**
     * Sets the font size to the desired value.
     *
     * @param fontSize the font size to set
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        scale = fontSize / assetBaseFontSize;
        updateDependencies();
    }

    /**
     * Sets the font size to the desired value.
     *
     * @param fontSize the font size to set
     */
    public void setFontSize(FontSizes fontSize) {
        setFontSize(fontSize.getSize());
    }

    private void updateDependencies() {
        // Scale must be applied before measuring, or the width would reflect the previous size.
        font.getData().setScale(scale);
        // Only the unwrapped single line is measured. The wrap settings do not affect getWidth or
        // getHeight.
        layout.setText(font, text);
    }

    /**
     * Gets the font size.
     *
     * @return the font size
     */
    public float getFontSize() {
        return fontSize;
    }

    /**
     * Returns the text of this label.
     *
     * @return the text of this label
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Sets a new text for this label.
     *
     * @param text the text to set
     */
    public void setText(CharSequence text) {
        this.text = text;
        updateDependencies();
    }

    @Override
    public float getWidth() {
        // The size comes from the measured text, so setWidth and setHeight do not change what
        // these getters return.
        return layout.width;
    }

    @Override
    public float getHeight() {
        return layout.height;
    }

    /**
     * Gets the font used to display this label.
     *
     * @return the font used to display this label
     */
    public BitmapFont getFont() {
        return font;
    }

    /**
     * Sets a new bitmap font for this label.
     *
     * @param font the font to set
     */
    public void setFont(BitmapFont font) {
        this.font = font;
        updateDependencies();
    }

    /**
     * Enables or disabled word wrap of this font actor with the type.
     *
     * @param wrap      whether word wrap is enabled
     * @param alignment the alignment
     */
    public void setWrap(boolean wrap, int alignment) {
        // Alignment and wrap width are used only while wrap is true. Changing them does not
        // re-measure the text.
        this.wrap = wrap;
        this.align = alignment;
    }

    /**
     * Sets the wrap width of this label.
     *
     * @param wrapWidth the wrap width
     */
    public void setWrapWidth(int wrapWidth) {
        this.wrapWidth = wrapWidth;
    }
}
