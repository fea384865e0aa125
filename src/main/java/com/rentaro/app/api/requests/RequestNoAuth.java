package com.rentaro.app.api.requests;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.Serializable;

/**
 * Base of the requests; sent as it is, it carries no auth token or credentials.
 */
public abstract class RequestNoAuth implements Serializable
{
	private static final long serialVersionUID = -657175229294001372L;

	/**
	 * Plain JSON of the subclass fields without class tags; fields still at the value a new
	 * instance has are left out, so a request without fields gives {}.
	 */
	public String toJson()
	{
		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		return json.toJson(this);
	}
}
