package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;

/**
 * Cycles through its drawables: each touch released inside it shows the next one, starting over
 * after the last. The index moves before listeners added by callers run, so they read the new one.
 */
public class MysteriousButtonActor extends TextureActor {

    private Array<AbstractDrawableAsset> drawableAssets = new Array<AbstractDrawableAsset>();
    private int currentIndex = 0;

    /**
     * The given asset, which may be null, is shown only until a drawable is added.
     */
    public MysteriousButtonActor(AbstractDrawableAsset abstractDrawableAsset) {
        super(abstractDrawableAsset);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MysteriousButtonActor.this.hit(x, y, true) != null && drawableAssets.size > 0) {
                    setCurrentIndex((currentIndex + 1) % drawableAssets.size);
                }
            }
        });
    }

    /**
     * The new drawable is shown at once when it is the one at the current index.
     */
    public void addDrawableAsset(AbstractDrawableAsset drawableAsset) {
        drawableAssets.add(drawableAsset);

        if (drawableAssets.size - 1 == currentIndex) {
            setTextureRegion(drawableAsset);
        }
    }

    /**
     * An index outside the added drawables falls back to 0.
     */
    public void setCurrentIndex(int currentIndex) {
        if (currentIndex < 0 || currentIndex >= drawableAssets.size) {
            currentIndex = 0;
        }

        this.currentIndex = currentIndex;

        if (drawableAssets.size > 0) {
            setTextureRegion(drawableAssets.get(currentIndex));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
