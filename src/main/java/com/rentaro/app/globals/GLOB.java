/*
 * Static holders for app-wide services and configuration, read directly by screens and models.
 * dispose() releases the assets and nulls every field, so all of them must be assigned again
 * before any further use.
 */
package com.rentaro.app.globals;

import com.badlogic.gdx.utils.I18NBundle;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.config.UserConfig;
import com.rentaro.lib.assets.Assets;
import com.rentaro.lib.context.ApplicationContext;

import de.talvevex.gdxanalytics.core.Analytics;
import de.talvevex.gdxdialogs.core.GDXDialogs;

public class GLOB {

	public static ApplicationContext context;
	public static Assets assets;
	public static DeviceConfig deviceConfig;
	public static UserConfig userConfig;
	
	public static I18NBundle language;
	public static GDXDialogs dialogManager;
	public static Analytics analytics;
	
	public static void dispose(){

		// The assets are the only field with a dispose call, and the null check lets dispose() run
		// twice.
		if(assets != null){
			assets.dispose();
			assets = null;
		}
		
		context = null;
		deviceConfig = null;
		userConfig = null;
		language = null;
		dialogManager = null;
		analytics = null;
	}
}
