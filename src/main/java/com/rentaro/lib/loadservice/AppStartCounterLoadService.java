/*
 * Counts application starts and records the time of the first start in the user config during
 * loading; both steps are skipped on a headless desktop.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.lib.context.ApplicationContext;

public class AppStartCounterLoadService implements LoadServiceIF {

    private boolean isFinished;
    private ApplicationContext context;

    public AppStartCounterLoadService(ApplicationContext context) {
        isFinished = false;
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            // Read, incremented and written back on each execute, so the first start stores 1 and
            // the second stores 2.
            int numberOfAppStarts = context.getUserConfig().getInt("numberOfAppStars", 0);
            numberOfAppStarts++;
            context.getUserConfig().putInt("numberOfAppStars", numberOfAppStarts);

            // get First Start Timestamp on System - Unix time in seconds.
            long timestampAppStart = context.getUserConfig().getLong("firstAppStartTimestamp", 0);
            // Zero marks an unset value, so the timestamp is written only once and later starts
            // keep the first one.
            if (timestampAppStart == 0) {
                long currentTimeMillis = TimeUtils.millis();
                // Stored in whole seconds, so 1500 ms becomes 1.
                context.getUserConfig().putLong("firstAppStartTimestamp", currentTimeMillis / 1000L);
            }
        }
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
