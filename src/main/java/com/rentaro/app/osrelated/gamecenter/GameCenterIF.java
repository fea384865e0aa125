/*
 * Platform game-center service. It covers connection, sign-in reported through a TaskListener,
 * player id, and achievement reporting and display. AchievementScreen checks
 * isAvailableOnThisPlatform before using it.
 */
package com.rentaro.app.osrelated.gamecenter;

public interface GameCenterIF {
	
	public void init();
	
	public void connect();
	
	public void disconnect();
	
	public boolean isConnected();
	
	public void signIn(TaskListener responseListener);
	
	public boolean isSignedIn();
	
	public String getPlayerId();	
	
	public boolean isAvailableOnThisPlatform();
	
	public void reportAchievement(String achievementId, long numberOfEvents, TaskListener responseListener);
	
	public void showAchievements();
	
}
