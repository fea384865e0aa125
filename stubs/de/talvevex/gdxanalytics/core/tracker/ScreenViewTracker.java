// Stand-in for the gdxanalytics library: a screen view hit that is never sent.
package de.talvevex.gdxanalytics.core.tracker;

public class ScreenViewTracker {

	public void setScreenName(String screenName) {
	}

	public void send() {
	}
}
