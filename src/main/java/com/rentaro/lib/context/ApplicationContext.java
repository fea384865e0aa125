/*
 * Holds the game's shared services in one mutable object: load services create each one and store
 * it here, and other code fetches it later. Every field starts null and its getter returns null
 * until the matching setter has run, so callers depend on the loading order. Most setters simply
 * replace the previous value.
 */
package com.rentaro.lib.context;

import com.badlogic.gdx.utils.I18NBundle;
import com.rentaro.app.achievements.AchievementManager;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.config.UserConfig;
import com.rentaro.app.osrelated.apprating.AppRatingResolverIF;
import com.rentaro.app.osrelated.gamecenter.GameCenterIF;
import com.rentaro.app.osrelated.intents.IntentsIF;
import com.rentaro.app.osrelated.share.ShareResolverIF;
import com.rentaro.lib.actor.ActorManager;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.assets.Assets;
import com.rentaro.lib.audioplayer.AudioPlayer;
import com.rentaro.lib.screen.ScreenManager;
import com.rentaro.lib.screen.ScreenStack;

import de.talvevex.gdxplayservices.core.PlayServices;

public class ApplicationContext {

	private ScreenManager screenManager;
	private ActorManager actorManager;
	private Assets assets;
	private I18NBundle language;
	private GameApplication gameApplication;
	private DeviceConfig deviceConfig;
	private UserConfig userConfig;
	private AppRatingResolverIF appRatingResolver;
	private AudioPlayer audioPlayer;
	private ShareResolverIF shareResolver;
	private IntentsIF intentsResolver;
	private AchievementManager achievementManager;
	private GameCenterIF gameCenter;
	private ScreenStack screenStack;
	private PlayServices playService;


	public GameApplication getGame() {
		return gameApplication;
	}

	/**
	 * Only the first non-null assignment is accepted; any later call throws a RuntimeException,
	 * even with the same instance, so the game reference stays fixed once set.
	 */
	public void setGameApplication(GameApplication gameApplication) {
		if (this.gameApplication != null) {
			throw new RuntimeException("Setting Game in ApplicationContext is only allowed once. game is already set.");
		}

		this.gameApplication = gameApplication;
	}

	public void setDeviceConfig(DeviceConfig deviceConfig) {
		this.deviceConfig = deviceConfig;
	}

	public DeviceConfig getDeviceConfig() {
		return deviceConfig;
	}

	/**
	 * AudioPlayer reads settings through this getter on every play call, so replacing the
	 * UserConfig affects it from the next sound on.
	 */
	public UserConfig getUserConfig() {
		return userConfig;
	}

	public void setUserConfig(UserConfig userConfig) { this.userConfig = userConfig; }

	public void setAssets(Assets assets) {
		this.assets = assets;
	}

	public Assets getAssets() {
		return assets;
	}

	public void setLanguage(I18NBundle language) {
		this.language = language;
	}

	public I18NBundle getLanguage() {
		return language;
	}

	public void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}

	public ScreenManager getScreenManager() {
		return screenManager;
	}

	public void setActorManager(ActorManager actorManager) {
		this.actorManager = actorManager;
	}

	public ActorManager getActorManager() {
		return actorManager;
	}

	/**
	 * Set by AudioPlayerLoadService except on a headless desktop, where this stays null.
	 */
	public void setAudioPlayer(AudioPlayer audioPlayer) {
		this.audioPlayer = audioPlayer;
	}

	public AudioPlayer getAudioPlayer() {
		return audioPlayer;
	}

	public void setAppRatingResolver(AppRatingResolverIF appRatingResolver) {
		this.appRatingResolver = appRatingResolver;
	}

	public AppRatingResolverIF getAppRatingResolver() {
		return appRatingResolver;
	}

	public void setShareResolver(ShareResolverIF shareResolver) {
		this.shareResolver = shareResolver;
	}

	public ShareResolverIF getShareResolver() {
		return shareResolver;
	}

	public void setIntentsResolver(IntentsIF resolver) {
		this.intentsResolver = resolver;
	}

	public IntentsIF getIntentsResolver() {
		return intentsResolver;
	}

	/**
	 * Set by AchievementLoadService; on headless runs, and before it runs, the getter returns
	 * null.
	 */
	public void setAchievementManager(AchievementManager achievementManager){
		this.achievementManager = achievementManager;
	}

	public AchievementManager getAchievementManager(){
		return achievementManager;
	}

	/**
	 * Must be set before AchievementLoadService runs, since it calls
	 * getGameCenter().isAvailableOnThisPlatform() during loading without a null check.
	 */
	public void setGameCenter(GameCenterIF gameCenter){
		this.gameCenter = gameCenter;
	}

	public GameCenterIF getGameCenter(){
		return this.gameCenter;
	}

	/**
	 * Unlike the other getters this never returns null: the stack is created on first request and
	 * the same instance is returned afterwards.
	 */
	public ScreenStack getScreenStack() {
		if(screenStack == null) screenStack = new ScreenStack();
		return screenStack;
	}

	/**
	 * Read by the play-services achievements on every added value and unlock, so it must be set
	 * before progress is recorded.
	 */
	public void setPlayServices(PlayServices service) {
		this.playService = service;
	}

	public PlayServices getPlayServices(){
		return this.playService;
	}
}
