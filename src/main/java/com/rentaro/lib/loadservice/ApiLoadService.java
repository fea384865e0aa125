/*
 * Initializes the Api during loading with the configuration from ApiConfigurationFixtures, except
 * on a headless desktop, and then marks itself finished.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.ApiConfigurationFixtures;

public class ApiLoadService implements LoadServiceIF {

    private boolean isFinished;

    public ApiLoadService() {
        isFinished = false;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            // init the API
            Api.init(ApiConfigurationFixtures.getApiConfiguration());
        }
        // Set on both paths, so a headless run finishes without the Api being initialized.
        isFinished = true;
    }

    @Override
    public float progress() {
        if (isFinished) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {

    }
}
