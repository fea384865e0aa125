/*
 * Ordered list of image assets read from config/imageAssets.json by libGDX Json, which fills the
 * private array by reflection. Valid indexes run from 0 to size() minus 1.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.utils.Array;

public class ImageAssetBundle {

	private Array<ImageAsset> imageAssets;

	public ImageAssetBundle() {
		imageAssets = new Array<ImageAsset>();
	}

	public void addImageAsset(ImageAsset imageAsset) {
		imageAssets.add(imageAsset);
	}

	public ImageAsset getImageAsset(int index) {
		return imageAssets.get(index);
	}

	public int size() {
		return imageAssets.size;
	}
}
