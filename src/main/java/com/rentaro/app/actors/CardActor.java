/*
 * Shows one playing card as a 160×240 texture that can be scaled and rotated about its centre.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;

/**
 * A card actor
 */
public class CardActor extends TextureActor {

    /**
     * Instantiates a new Card actor.
     *
     * @param abstractDrawableAsset the abstract drawable asset
     */
    public CardActor(AbstractDrawableAsset abstractDrawableAsset) {
        super(abstractDrawableAsset);
        this.setWidth(160);
        this.setHeight(240);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // The origin is half the width and height, (80, 120) at default size, so scale and
        // rotation pivot on the card's centre.
        batch.draw(abstractDrawableAsset.getTextureRegion(), getX(), getY(), getWidth() * 0.5f, getHeight() * 0.5f, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
