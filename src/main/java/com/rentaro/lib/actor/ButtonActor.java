package com.rentaro.lib.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.rentaro.lib.assets.AbstractDrawableAsset;

/**
 * Shows the unchecked drawable, or the checked one while enabled. On its own the button is enabled
 * while a touch is held inside it; what a click does is left to listeners added by the caller.
 */
public class ButtonActor extends TextureActor {

    private AbstractDrawableAsset checkedDrawable;
    private AbstractDrawableAsset uncheckedDrawable;
    private boolean enabled = false;

    public ButtonActor() {
        this(true);
    }

    /**
     * Subclasses that set the enabled state themselves pass false and get no press listener.
     */
    protected ButtonActor(boolean checkedWhilePressed) {
        super(null);

        if (checkedWhilePressed) {
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    setEnabled(true);
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Dragging out of the bounds shows the unchecked drawable again.
                    setEnabled(ButtonActor.this.hit(x, y, true) != null);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    setEnabled(false);
                }
            });
        }
    }

    public void setCheckedDrawable(AbstractDrawableAsset checkedDrawable) {
        this.checkedDrawable = checkedDrawable;
        updateDrawable();
    }

    public void setUncheckedDrawable(AbstractDrawableAsset uncheckedDrawable) {
        this.uncheckedDrawable = uncheckedDrawable;
        updateDrawable();
    }

    /**
     * True shows the checked drawable, false the unchecked one.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateDrawable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void updateDrawable() {
        setTextureRegion(enabled ? checkedDrawable : uncheckedDrawable);
    }
}
