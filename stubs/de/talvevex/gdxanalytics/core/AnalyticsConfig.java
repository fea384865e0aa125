// Stand-in for the gdxanalytics library: analytics settings, kept but unused since nothing is sent.
package de.talvevex.gdxanalytics.core;

public class AnalyticsConfig {

	/** By default nothing would be sent. */
	public boolean dryRun = true;
	/** Seconds between two dispatches of collected hits. */
	public int localDispatchPeriod;
	public AnalyticsLogLevel logLevel;
}
