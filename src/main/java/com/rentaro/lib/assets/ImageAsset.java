/*
 * Texture region asset built from a standalone image file; it adds no state to its parent.
 */
package com.rentaro.lib.assets;

public class ImageAsset extends TextureRegionAsset {

}
