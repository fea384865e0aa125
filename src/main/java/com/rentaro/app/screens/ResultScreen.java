/*
 * Shows a result view driven by a controller that setResultController must supply before show.
 * show places the controller's actors on the content stage and starts it. Each render frame passes
 * the delta to its update, and hide has it clean up.
 */
package com.rentaro.app.screens;

import com.rentaro.analytics.Analytics;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.game.result.ResultControllerIF;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

public class ResultScreen extends HudScreen {

    private static final String TRACK_NAME = "ResultScreen";
    private ResultControllerIF resultController;

    public ResultScreen(GameApplication gameApplication) {
        super(gameApplication);
    }

    @Override
    public void show() {
        super.show();

        Analytics.trackScreenView(TRACK_NAME);

        resultController.addActorsToLetterboxStage(getStage(StageIdentifier.CONTENT));
        resultController.start();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        resultController.update(delta);
    }

    public void setResultController(ResultControllerIF controller) {
        this.resultController = controller;
    }

    @Override
    public boolean isValidBackscreen() {
        return false;
    }

    @Override
    public void hide() {
        super.hide();
        // Cleanup follows the base hide; the next show adds the actors and calls start again.
        resultController.cleanUp();
    }
}
