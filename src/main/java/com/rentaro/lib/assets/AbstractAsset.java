package com.rentaro.lib.assets;

/**
 * Base of every asset entry. libGDX Json fills the key and filename fields by name from the asset
 * lists under config/, so these two field names are the JSON names.
 */
public abstract class AbstractAsset implements AssetIF {

	private String key;
	private String filename;

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String getFilename() {
		return filename;
	}

	@Override
	public void setFilename(String filename) {
		this.filename = filename;
	}

}
