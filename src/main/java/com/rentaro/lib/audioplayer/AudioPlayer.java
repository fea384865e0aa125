/*
 * Plays libGDX sounds at a volume scaled by the user's "volume.sound" setting, which is read from
 * the shared context on every call.
 */
package com.rentaro.lib.audioplayer;

import com.badlogic.gdx.audio.Sound;
import com.rentaro.lib.context.ApplicationContext;

public class AudioPlayer {

    private ApplicationContext context;

    public AudioPlayer(ApplicationContext context) {
        this.context = context;
    }

    public void play(Sound sound) {
        play(sound, 1.0f);
    }

    public void play(Sound sound, float volumeModificator) {
        // Read as an integer with default 1, so a setting of 1 with modifier 0.5 plays at 0.5, and
        // 0 mutes every sound.
        int soundVolume = context.getUserConfig().getInt("volume.sound", 1);
        float volume = soundVolume * volumeModificator;
        sound.play(volume);
    }

}
