// Stand-in for the gdxadmob library: told when the user has watched an interstitial.
package de.talvevex.gdxadmob.core;

public interface InterstitialCallback {

	void didWatch();
}
