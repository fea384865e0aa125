// Stand-in for the gdxanalytics library: installs the analytics service, which sends nothing.
package de.talvevex.gdxanalytics.core;

public class AnalyticsSystem {

	public static Analytics install(AnalyticsConfig config) {
		return new Analytics();
	}
}
