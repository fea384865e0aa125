// Stand-in for the gdxadmob library: hands out the ad service, which shows no ads.
package de.talvevex.gdxadmob.core;

public class AdmobSystem {

	public AdmobSystem(AdmobConfig config) {
	}

	public Admob getAdMob() {
		return new Admob();
	}
}
