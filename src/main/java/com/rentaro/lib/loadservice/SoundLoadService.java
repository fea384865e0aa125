/*
 * Loads the sounds through an AssetsLoader bound to the ApplicationContext, all within a single
 * execute call.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.lib.assets.AssetsLoader;
import com.rentaro.lib.context.ApplicationContext;

public class SoundLoadService implements LoadServiceIF {

	private boolean isFinished = false;
	private ApplicationContext context;
	
	public SoundLoadService(ApplicationContext context) {
		this.context = context;
	}
	
	@Override
	public void execute() {
		// Headless runs skip sound loading but are still marked finished, so progress reaches 1
		// either way.
		if(Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			AssetsLoader assetLoader = new AssetsLoader(context);
			assetLoader.loadSounds();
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
