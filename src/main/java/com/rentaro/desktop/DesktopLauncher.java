package com.rentaro.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.context.ApplicationContext;

/**
 * Desktop start: hands the desktop platform classes to the ApplicationContext and runs the game
 * in a 640x960 window, which picks the 2048 texture folder.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Poker Training");
		config.setWindowedMode(640, 960);
		new Lwjgl3Application(new GameApplication(createContext()), config);
	}

	public static ApplicationContext createContext() {
		ApplicationContext context = new ApplicationContext();
		DesktopIntents intents = new DesktopIntents();
		context.setIntentsResolver(intents);
		context.setShareResolver(new DesktopShareResolver(intents));
		context.setAppRatingResolver(new DesktopAppRatingResolver());
		context.setGameCenter(new DesktopGameCenter());
		return context;
	}
}
