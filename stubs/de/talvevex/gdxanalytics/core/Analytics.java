// Stand-in for the gdxanalytics library: hands out trackers that send nothing.
package de.talvevex.gdxanalytics.core;

import de.talvevex.gdxanalytics.core.tracker.EventTracker;
import de.talvevex.gdxanalytics.core.tracker.ScreenViewTracker;

public class Analytics {

	public ScreenViewTracker getScreenViewTracker(String trackingId) {
		return new ScreenViewTracker();
	}

	public EventTracker getEventTracker(String trackingId) {
		return new EventTracker();
	}
}
