package com.rentaro.app.api.requests;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.app.game.loadgamedata.AuthToken;
import com.rentaro.app.game.loadgamedata.AuthTokenProvider;

import java.io.Serializable;

/**
 * Base of the requests that carry an auth token, sent as {"authToken":{"token":...}} ahead of the
 * subclass fields.
 */
public abstract class Request implements Serializable, AuthTokenProvider
{
	private static final long serialVersionUID = -1103579401713987687L;

	private AuthToken authToken;

	@Override
	public AuthToken getAuthToken()
	{
		return authToken;
	}

	@Override
	public void setAuthToken(AuthToken authToken)
	{
		this.authToken = authToken;
	}

	/**
	 * Plain JSON without class tags. Fields still at the value a new instance has, such as a null
	 * token or an amount of 1, are left out.
	 */
	public String toJson()
	{
		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		return json.toJson(this);
	}
}
