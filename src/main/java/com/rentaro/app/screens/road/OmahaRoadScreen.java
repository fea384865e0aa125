/*
 * Shows the road screen for the Omaha HvH road type. Each time the screen is shown, it records a
 * screen view under a fixed name, after the base show.
 */
package com.rentaro.app.screens.road;

import com.rentaro.analytics.Analytics;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.lib.application.GameApplication;

public class OmahaRoadScreen extends RoadScreen
{
    private static final String TRACK_NAME = "OmahaRoadScreen";
    
    public OmahaRoadScreen(GameApplication gameApplication)
    {
        super(gameApplication, RoadTypes.OMAHA_HvH);
    }
    
    @Override
    public void show()
    {
        super.show();

        Analytics.trackScreenView(TRACK_NAME);
    }
}
