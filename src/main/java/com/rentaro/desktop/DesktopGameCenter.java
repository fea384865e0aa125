/*
 * Implements the game center interface for the desktop with nothing behind it: every query reports
 * not connected, not signed in and no player, and each call that takes a listener fails at once
 * through onFail.
 */
package com.rentaro.desktop;

import com.rentaro.app.osrelated.gamecenter.GameCenterIF;
import com.rentaro.app.osrelated.gamecenter.TaskListener;

/**
 * Game Center is iOS's: it is not available on the desktop and never signed in.
 */
public class DesktopGameCenter implements GameCenterIF {

	@Override
	public void init() {
	}

	@Override
	public void connect() {
	}

	@Override
	public void disconnect() {
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public void signIn(TaskListener responseListener) {
		// onFail runs on the caller's thread before signIn returns; a null listener throws a
		// NullPointerException.
		responseListener.onFail();
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public String getPlayerId() {
		return null;
	}

	@Override
	public boolean isAvailableOnThisPlatform() {
		return false;
	}

	@Override
	public void reportAchievement(String achievementId, long numberOfEvents, TaskListener responseListener) {
		responseListener.onFail();
	}

	@Override
	public void showAchievements() {
	}
}
