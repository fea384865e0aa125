/*
 * The two kinds of identity an Identity can report.
 */
package com.rentaro.app.identity;

public enum IdentityType {
	DEVICE_ID,
	GOOGLE_PLUS_ID,
}
