/*
 * Tracks key and touch input to tell whether the app has gone idle, keeping the last activity time
 * in whole seconds and comparing it with the configured timeout. The timestamp is static, so every
 * instance shares it and constructing a handler resets it. With events off, input no longer
 * refreshes the timestamp; turning them back on refreshes it at once.
 */
package com.rentaro.inactivity;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.TimeUtils;

public class InactivityHandler implements InputProcessor {
    /**
     * Seconds since the epoch, shared by all instances.
     */
    private static long lastActivityTimestamp = 0;

    private boolean receiveEvents = true;
    private long secondsTillInactivity;

    public InactivityHandler(long secondsTillInactivity) {
        this.secondsTillInactivity = secondsTillInactivity;
        this.updateLastActivity();
    }

    synchronized
    public void updateLastActivity() {
        if(receiveEvents) {
            // Integer division truncates to whole seconds.
            this.lastActivityTimestamp = TimeUtils.millis() / 1000;
        }
    }

    public synchronized void setReceiveEvents(boolean receiveEvents) {
        this.receiveEvents = receiveEvents;
        if(receiveEvents) {
            this.updateLastActivity();
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        this.updateLastActivity();
        // Returning false leaves the event unhandled so other input processors still receive it.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        this.updateLastActivity();
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // Pointer moves without a button, and scrolling, do not count as activity.
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public boolean isActive() {
        // Inclusive bound: with a timestamp of 100 and a 30-second timeout the handler is active
        // through second 130 and inactive from 131.
        return this.lastActivityTimestamp + this.secondsTillInactivity >= (TimeUtils.millis() / 1000);
    }

    public boolean isInactive() {
        return !this.isActive();
    }
}
