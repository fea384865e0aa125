/*
 * Writes a debug log entry when executed. It reports completion through the loaded flag, read by
 * both isFinished and progress.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Gdx;
import com.rentaro.lib.context.ApplicationContext;

public class FirebaseLoadService implements LoadServiceIF {

    /**
     * Derived from the class's simple name, so log entries are tagged "FirebaseLoadService".
     */
    private static final String TAG = FirebaseLoadService.class.getSimpleName();

    private boolean loaded = false;

    public FirebaseLoadService(final ApplicationContext context) {

    }

    @Override
    public void execute() {
        Gdx.app.debug(TAG, "Start Firebase setup and login.");


    }

    @Override
    public float progress() {
        return loaded ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {

        return loaded;
    }

    @Override
    public void onFinish() {

    }
}
