/*
 * Creates the Play Services instance and stores it in the context, except on headless desktop. It
 * starts an automatic sign-in when the "onStartSignInGoogle" preference is true. The sign-in
 * callbacks only log and never change the preference. The service finishes right after starting
 * the sign-in and does not wait for its result.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

import de.talvevex.gdxplayservices.core.PlayServices;
import de.talvevex.gdxplayservices.core.PlayServicesConfig;
import de.talvevex.gdxplayservices.core.PlayServicesSignInListener;
import de.talvevex.gdxplayservices.core.PlayServicesSystem;

public class PlayServicesLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    public PlayServicesLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {

        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            // A default PlayServicesConfig is used, and the service reaches the context whether or
            // not sign-in is then requested.
            PlayServicesSystem system = new PlayServicesSystem(new PlayServicesConfig());
            PlayServices service = system.getPlayServices();

            context.setPlayServices(service);

            // If the preference was never stored it counts as false, so a fresh install skips auto
            // sign-in.
            if (GLOB.userConfig.getBoolean("onStartSignInGoogle", false)) {
                Gdx.app.debug("GPGS", "User is logged in. Start sign in process to GPGS.");
                // The instance is read back from the context, which is the same one stored just
                // above.
                context.getPlayServices().signIn(new PlayServicesSignInListener() {
                    @Override
                    public void onSignInSuccess() {
                        Gdx.app.debug("GPGS", "User successfully auto-signed in.");
                    }

                    @Override
                    public void onSignInFail() {
                        Gdx.app.debug("GPGS", "User failed to auto-signed in. Unknown error");
                    }
                });
            } else {
                Gdx.app.debug("GPGS", "User is not connect to GPGS. Cancel signin process.");

            }

        }

        // Reached before the sign-in callbacks may have run, so loading is not held up by Play
        // Services sign-in.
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
