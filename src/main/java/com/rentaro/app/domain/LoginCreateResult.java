package com.rentaro.app.domain;

import java.io.Serializable;

/**
 * The login the server generated, read by libGDX Json from the 201 body of /login/create.
 */
public class LoginCreateResult implements Serializable {

	private static final long serialVersionUID = -7278053243378983933L;

	private String user;
	private String password;

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

}
