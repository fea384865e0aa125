// Stand-in for the gdxadmob library: an interstitial ad that never loads and shows nothing.
package de.talvevex.gdxadmob.core;

public class AdmobInterstitial {

	public AdmobInterstitial(String unitId) {
	}

	public void load() {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	/** Nothing is shown, so the callback is never told the ad was watched. */
	public void show(InterstitialCallback callback) {
	}

	/** Nothing ever loads or closes, so the listener is never called. */
	public void setAdmobListener(AdmobListener listener) {
	}
}
