/*
 * Creates an Assets wrapper around a fresh AssetManager at construction and hands it to the
 * ApplicationContext when execute runs, finishing in one step.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.assets.AssetManager;
import com.rentaro.lib.assets.Assets;
import com.rentaro.lib.context.ApplicationContext;

public class SetupAssetsInstanceLoadService implements LoadServiceIF {

	private boolean isFinished = false;
	private ApplicationContext context;
	private Assets assets;
	
	public SetupAssetsInstanceLoadService(ApplicationContext context) {
		this.context = context;
		// Built in the constructor, so the AssetManager exists before execute; execute only
		// publishes it.
		this.assets = new Assets(new AssetManager());
	}
	
	@Override
	public void execute() {
		this.context.setAssets(assets);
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
