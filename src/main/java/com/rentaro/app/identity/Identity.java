/*
 * Pairs a unique identifier string with the kind of identity it is.
 */
package com.rentaro.app.identity;

public interface Identity {

	public IdentityType getIdentityType();
	
	public String getUniqueIdentifier();
	
}
