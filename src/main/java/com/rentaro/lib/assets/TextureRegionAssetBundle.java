/*
 * Ordered list of texture region assets read from config/textureAssets.json. Their filenames are
 * region names looked up in the texture atlas, and the loader stores these same objects in Assets.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.utils.Array;

public class TextureRegionAssetBundle {

	private Array<TextureRegionAsset> textureAssets;

	public TextureRegionAssetBundle() {
		textureAssets = new Array<TextureRegionAsset>();
	}

	public void addTextureRegionAsset(TextureRegionAsset textureAsset) {
		textureAssets.add(textureAsset);
	}

	public TextureRegionAsset getTextureRegionAsset(int index) {
		return textureAssets.get(index);
	}

	public int size() {
		return textureAssets.size;
	}
}
