/*
 * Adds no fields to RequestNoAuth and only fixes its serialization version.
 */
package com.rentaro.app.api.requests;

public class CreateLoginRequest extends RequestNoAuth
{
	private static final long serialVersionUID = -2956222113204773787L;
}
