/*
 * Shows a centred logo while the remaining assets load, then sets up the global actor and screen
 * managers and switches to the main menu. show loads shaders, adds the logo and starts loading
 * with a finish listener. Each render frame calls the loader's update, and the finish listener
 * runs the remaining steps in a fixed order.
 */
package com.rentaro.app.screens;

import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.abs.AllStagesScreen;
import com.rentaro.lib.actor.ActorManager;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.assets.AssetsLoader;
import com.rentaro.lib.listener.FinishListenerIF;
import com.rentaro.lib.screen.ScreenManager;
import com.rentaro.lib.shader.Shaders;

public class SplashScreen extends AllStagesScreen {

    final AssetsLoader assetLoader;

    public SplashScreen(GameApplication gameApplication) {
        super(gameApplication);
        assetLoader = new AssetsLoader(GLOB.context);
    }

    @Override
    public void show() {
        super.show();
        Shaders.load();

        TextureActor logo = new TextureActor(GLOB.context.getAssets().getDrawableAsset("logo"));
        logo.setWidth(369f);
        logo.setHeight(344f);

        logo.setX(640f - logo.getWidth() / 2f);
        // Centres vertically on the background stage. For a stage 1920 high, the logo's bottom is
        // at 960 - 172 = 788, while x is centred on a fixed 640.
        logo.setY((getStage(StageIdentifier.BACKGROUND).getHeight() / 2f) - logo.getHeight() / 2f);
        addActor(StageIdentifier.BACKGROUND, logo);

        loadRemainignAssets();
    }

    private void loadRemainignAssets() {
        assetLoader.setTextureAndImageFinishedListener(new FinishListenerIF() {
            @Override
            public void onFinish() {
                // GLOB.assets is set first, and the screen manager is stored in GLOB.context
                // before gotoMainMenuScreen reads it from there. Changing this order would leave
                // those lookups without a value.
                GLOB.assets = GLOB.context.getAssets();
                loadActors();
                loadScreens();
                gotoMainMenuScreen();
            }
        });
        assetLoader.loadUnloadedAssets();
    }

    protected void loadActors() {
        ActorManager actorManager = new ActorManager(GLOB.context);
        actorManager.preloadActors();
        GLOB.context.setActorManager(actorManager);
    }

    protected void gotoMainMenuScreen() {
        GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
    }

    protected void loadScreens() {
        ScreenManager screenManager = new ScreenManager(GLOB.context);
        GLOB.context.setScreenManager(screenManager);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Loading advances through this per-frame call; nothing else in this screen drives it.
        assetLoader.update();
    }

    @Override
    public boolean isValidBackscreen() {
        return false;
    }
}
