/*
 * Holds the rotate flag for drawable assets; AssetsLoader copies it from an atlas region, and it
 * stays false otherwise.
 */
package com.rentaro.lib.assets;

public abstract class AbstractDrawableAsset extends AbstractAsset implements DrawableAssetIF {

	private boolean rotate = false;

	@Override
	public void setRotate(boolean rotate) {
		this.rotate = rotate;
	}

	@Override
	public boolean getRotate() {
		return rotate;
	}

}
