/*
 * Reads and writes user settings in a libGDX Preferences store instead of the parent's Properties
 * table. It overrides every ConfigIF getter, so the missing-key check does not apply and absent
 * keys give the store's defaults instead of an exception. Each put flushes at once, so every
 * change is written immediately. putJson and getJson store objects as Base64-wrapped JSON strings
 * through one shared Json instance.
 */
package com.rentaro.app.config;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

public class UserConfig extends AbstractConfig
{

	public UserConfig(Preferences prefs)
	{
		super();
		this.prefs = prefs;
		// Replaces the instance built by the field initializer, which runs first, and switches
		// output to standard JSON with quoted names instead of libGDX's default minimal format.
		json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
	}

	private Json json = new Json();
	private Preferences prefs = null;

	public synchronized String getString(String key)
	{
		return prefs.getString(key);
	}

	public synchronized boolean getBoolean(String key)
	{
		return prefs.getBoolean(key);
	}

	public synchronized int getInt(String key)
	{
		return prefs.getInteger(key);
	}

	public synchronized String getString(String key, String defaultString)
	{
		return prefs.getString(key, defaultString);
	}

	public synchronized boolean getBoolean(String key, boolean defaultBoolean)
	{
		return prefs.getBoolean(key, defaultBoolean);
	}

	public synchronized int getInt(String key, int defaultInt)
	{
		return prefs.getInteger(key, defaultInt);
	}

	public synchronized long getLong(String key)
	{
		return prefs.getLong(key);
	}

	public synchronized long getLong(String key, long defaultLong)
	{
		return prefs.getLong(key, defaultLong);
	}

	public synchronized void putString(String key, String value)
	{
		prefs.putString(key, value);
		prefs.flush();
	}

	public synchronized void putInt(String key, int value)
	{
		prefs.putInteger(key, value);
		prefs.flush();
	}

	public synchronized void putFloat(String key, float value)
	{
		prefs.putFloat(key, value);
		prefs.flush();
	}

	public synchronized float getFloat(String key, float defaultFloat)
	{
		return prefs.getFloat(key, defaultFloat);
	}

	public synchronized void putLong(String key, long value)
	{
		prefs.putLong(key, value);
		prefs.flush();
	}

	public synchronized void putBoolean(String key, boolean value)
	{
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	
	private String encodeObject(Object object)
	{
		// Encoding runs JSON first, then Base64, and decodeObject undoes these steps in reverse
		// order.
		return Base64Coder.encodeString(
			json.toJson(object)
		);
	}
	
	private <T> T decodeObject(Class<T> type, String string){
		return json.fromJson(
			type,
			Base64Coder.decodeString(
				string
			)
		);
	}
	
	
	/**
	 * Stores any Object as a Base64 encoded JSON string.
	 * 
	 * @param key
	 * @param value
	 */
	public synchronized void putJson(String key, Object value)
	{
		// Delegates to putString, so the value is flushed like any other string; calling it while
		// holding the same lock works because Java monitors are reentrant.
		putString(
			key,
			encodeObject(value)
		);
	}

	/**
	 * Reads stored JSON and instanciates a new object of the given type.
	 * 
	 * @param key
	 * @param type
	 */
	public <T> T getJson(String key, Class<T> type)
	{
		// Reverses putJson: reads the stored string, Base64-decodes it, then parses the JSON into
		// a new instance of type.
		return decodeObject(
			type,
			getString(key)
		);
	}

	public <T> T getJson(String key, Object defaultObject, Class<T> type)
	{
		// The default object is serialized on every call, even when the key exists; when the key
		// is absent, the result is a fresh decoded copy of defaultObject, not the same instance.
		String result = getString( key, encodeObject(defaultObject) );
		return decodeObject(
			type,
			result
		);
	}
}
