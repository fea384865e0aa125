/*
 * Lazily created singleton that routes a login request by LoginTypes, handling only GOOGLE.
 * dispose() drops the instance, so the next getInstance() builds a new one. A private helper asks
 * Play Services for the player's identity and on success stores its id under "googlePlusID" in the
 * user config.
 */
package com.rentaro.login;

import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxplayservices.core.Person;
import de.talvevex.gdxplayservices.core.PlayServicesIdentityCallback;

public class LoginManager {

	private static LoginManager INSTANCE = null;

	private LoginManager() {

	}

	public static LoginManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new LoginManager();

		return INSTANCE;
	}

	public static void dispose() {
		INSTANCE = null;

	}

	public void login(LoginTypes type) {
		if (type == LoginTypes.GOOGLE) {
			loginGoogle();
		}
	}

	private void loginGoogle() {

	}

	private void retreiveGoogleId() {
		GLOB.context.getPlayServices().getIdentity(new PlayServicesIdentityCallback() {
			@Override
			public void success(Person person) {
				GLOB.userConfig.putString("googlePlusID", person.getId());

			}

			@Override
			public void fail() {

			}
		});
	}

}
