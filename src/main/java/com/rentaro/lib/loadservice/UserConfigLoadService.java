/*
 * Opens the "user.config" Preferences store and wraps it in a UserConfig during loading.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.config.UserConfig;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

public class UserConfigLoadService implements LoadServiceIF {

	private boolean isFinished = false;
	private ApplicationContext context;
	
	public UserConfigLoadService(ApplicationContext context) {
		this.context = context;
	}
	
	@Override
	public void execute() {
		if(Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			UserConfig userConfig = new UserConfig(Gdx.app.getPreferences("user.config"));
			this.context.setUserConfig(userConfig);
			// The same instance goes into both the context and GLOB.userConfig, which
			// PurchaseSystemLoadService reads. On headless runs neither is set.
			GLOB.userConfig = userConfig;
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
