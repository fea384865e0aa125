/*
 * Installs the dialog system into GLOB.dialogManager, except on headless desktop. It finishes
 * synchronously in either case.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.GDXDialogsSystem;

public class DialogsLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    @Override
    public void execute() {
        // On headless desktop GLOB.dialogManager is left unchanged, but the service still reports
        // finished.
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            GLOB.dialogManager = GDXDialogsSystem.install();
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
    public void onFinish() {

    }
}
