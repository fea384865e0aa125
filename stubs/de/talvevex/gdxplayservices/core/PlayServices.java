// Stand-in for the gdxplayservices library: a sign-in service that is never signed in.
package de.talvevex.gdxplayservices.core;

public class PlayServices {

	/** Sign-in always fails; the listener is told at once. */
	public void signIn(PlayServicesSignInListener listener) {
		listener.onSignInFail();
	}

	public void signOut() {
	}

	public boolean isSignedIn() {
		return false;
	}

	public void startAchievementActivity() {
	}

	public void unlockAchievement(String achievementId) {
	}

	/** There is no signed-in player, so the callback is told it failed, at once. */
	public void getIdentity(PlayServicesIdentityCallback callback) {
		callback.fail();
	}
}
