package com.rentaro.app.api.requests;

/**
 * Base of the requests that log in with the stored user and password, sent as
 * {"user":...,"password":...} ahead of the subclass fields.
 */
public abstract class AuthRequest extends RequestNoAuth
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
}
