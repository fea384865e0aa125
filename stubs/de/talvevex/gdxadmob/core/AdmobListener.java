// Stand-in for the gdxadmob library: told when an interstitial has loaded or was closed.
package de.talvevex.gdxadmob.core;

public interface AdmobListener {

	void onLoaded();

	void onClosed();
}
