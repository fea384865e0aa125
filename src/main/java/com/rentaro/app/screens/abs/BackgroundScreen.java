/*
 * Extends the all-stages screen so that each show, after the back key setup, puts the shared
 * background actor on the background stage and the achievement unlock actor on the overlay stage.
 */
package com.rentaro.app.screens.abs;

import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.application.GameApplication;

public abstract class BackgroundScreen extends AllStagesScreen
{
    public BackgroundScreen(GameApplication gameApplication)
    {
        super(gameApplication);
    }

    @Override
    public void show()
    {
        super.show();

        addActor(StageIdentifier.BACKGROUND, GLOB.context.getActorManager().getBackgroundActor());
        addActor(StageIdentifier.OVERLAY, GLOB.context.getActorManager().getAchievementUnlockActor());
    }
}
