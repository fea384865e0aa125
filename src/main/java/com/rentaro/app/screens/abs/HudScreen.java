/*
 * On each show, after the inherited background setup, places the shared back button, sound toggle
 * and settings toggle along the top edge of the HUD stage, and adds the settings overlay to the
 * overlay stage.
 */
package com.rentaro.app.screens.abs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.application.GameApplication;

public abstract class HudScreen extends BackgroundScreen
{
    private float buttonPadding = 40f;

    public HudScreen(GameApplication gameApplication)
    {
        super(gameApplication);
    }

    @Override
    public void show()
    {
        super.show();
        Stage stage = getStage(StageIdentifier.HUD);
        Actor backButtonActor = GLOB.context.getActorManager().getBackButtonActor();

        backButtonActor.setX(buttonPadding);
        backButtonActor.setY(stage.getHeight() - buttonPadding - backButtonActor.getHeight());
        addActor(StageIdentifier.HUD, backButtonActor);
        backButtonActor.setVisible(true);

        Actor soundToggleActor = GLOB.context.getActorManager().getSoundToggleActor();

        // With stage width 720, padding 40 and toggle width 80, x is 720 - 80 - 160 = 480. That
        // leaves a 40-unit gap before the settings toggle at 600, when both toggles share one
        // width.
        soundToggleActor.setX(stage.getWidth() - buttonPadding * 2 - soundToggleActor.getWidth() * 2);
        soundToggleActor.setY(stage.getHeight() - buttonPadding - soundToggleActor.getHeight());
        addActor(StageIdentifier.HUD, soundToggleActor);

        Actor settingsOverlayActor = GLOB.context.getActorManager().getSettingsOverlayActor();

        // The HUD and overlay stages use the same stretched viewport size, so the HUD height also
        // fills the overlay stage.
        settingsOverlayActor.setHeight(stage.getHeight());
        addActor(StageIdentifier.OVERLAY, settingsOverlayActor);

        Actor settingsToggleActor = GLOB.context.getActorManager().getSettingsToggleActor();
                
        settingsToggleActor.setX(stage.getWidth() - buttonPadding - settingsToggleActor.getWidth());
        settingsToggleActor.setY(stage.getHeight() - buttonPadding - settingsToggleActor.getHeight());
        addActor(StageIdentifier.HUD, settingsToggleActor);
    }
}
