// Stand-in for the gdxadmob library: a banner ad that shows nothing.
package de.talvevex.gdxadmob.core;

public class AdmobBanner {

	public AdmobBanner(String unitId) {
	}

	public void load() {
	}

	public void show() {
	}

	public void hide() {
	}
}
