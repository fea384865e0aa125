package com.rentaro.app.api.requests;

import com.rentaro.app.game.loadgamedata.AuthToken;
import com.rentaro.app.game.loadgamedata.AuthTokenProvider;

/**
 * Base of the requests that carry an auth token, sent as {"authToken":{"token":...}} ahead of the
 * subclass fields.
 */
public abstract class Request extends RequestNoAuth implements AuthTokenProvider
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
}
