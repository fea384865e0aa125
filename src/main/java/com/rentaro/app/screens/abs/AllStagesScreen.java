/*
 * Builds a screen with five named stages that share the screen's sprite batch, each created once
 * in the constructor and registered under a StageIdentifier. Four stages use a StretchViewport
 * over the device viewport size, with the camera centred so that world (0,0) is the bottom-left
 * corner. The content stage instead uses an ExtendViewport over the world size. On every show,
 * after the base show runs, a back key capture actor bound to the overlay stage takes keyboard
 * focus.
 */
package com.rentaro.app.screens.abs;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.config.EBConfig;
import com.rentaro.lib.actor.BackKeyCaptureActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.screen.GameScreen;

public class AllStagesScreen extends GameScreen
{
    /**
     * Created lazily on the first show and reused afterwards, so one capture actor serves every
     * later show of this screen.
     */
    private BackKeyCaptureActor backKeyActor = null;

    public AllStagesScreen(GameApplication gameApplication)
    {
        super(gameApplication);
        // The overlay stage is registered here, before any show, because the back key actor looks
        // it up by identifier.
        setupBackgroundStage();
        setupContentStage();
        setupContentOverlayStage();
        setupHudStage();
        setupOverlayStage();
    }

    private void setupContentOverlayStage()
    {
        OrthographicCamera camera = new OrthographicCamera(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        Viewport viewport = new StretchViewport(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT, camera);

        Stage stage = new Stage(viewport, spriteBatch);

        addStage(StageIdentifier.CONTENT_OVERLAY, stage);
    }

    private void addTheBackKeyActorHandler()
    {
        if(backKeyActor == null)
        {
            backKeyActor = new BackKeyCaptureActor(getStage(StageIdentifier.OVERLAY));
        }

        // Focus is requested on every show, not only when the actor is created, so returning to
        // this screen captures the back key again.
        backKeyActor.setKeyFocus();
    }

    private void setupOverlayStage()
    {
        OrthographicCamera camera = new OrthographicCamera(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        Viewport viewport = new StretchViewport(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT, camera);

        Stage stage = new Stage(viewport, spriteBatch);

        addStage(StageIdentifier.OVERLAY, stage);
    }

    private void setupHudStage()
    {
        OrthographicCamera camera = new OrthographicCamera(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        Viewport viewport = new StretchViewport(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT, camera);

        Stage stage = new Stage(viewport, spriteBatch);

        addStage(StageIdentifier.HUD, stage);
    }

    private void setupContentStage()
    {
        OrthographicCamera camera = new OrthographicCamera(EBConfig.WORLD_WIDTH, EBConfig.WORLD_HEIGHT);
        Viewport viewport = new ExtendViewport(EBConfig.WORLD_WIDTH, EBConfig.WORLD_HEIGHT, camera);

        Stage stage = new Stage(viewport, spriteBatch);
        // The stage's camera is the one passed to the viewport, so this moves that same camera.
        // The update runs afterwards so the new position reaches its matrices.
        stage.getCamera().position.set(640, 960, 0);
        camera.update();

        addStage(StageIdentifier.CONTENT, stage);
    }

    private void setupBackgroundStage()
    {
        OrthographicCamera camera = new OrthographicCamera(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        Viewport viewport = new StretchViewport(DeviceConfig.SCREEN_VIEWPORT_WIDTH, DeviceConfig.SCREEN_VIEWPORT_HEIGHT, camera);

        Stage stage = new Stage(viewport, spriteBatch);

        addStage(StageIdentifier.BACKGROUND, stage);
    }

    @Override
    public boolean isValidBackscreen()
    {
        // Reports false for this screen and for every subclass that does not override it.
        return false;
    }

    @Override
    public void show()
    {
        super.show();
        addTheBackKeyActorHandler();
    }
}
