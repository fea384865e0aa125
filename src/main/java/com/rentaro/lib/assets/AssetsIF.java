/*
 * Keyed access to drawable assets plus disposal; Assets implements it and also stores sounds and
 * fonts.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.utils.Disposable;

public interface AssetsIF extends Disposable {

	public AbstractDrawableAsset getDrawableAsset(String key);
	
	public void putDrawableAsset(String key, AbstractDrawableAsset drawableAsset);

	public boolean hasKey(String key);
}
