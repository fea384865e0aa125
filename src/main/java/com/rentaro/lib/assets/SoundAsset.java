/*
 * Key and filename of a sound file under audio/, with no state beyond the base asset.
 */
package com.rentaro.lib.assets;

public class SoundAsset extends AbstractAsset {

}
