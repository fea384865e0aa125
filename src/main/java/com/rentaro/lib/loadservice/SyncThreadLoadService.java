/*
 * Starts synchronization through the SyncronizeHandler singleton during loading, except on the
 * headless desktop backend. The service reports finished as soon as that call returns.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.syncronize.handler.SyncronizeHandler;

public class SyncThreadLoadService implements LoadServiceIF {
	
	private boolean isFinished = false;
	
	@Override
	public void execute() {
		
		if(Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			SyncronizeHandler.getInstance().syncronize();
		}
		
		this.isFinished = true;
	}

	@Override
	public float progress() {
		return isFinished ? 1f : 0f;
	}

	@Override
	public boolean isFinished() {
		return this.isFinished;
	}

	@Override
	public void onFinish() {
		
	}
}
