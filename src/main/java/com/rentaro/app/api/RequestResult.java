/*
 * Status code and response body text, built by the request listener callbacks and only read
 * afterwards.
 */
package com.rentaro.app.api;

public class RequestResult
{
	private int httpStatusCode;

	private String body;

	public RequestResult(int httpStatusCode, String body)
	{
		this.body = body;
		this.httpStatusCode = httpStatusCode;
	}

	public int getHttpStatusCode()
	{
		return httpStatusCode;
	}

	public String getBody()
	{
		return body;
	}

}
