// Stand-in for the gdxanalytics library: an event hit that is never sent.
package de.talvevex.gdxanalytics.core.tracker;

public class EventTracker {

	public void setCategory(String category) {
	}

	public void setAction(String action) {
	}

	public void setLabel(String label) {
	}

	public void setValue(Long value) {
	}

	public void send() {
	}
}
