/*
 * Holds the texture region drawn for an asset. It stays null until the loader sets it, and remains
 * null when the atlas lacks the named region.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionAsset extends AbstractDrawableAsset {

	private TextureRegion textureRegion;

	@Override
	public void setTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	@Override
	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

}
