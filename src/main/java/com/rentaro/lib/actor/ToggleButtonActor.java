package com.rentaro.lib.actor;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A button that keeps its state: each touch released inside it flips between enabled (checked
 * drawable) and disabled (unchecked drawable). The flip runs after the listeners added by callers,
 * so in their touchUp isEnabled() still reports the state from before the touch.
 */
public class ToggleButtonActor extends ButtonActor {

    private final InputListener toggleListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // A release outside the button, after dragging off, leaves the state as it is.
            if (ToggleButtonActor.this.hit(x, y, true) != null) {
                setEnabled(!isEnabled());
            }
        }
    };

    public ToggleButtonActor() {
        super(false);
        addListener(toggleListener);
    }

    /**
     * Listeners are notified in the order they were added, so the flip listener is moved behind
     * every listener added after it.
     */
    @Override
    public boolean addListener(EventListener listener) {
        boolean added = super.addListener(listener);

        if (listener != toggleListener) {
            super.removeListener(toggleListener);
            super.addListener(toggleListener);
        }

        return added;
    }
}
