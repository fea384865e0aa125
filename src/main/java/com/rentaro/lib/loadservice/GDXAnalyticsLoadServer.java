/*
 * Installs the analytics system into GLOB.analytics with an AnalyticsConfig, except on headless
 * desktop. It finishes synchronously.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;

import de.talvevex.gdxanalytics.core.AnalyticsConfig;
import de.talvevex.gdxanalytics.core.AnalyticsLogLevel;
import de.talvevex.gdxanalytics.core.AnalyticsSystem;

public class GDXAnalyticsLoadServer implements LoadServiceIF {

    private boolean isFinished = false;

    @Override
    public void execute() {

        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            AnalyticsConfig config = new AnalyticsConfig();

            // With EBConfig.ENABLE_ANALYTICS false, the config keeps the defaults from
            // AnalyticsConfig's constructor. Only when it is true are dryRun turned off, the
            // dispatch period set and logging silenced.
            if (EBConfig.ENABLE_ANALYTICS) {
                config.dryRun = false;
                config.localDispatchPeriod = 1800;
                config.logLevel = AnalyticsLogLevel.NONE;
            }

            GLOB.analytics = AnalyticsSystem.install(config);
        }

        // Set on every platform, including headless desktop where nothing was installed.
        isFinished = true;
    }

    @Override
    public float progress() {
        return isFinished ? 1f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {

    }
}
