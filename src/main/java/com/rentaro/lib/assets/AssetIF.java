/*
 * Key and filename that each loadable asset carries, as read from the JSON asset lists.
 */
package com.rentaro.lib.assets;

public interface AssetIF {

	public String getKey();

	public void setKey(String key);

	public String getFilename();

	public void setFilename(String filename);

}
