package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;
import com.rentaro.lib.listener.ToggleEventListenerIF;

/**
 * The settings button. Each touch released inside it sends toggleEvent() to the registered
 * listeners, in the order they were registered; the settings menu opens or closes on it.
 */
public class SettingsToggleActor extends TextureActor {

    private Array<ToggleEventListenerIF> toggleEventListeners = new Array<ToggleEventListenerIF>();

    public SettingsToggleActor(AbstractDrawableAsset abstractDrawableAsset) {
        super(abstractDrawableAsset);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (SettingsToggleActor.this.hit(x, y, true) != null) {
                    for (int i = 0; i < toggleEventListeners.size; i++) {
                        toggleEventListeners.get(i).toggleEvent();
                    }
                }
            }
        });
    }

    public void registerToggleEventListener(ToggleEventListenerIF listener) {
        toggleEventListeners.add(listener);
    }
}
