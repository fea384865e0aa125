// Stand-in for the gdxanalytics library: an event hit that is never sent.
package de.talvevex.gdxanalytics.core.tracker;

public class EventTracker {

	private String category;
	private String action;
	private String label;
	/** May be null. */
	private Long value;

	public void setCategory(String category) {
		this.category = category;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	public void send() {
	}
}
