package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.rentaro.app.enums.Colors;

/**
 * This actor is a shadowed text that stays horizontally centered on its x position
 */
public class AutoCenterShadowTextActor extends ShadowBitmapFontActor {

    private float centerValue;
    public int number;
    /**
     * The counter is static and shared by every instance, so number is the 1-based creation order.
     */
    private static int instanceCount = 0;
    /**
     * Instantiates a new Auto center shadow text actor.
     *  @param label      the label
     * @param textFont   the text font
     * @param color      the color
     * @param shadCol    the shadow color
     */
    public AutoCenterShadowTextActor(CharSequence label, BitmapFont textFont, Colors color, Colors shadCol) {
        super(label, textFont, color, shadCol);
        instanceCount++;
        number = instanceCount;
    }

    @Override
    public void setX(float x) {
        // The given x is kept as the centre. For example, a centre of 400 with a width of 120 puts
        // the left edge at 340.
        centerValue = x;
        super.setX(centerValue - getWidth() / 2);


    }

    @Override
    public void setText(CharSequence label) {
        super.setText(label);
        // The width changes with the text, so the actor is re-centred on the stored centre.
        // super.setX leaves centerValue untouched.
        super.setX(centerValue - getWidth() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
