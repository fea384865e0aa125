package com.rentaro.lib.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rentaro.lib.assets.AbstractDrawableAsset;

/**
 * Draws the region of one drawable asset stretched over the actor's bounds. The actor does not
 * size itself from the region, whose pixel size depends on the asset folder, so callers set the
 * width and height in world units.
 */
public class TextureActor extends Actor {

    protected AbstractDrawableAsset abstractDrawableAsset;

    /**
     * A null asset is allowed; nothing is drawn until one is set.
     */
    public TextureActor(AbstractDrawableAsset abstractDrawableAsset) {
        this.abstractDrawableAsset = abstractDrawableAsset;
    }

    /**
     * Swaps the drawn asset and keeps the current size and position.
     */
    public void setTextureRegion(AbstractDrawableAsset abstractDrawableAsset) {
        this.abstractDrawableAsset = abstractDrawableAsset;
    }

    /**
     * Uses the actor's colour, origin, scale and rotation. A region packed rotated into the atlas
     * (rotate flag set) is turned back upright.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (abstractDrawableAsset == null || abstractDrawableAsset.getTextureRegion() == null) {
            return;
        }

        TextureRegion region = abstractDrawableAsset.getTextureRegion();
        Color color = getColor();

        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        if (abstractDrawableAsset.getRotate()) {
            batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), true);
        } else {
            batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }
}
