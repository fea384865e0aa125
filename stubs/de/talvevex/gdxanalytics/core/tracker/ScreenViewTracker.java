// Stand-in for the gdxanalytics library: a screen view hit that is never sent.
package de.talvevex.gdxanalytics.core.tracker;

public class ScreenViewTracker {

	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send() {
	}
}
