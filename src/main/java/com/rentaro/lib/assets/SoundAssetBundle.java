/*
 * Ordered list of sound assets read from config/soundAssets.json. getSoundAsset fails for an index
 * outside 0 to size() minus 1.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.utils.Array;

public class SoundAssetBundle {

	private Array<SoundAsset> soundAssets;

	public SoundAssetBundle() {
		soundAssets = new Array<SoundAsset>();
	}

	public void addSoundAsset(SoundAsset soundAsset) {
		soundAssets.add(soundAsset);
	}

	public SoundAsset getSoundAsset(int index) {
		return soundAssets.get(index);
	}

	public int size() {
		return soundAssets.size;
	}
}
