/*
 * Loads the "logo" and "spinner" image assets through an AssetsLoader bound to the context, except
 * on headless desktop. It finishes synchronously.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.lib.assets.AssetsLoader;
import com.rentaro.lib.context.ApplicationContext;

public class LoadingScreenAssetsLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    public LoadingScreenAssetsLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            AssetsLoader assetLoader = new AssetsLoader(context);

            // Only these two images are loaded here, and they are named by key.
            assetLoader.loadImageAsset("logo");
            assetLoader.loadImageAsset("spinner");
        }

        isFinished = true;
    }

    @Override
    public float progress() {
        return isFinished ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {}
}
