/*
 * Marker interface that adds nothing to AssetIF's key and filename.
 */
package com.rentaro.lib.assets;

public interface TextureRegionAssetFileIF extends AssetIF {
	
}
