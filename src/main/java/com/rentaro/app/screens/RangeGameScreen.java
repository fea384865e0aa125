/*
 * Hosts a range-training game run by an injected controller, which setRangeGameController must
 * supply before show. show hands the controller the content (letterbox) and HUD (fullscreen)
 * stages and initialises it. After that, each render frame passes the delta to its update, and
 * hide puts it into its finish state.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.game.range.RangeGameControllerIF;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

public class RangeGameScreen extends HudScreen {

    private static final String TRACK_NAME = "RangeGameScreen";
    private RangeGameControllerIF gameController;

    public RangeGameScreen(GameApplication gameApplication) {
        super(gameApplication);
    }

    @Override
    public void show() {
        super.show();

        Analytics.trackScreenView(TRACK_NAME);

        initController();
    }

    /**
     * The controller receives its actors on both stages before init runs. This happens again on
     * every show, using the same controller instance.
     */
    private void initController() {
        if (gameController == null) {
            Gdx.app.log(RangeGameScreen.class.getName(), "gameController is null. Use setRangeGameController() first.");
        }

        gameController.addActorsToLetterboxStage(getStage(StageIdentifier.CONTENT));
        gameController.addActorsToFullscreenStage(getStage(StageIdentifier.HUD));
        gameController.init();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Game logic advances after the base screen has handled the frame, using the same delta.
        gameController.update(delta);
    }

    public void setRangeGameController(RangeGameControllerIF controller) {
        this.gameController = controller;
    }

    @Override
    public void hide() {
        super.hide();
        gameController.setFinishState();
    }

    @Override
    public boolean isValidBackscreen() {
        return false;
    }
}
