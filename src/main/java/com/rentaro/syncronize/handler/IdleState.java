/*
 * End state of every run: it clears syncIsCurrentlyRunning, which lets a queued syncronize() call
 * start.
 */
package com.rentaro.syncronize.handler;

import com.badlogic.gdx.Gdx;

class IdleState extends SyncronizeState {

	public IdleState(SyncronizeHandler handler) {
		super(handler);
	}

	@Override
	public void doWork() {
		handler.syncIsCurrentlyRunning = false;
		Gdx.app.debug("rentaro", "FinishState");
	}

}
