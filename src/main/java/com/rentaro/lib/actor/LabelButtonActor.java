/*
 * Group that draws a ButtonActor background with a shadowed text label on top and behaves as a
 * press button. Touching it switches both to the checked look and releasing switches them back.
 * Dragging sets the look by whether the pointer is still over the group. The checked flag drives
 * the background through ButtonActor.setEnabled and picks the text color from the two given
 * colors.
 */
package com.rentaro.lib.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.lib.assets.AbstractDrawableAsset;

public class LabelButtonActor extends Group {
    private CharSequence label = "";
    private boolean isChecked = false;
    private ShadowBitmapFontActor textActor;
    private ButtonActor buttonActor;
    private Colors uncheckedColor, checkedColor;

    public LabelButtonActor(CharSequence label, BitmapFont uncheckedFontInfo, Colors uncheckedColor, Colors checkedColor, Colors shadow) {
        super();
        this.label = label;
        this.uncheckedColor = uncheckedColor;
        this.checkedColor   = checkedColor;

        this.textActor = new ShadowBitmapFontActor(label, uncheckedFontInfo, uncheckedColor, shadow);
        this.textActor.setFontSize(FontSizes.LARGE_100);

        this.buttonActor = new ButtonActor();

        this.addActor(this.buttonActor);
        // Added after the button so the text is drawn over it.
        this.addActor(this.textActor);

        // The text sits at a fixed height of 45 within the group, whatever the group's height.
        this.textActor.setY(45f);

        this.setTouchable(Touchable.enabled);
        this.setDefaultClickListener();
    }

    @Override
    public void setX(float x){
        super.setX(x);
        // Centers the text using the group's current width, so setWidth must come first; with a
        // width of 400 and text 120 wide, the text sits at 140. setWidth alone does not recenter.
        this.textActor.setX((this.getWidth() / 2f) - (this.textActor.getWidth()/2f));
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        this.buttonActor.setWidth(width);
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        this.buttonActor.setHeight(height);
    }

    protected void setDefaultClickListener() {
        InputListener clickListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setEnabled(true);
                // Returning true claims the touch so drag and release events reach this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clears the checked look on any release, inside or outside the group.
                setEnabled(false);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // hit takes the group-local coordinates passed to this callback.
                if(LabelButtonActor.this.hit(x, y, true) != null) {
                    setEnabled(true);
                } else {
                    setEnabled(false);
                }
            }
        };

        addListener(clickListener);
    }

    public void setEnabled(boolean enabled) {
        this.isChecked = enabled;
        this.updateDrawableAsset();
    }

    private void updateDrawableAsset() {
        this.buttonActor.setEnabled(this.isChecked);
        if (this.isChecked) {
            this.textActor.setColor(this.checkedColor);
        } else {
            this.textActor.setColor(this.uncheckedColor);
        }
    }

    public void setText(CharSequence label) {
        this.label = label;
        this.textActor.setText(label);
    }

    public CharSequence getText() {
        return this.label;
    }

    public void setUncheckedDrawable(AbstractDrawableAsset drawableAsset) {
        this.buttonActor.setUncheckedDrawable(drawableAsset);
    }

    public void setCheckedDrawable(AbstractDrawableAsset drawableAsset) {
        this.buttonActor.setCheckedDrawable(drawableAsset);
    }
}
