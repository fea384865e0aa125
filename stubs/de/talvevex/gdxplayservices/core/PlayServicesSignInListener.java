// Stand-in for the gdxplayservices library: told how a sign-in ended.
package de.talvevex.gdxplayservices.core;

public interface PlayServicesSignInListener {

	void onSignInSuccess();

	void onSignInFail();
}
