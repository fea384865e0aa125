/*
 * Sets up Game Center on platforms where the context's game center reports that it is available.
 * It starts an automatic sign-in only when the "onStartSignInGameCenter" preference is true. The
 * preference is rewritten from the sign-in outcome, so one failed attempt turns auto sign-in off
 * for later starts. The service marks itself finished right after starting the sign-in and does
 * not wait for its callbacks.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.osrelated.gamecenter.TaskListener;
import com.rentaro.lib.context.ApplicationContext;

public class GameCenterLoginLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    public GameCenterLoginLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            // init runs only on supported platforms, and before signIn, which is only called
            // inside this branch.
            if (context.getGameCenter().isAvailableOnThisPlatform()) {
                context.getGameCenter().init();

                // Check if user wants signin to GameCenter on start
                if (GLOB.userConfig.getBoolean("onStartSignInGameCenter", false)) {
                    context.getGameCenter().signIn(new TaskListener() {
                        @Override
                        public void onFail() {
                            Gdx.app.debug("Game Center", "User sign in failed.");

                            // A failure clears the preference, so later starts skip auto sign-in
                            // until something sets it to true again.
                            GLOB.userConfig.putBoolean("onStartSignInGameCenter", false);
                        }

                        @Override
                        public void onComplete() {
                            Gdx.app.debug("Game Center", "User sign in successfull");
                            // Writing true again keeps auto sign-in enabled for the next start.
                            GLOB.userConfig.putBoolean("onStartSignInGameCenter", true);
                        }
                    });
                } else {
                    Gdx.app.debug("Game Center", "User is not connect to Game Center. Cancel signin process.");
                }
            }
        }

        // Reached before either sign-in callback may have run, so loading moves on whatever the
        // sign-in result is.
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
