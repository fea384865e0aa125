/*
 * Creates the AudioPlayer bound to the context and registers it there during loading, unless
 * running as a headless desktop.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.lib.audioplayer.AudioPlayer;
import com.rentaro.lib.context.ApplicationContext;

public class AudioPlayerLoadService implements LoadServiceIF {

    private boolean isFinished;
    private ApplicationContext context;

    public AudioPlayerLoadService(ApplicationContext context) {
        isFinished = false;
        this.context = context;
    }

    @Override
    public void execute() {

        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            AudioPlayer audioPlayer = new AudioPlayer(context);
            context.setAudioPlayer(audioPlayer);
        }
        // Marked finished even on headless runs, where getAudioPlayer on the context then returns
        // null.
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
