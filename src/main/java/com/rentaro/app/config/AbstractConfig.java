/*
 * Base for configs backed by a Properties table that parseFromString fills from text in the
 * java.util.Properties format. Each typed getter first checks that the key exists and throws a
 * RuntimeException naming it otherwise, then converts the raw string.
 */
package com.rentaro.app.config;

import java.io.IOException;
import java.io.StringReader;

public abstract class AbstractConfig implements ConfigIF
{
	
	private ConfigProperties properties = new ConfigProperties();
	
	private void validateKeyExists(String key){
		if(properties.getProperty(key) == null){
			throw new RuntimeException("Cannot find config with key " + key);
		}
	}
	
	public void parseFromString(String configString) throws IOException
	{
		properties.load(
			new StringReader(
				configString
			)
		);
	}
	
	public synchronized String getString(String key)
	{
		validateKeyExists(key);
		return properties.getProperty(key);
	}

	public synchronized boolean getBoolean(String key)
	{
		validateKeyExists(key);
		// Only the exact lowercase text true gives true; TRUE or yes give false.
		return properties.getProperty(key).equals("true");
	}

	public synchronized int getInt(String key)
	{
		validateKeyExists(key);
		// Text that is not a number throws NumberFormatException here.
		return Integer.parseInt(properties.getProperty(key));
	}

	public synchronized long getLong(String key)
	{
		validateKeyExists(key);
		return Long.parseLong(properties.getProperty(key));
	}


}
