// Stand-in for the gdxanalytics library: how much the analytics service logs.
package de.talvevex.gdxanalytics.core;

public enum AnalyticsLogLevel {
	NONE
}
