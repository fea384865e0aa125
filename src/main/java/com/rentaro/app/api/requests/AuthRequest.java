package com.rentaro.app.api.requests;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.Serializable;

/**
 * Base of the requests that log in with the stored user and password, sent as
 * {"user":...,"password":...} ahead of the subclass fields.
 */
public abstract class AuthRequest implements Serializable
{
	private static final long serialVersionUID = -3742257083872328813L;

	private String user;
	private String password;

	public void setUser(String user)
	{
		this.user = user;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * Plain JSON without class tags; null fields are left out.
	 */
	public String toJson()
	{
		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		return json.toJson(this);
	}
}
