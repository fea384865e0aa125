/*
 * Typed read access to configuration values looked up by string key.
 */
package com.rentaro.app.config;

public interface ConfigIF
{

	public abstract String getString(String key);

	public abstract boolean getBoolean(String key);

	public abstract int getInt(String key);

	public abstract long getLong(String key);

}
