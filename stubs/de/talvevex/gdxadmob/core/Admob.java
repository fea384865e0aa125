// Stand-in for the gdxadmob library: makes ads that never load and show nothing.
package de.talvevex.gdxadmob.core;

public class Admob {

	public AdmobInterstitial newInterstitial(AdmobPlatform platform, String unitId) {
		return new AdmobInterstitial(unitId);
	}

	public AdmobBanner newBanner(AdmobPlatform platform, String unitId) {
		return new AdmobBanner(unitId);
	}
}
