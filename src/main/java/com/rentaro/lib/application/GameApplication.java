/*
 * Boots the libGDX game. The constructor stores the given context in the GLOB global and registers
 * this game with it. create() then builds an ordered list of load services, runs each one
 * synchronously in the order it was added, and finally shows the splash screen. On a headless
 * desktop run only the device config and assets-instance services are registered and no screen is
 * set. Each render frame draws the current screen and then runs a sync step. dispose() tears down
 * the context's screen manager and assets, then releases the other global singletons.
 */
package com.rentaro.lib.application;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.SplashScreen;
import com.rentaro.app.tools.GfxUtils;
import com.rentaro.config.EBConfig;
import com.rentaro.lib.context.ApplicationContext;
import com.rentaro.lib.loadservice.AchievementLoadService;
import com.rentaro.lib.loadservice.AdmobLoadService;
import com.rentaro.lib.loadservice.ApiLoadService;
import com.rentaro.lib.loadservice.AppStartCounterLoadService;
import com.rentaro.lib.loadservice.AudioPlayerLoadService;
import com.rentaro.lib.loadservice.BitmapFontLoadService;
import com.rentaro.lib.loadservice.CreateLoginLoadService;
import com.rentaro.lib.loadservice.DeviceConfigLoadService;
import com.rentaro.lib.loadservice.DeviceRegisterService;
import com.rentaro.lib.loadservice.DialogsLoadService;
import com.rentaro.lib.loadservice.GDXAnalyticsLoadServer;
import com.rentaro.lib.loadservice.GameCenterLoginLoadService;
import com.rentaro.lib.loadservice.LanguageLoadService;
import com.rentaro.lib.loadservice.LoadServiceIF;
import com.rentaro.lib.loadservice.LoadingScreenAssetsLoadService;
import com.rentaro.lib.loadservice.OldDataConverterLoadService;
import com.rentaro.lib.loadservice.PlayServicesLoadService;
import com.rentaro.lib.loadservice.PurchaseSystemLoadService;
import com.rentaro.lib.loadservice.SetupAssetsInstanceLoadService;
import com.rentaro.lib.loadservice.SoundLoadService;
import com.rentaro.lib.loadservice.SyncThreadLoadService;
import com.rentaro.lib.loadservice.UserConfigLoadService;
import com.rentaro.lib.shader.Shaders;
import com.rentaro.login.LoginManager;
import com.rentaro.syncronize.api.SyncronizeAPI;
import com.rentaro.syncronize.handler.SyncronizeHandler;

import java.util.Locale;

/**
 * Main GameApplication class.
 */
public class GameApplication extends Game {
	private static final String TAG = GameApplication.class.getName();
	/**
	 * executeLoadServices runs these in insertion order and is called only from create(), so a
	 * service registered through registerLoadService after create() has run is never executed.
	 */
	private Array<LoadServiceIF> loadServices = new Array<LoadServiceIF>();

	/**
	 * GLOB.context is set before init() because setGame() and every later step read the context
	 * through that global, not through a field.
	 */
	public GameApplication(ApplicationContext applicationContext) {
		GLOB.context = applicationContext;
		init();
	}
	
	private void init() {
		setGame();
	}

	/**
	 * On HeadlessDesktop only DeviceConfig and SetupAssetsInstance are registered. Otherwise
	 * UserConfig sits between those two and the remaining services follow SetupAssetsInstance,
	 * which is why the headless check appears twice rather than once.
	 */
	private void registerLoadServices() {
		registerLoadService(new DeviceConfigLoadService(GLOB.context));

		if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			registerLoadService(new UserConfigLoadService(GLOB.context));
		}

		registerLoadService(new SetupAssetsInstanceLoadService(GLOB.context));

		if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			registerLoadService(new LoadingScreenAssetsLoadService(GLOB.context));
			registerLoadService(new LanguageLoadService(GLOB.context));
			registerLoadService(new SoundLoadService(GLOB.context));
			registerLoadService(new AudioPlayerLoadService(GLOB.context));
			registerLoadService(new ApiLoadService());
			registerLoadService(new PurchaseSystemLoadService());
			registerLoadService(new AdmobLoadService());
			registerLoadService(new OldDataConverterLoadService(GLOB.context));
			registerLoadService(new BitmapFontLoadService(GLOB.context));
			registerLoadService(new DialogsLoadService());
			registerLoadService(new DeviceRegisterService(GLOB.context));
			registerLoadService(new AppStartCounterLoadService(GLOB.context));
			registerLoadService(new PlayServicesLoadService(GLOB.context));
			registerLoadService(new GameCenterLoginLoadService(GLOB.context));
			registerLoadService(new AchievementLoadService(GLOB.context));
			registerLoadService(new GDXAnalyticsLoadServer());
			registerLoadService(new CreateLoginLoadService(GLOB.context));
			registerLoadService(new SyncThreadLoadService());
		}
	}

	/**
	 * Each service's execute() runs on the calling thread, one after another. START and END are
	 * logged at debug level, so a service that hangs is the one with no END line. An exception
	 * thrown by one service skips all later ones and propagates out of create().
	 */
	private void executeLoadServices() {
		for (int i = 0; i < loadServices.size; i++) {
			Gdx.app.debug(TAG, loadServices.get(i).getClass().getSimpleName() + " START");
			loadServices.get(i).execute();
			Gdx.app.debug(TAG, loadServices.get(i).getClass().getSimpleName() + " END");
		}
	}

	private void setGame() {
		GLOB.context.setGameApplication(this);
	}

	@Override
	public void create() {
		// The level is set first so the debug lines below are filtered by EBConfig.LOG_LEVEL.
		setLogLevel();

		Gdx.app.debug(TAG, "Creating GameApplication");
		Gdx.app.debug(TAG, "LibGDX: 1.9.5");
		Gdx.app.debug(TAG, "Screensize: " + Gdx.graphics.getWidth() + " x " + Gdx.graphics.getHeight());
		Gdx.app.debug(TAG, "max Texture Size: " + GfxUtils.maxTextureSize());

		Gdx.app.debug(TAG, "Language-Country-Code: " + Locale.getDefault());
		
		// Services are registered and fully executed before the splash screen is set, so that
		// screen is created only after every load step has returned.
		registerLoadServices();
		executeLoadServices();
		gotoStartScreen();
	}

	@Override
	public void render() {
		super.render();
		// The sync step runs after super.render(), so each frame draws the current screen first
		// and then synchronizes.
		SyncronizeHandler.getInstance().syncronize();
	}

	private void gotoStartScreen() {
		// Headless runs get no screen, so super.render() has nothing to draw there and each frame
		// only runs the sync step.
		if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			setScreen(new SplashScreen(this));
		}
	}

	private void setLogLevel() {
		Gdx.app.setLogLevel(EBConfig.LOG_LEVEL);
	}

	@Override
	public void dispose() {
		// super.dispose() hides the current screen first. The screen manager and assets are then
		// disposed only when the context and each of them is non-null, and GLOB.dispose() runs
		// after the other singletons are released.
		super.dispose();

		if (GLOB.context != null) {
			if (GLOB.context.getScreenManager() != null) {
				GLOB.context.getScreenManager().dispose();
			}

			if (GLOB.context.getAssets() != null) {
				GLOB.context.getAssets().dispose();
			}
		}

		AdManager.dispose();
		Shaders.dispose();
		SyncronizeAPI.dispose();
		SyncronizeHandler.dispose();
		LoginManager.dispose();
		GLOB.dispose();
	}
	
	public void registerLoadService(LoadServiceIF loadService){
		loadServices.add(loadService);
	}
}
