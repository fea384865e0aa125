package com.rentaro.analytics;

import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;

import de.talvevex.gdxanalytics.core.tracker.EventTracker;
import de.talvevex.gdxanalytics.core.tracker.ScreenViewTracker;

/**
 * The type Analytics
 */
public class Analytics {

    /**
     * Tracks pageviews
     *
     * @param screenName The page
     */
    public static void trackScreenView(String screenName) {
        // Nothing is sent unless the build flag is on and the user's stored consent is true. A
        // consent value that was never stored reads as false, so tracking stays off until the user
        // opts in.
        if (EBConfig.ENABLE_ANALYTICS && GLOB.userConfig.getBoolean("googleAnalyticsIsAllowed", false)) {
            ScreenViewTracker tracker = GLOB.analytics.getScreenViewTracker("UA-XXXXXXXX-X");
            tracker.setScreenName(screenName);
            tracker.send();
        }
    }

    /**
     * Track events
     *
     * @param category the event category
     * @param action   the event action
     * @param label    the event label
     * @param value    the event value
     */
    public static void trackEvent(String category, String action, String label, Long value) {
        // Same two-part gate as screen views: the build flag and the stored user consent, which
        // defaults to false.
        if (EBConfig.ENABLE_ANALYTICS && GLOB.userConfig.getBoolean("googleAnalyticsIsAllowed", false)) {
            EventTracker tracker = GLOB.analytics.getEventTracker("UA-XXXXXXXX-X");
            tracker.setCategory(category);
            tracker.setAction(action);
            tracker.setLabel(label);
            tracker.setValue(value);
            tracker.send();
        }
    }
}
