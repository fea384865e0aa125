/*
 * Login kinds that LoginManager.login() switches on; GOOGLE is the only one.
 */
package com.rentaro.login;

public enum LoginTypes {
	GOOGLE
}
