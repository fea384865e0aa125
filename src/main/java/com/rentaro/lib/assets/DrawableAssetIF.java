/*
 * An asset that supplies a texture region and a flag telling whether that region is rotated in its
 * atlas.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface DrawableAssetIF extends AssetIF {
	
	public void setTextureRegion(TextureRegion textureRegion);
	
	public void setRotate(boolean rotate);
	
	public TextureRegion getTextureRegion();
	
	public boolean getRotate();

}
