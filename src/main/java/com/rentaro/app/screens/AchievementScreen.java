/*
 * Shows a scrolling list with one row per achievement. Depending on the platform, it also shows
 * icons that open Play Services or Game Center achievements. Each service gets two icons,
 * signed-in and signed-out, stacked on the same spot; render() polls the sign-in state every frame
 * and shows only the matching one. Tapping either icon plays a click sound, then either opens the
 * achievements UI or signs in first. After a successful sign-in it synchronises achievements,
 * opens them, and records the outcome in user config. The ad banner is shown on show() and hidden
 * on hide().
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.actors.AchievementListItemActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.osrelated.gamecenter.TaskListener;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxplayservices.core.PlayServicesSignInListener;

public class AchievementScreen extends HudScreen {

	//constants	
	private static final String TRACK_NAME = "AchievementScreen";
	
	//attributes
	private VerticalGroup verticalGroup = new VerticalGroup();
	/**
	 * Wraps verticalGroup so the achievement rows scroll inside a fixed 870x1420 area.
	 */
	private ScrollPane scrollPane;
	private AchievementListItemActor[] achievementItems;
	/**
	 * Stays null unless running on Android; show() checks for null before adding it.
	 */
	private TextureActor GPGSSignedIn;
	private TextureActor GPGSSignedOut;
	/**
	 * Stays null unless Game Center is available when the screen is constructed.
	 */
	private TextureActor GameCenterSignedIn;
	private TextureActor GameCenterSignedOut;

	//constructor
	public AchievementScreen(GameApplication gameApplication) {
		
		super(gameApplication);
		
		// Puts 40 units of vertical space between achievement rows.
		verticalGroup.space(40);
	
		loadAchievementItems();
		
		scrollPane = new ScrollPane( verticalGroup );
		scrollPane.setHeight(1420);
		scrollPane.setWidth(870);
		// Centres the pane on x = 637: 637 - 870 / 2 = 202.
		scrollPane.setX(637 - scrollPane.getWidth() / 2);
		scrollPane.setY(250);
		scrollPane.setFadeScrollBars(false);

		loadGoogleGameServiceButton();
		
		loadGameCenterButtons();
		
	}

	@Override
	public boolean isValidBackscreen() {
		
		return true;
		
	}
	
	private void loadGameCenterButtons(){

		// The icons exist only when this is true. render() repeats the same check before touching
		// them.
		if ( GLOB.context.getGameCenter().isAvailableOnThisPlatform() ){
		
			GameCenterSignedIn = new TextureActor( GLOB.assets.getDrawableAsset("gameCenterLogo") );
			GameCenterSignedIn.setWidth(144);
			GameCenterSignedIn.setHeight(144);
			GameCenterSignedIn.setX(1100);
			// Same position as the signed-out icon and the Play Services pair; render() keeps only
			// one of each pair visible.
			GameCenterSignedIn.setY(1526);
			GameCenterSignedIn.addListener( new InputListener(){
	
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					// Returning true makes scene2d deliver the matching touchUp, where the tap is
					// handled.
					return true;
				}
	
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					// Both icons of the pair call the same handler; the sign-in check happens
					// inside it.
					onGameCenterAchievementClick();
				}
				
			});
			
			GameCenterSignedOut = new TextureActor( GLOB.assets.getDrawableAsset("gameCenterLogoGray") );
			GameCenterSignedOut.setWidth(144);
			GameCenterSignedOut.setHeight(144);
			GameCenterSignedOut.setX(1100);
			GameCenterSignedOut.setY(1526);
			GameCenterSignedOut.addListener( new InputListener(){
	
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}
	
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					onGameCenterAchievementClick();
				}
				
			});
			
		}
		
	}

	/**
	 * Connects on every tap. If already signed in, it opens achievements directly. Otherwise it
	 * signs in, and only on success synchronises and opens them.
	 */
	private void onGameCenterAchievementClick() {
		
		GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));

		if ( GLOB.context.getGameCenter().isAvailableOnThisPlatform() ){
		
			GLOB.context.getGameCenter().connect();
	
			if ( GLOB.context.getGameCenter().isSignedIn() ){
				
				GLOB.context.getGameCenter().showAchievements();
				
			}
			else{
				
				GLOB.context.getGameCenter().signIn( new TaskListener() {
					
					@Override
					public void onFail() {
						
						// Stores the sign-in outcome in user config under this key; the success
						// path writes true.
						GLOB.userConfig.putBoolean("onStartSignInGameCenter", false);
						
					}
					
					@Override
					public void onComplete() {
						
						GLOB.userConfig.putBoolean("onStartSignInGameCenter", true);
						
						// Achievement state is synchronised before the achievements UI opens.
						GLOB.context.getAchievementManager().syncronize();

						GLOB.context.getGameCenter().showAchievements();
						
					}
				});
				
			}
			
		}

	}

	private void loadGoogleGameServiceButton(){
		
		// Same check render() uses before toggling these icons, so the pair exists whenever
		// render() touches it.
		if ( Gdx.app.getType() == Application.ApplicationType.Android ){
			
			GPGSSignedIn = new TextureActor( GLOB.assets.getDrawableAsset("gpgsLogoSignedIn") );
			GPGSSignedIn.setWidth(144);
			GPGSSignedIn.setHeight(144);
			GPGSSignedIn.setX(1100);
			GPGSSignedIn.setY(1526);
			GPGSSignedIn.addListener( new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					onGPGSAchievementClick();
					
				}
				
			});
			
			GPGSSignedOut = new TextureActor( GLOB.assets.getDrawableAsset("gpgsLogoSignedOut") );
			GPGSSignedOut.setWidth(144);
			GPGSSignedOut.setHeight(144);
			GPGSSignedOut.setX(1100);
			GPGSSignedOut.setY(1526);
			GPGSSignedOut.addListener( new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					onGPGSAchievementClick();
					
				}
				
			});
			
		}

	}
	
	/**
	 * Play Services counterpart of onGameCenterAchievementClick, with no connect step.
	 */
	private void onGPGSAchievementClick(){
		
		GLOB.context.getAudioPlayer().play( GLOB.assets.getSound( "buttonClick" ) );
		
		if (GLOB.context.getPlayServices().isSignedIn()) {
			
			GLOB.context.getPlayServices().startAchievementActivity();        	
		
		} 
		else {
			
			GLOB.context.getPlayServices().signIn(new PlayServicesSignInListener() {

				@Override
				public void onSignInSuccess() {
					
					Gdx.app.debug("GPGS", "Successfully signed in.");
					
					// Synchronised before the achievement activity starts, as in the Game Center
					// path.
					GLOB.context.getAchievementManager().syncronize();
					
					GLOB.context.getPlayServices().startAchievementActivity();        	
					
					// Written after the activity is started; the failure path writes false.
					GLOB.userConfig.putBoolean("onStartSignInGoogle", true);
					
				}
				
				@Override
				public void onSignInFail() {
					
					Gdx.app.debug("GPGS", "Failed to sign in.");
					
					GLOB.userConfig.putBoolean("onStartSignInGoogle", false);
					
				}
			});
			
		}
		
	}
	
	/**
	 * One row per Achievements constant, in declaration order. Each row is 864 wide, so it fits
	 * inside the 870-wide pane.
	 */
	private void loadAchievementItems(){
		
		achievementItems = new AchievementListItemActor[Achievements.values().length];
		
		for(int i = 0; i < Achievements.values().length; i++){
			
			achievementItems[i] = new AchievementListItemActor( Achievements.values()[i] );
			
			achievementItems[i].setWidth(864);
			achievementItems[i].setHeight(144);
			
			verticalGroup.addActor( achievementItems[i] );
			
		}

	}

	@Override
	public void show() {
		
		super.show();

		Analytics.trackScreenView( TRACK_NAME );
		
		AdManager.getInstance().getAdmobBanner().show();

		// The pane and icons are added here rather than in the constructor, so they are added
		// every time the screen is shown.
		addActor( StageIdentifier.CONTENT, scrollPane );
		// The null checks skip icon pairs that were never created on this platform.
		if(GPGSSignedIn != null && GPGSSignedOut != null){
			addActor(StageIdentifier.CONTENT, GPGSSignedIn);
			addActor(StageIdentifier.CONTENT, GPGSSignedOut);
		}
		if(GameCenterSignedIn != null && GameCenterSignedOut != null){
			addActor(StageIdentifier.CONTENT, GameCenterSignedIn);
			addActor(StageIdentifier.CONTENT, GameCenterSignedOut);
		}
		
	}

	@Override
	public void render(float delta) {

		super.render(delta);
		
		// Visibility is polled every frame, so the icon follows sign-in changes without any
		// callback.
		if ( Gdx.app.getType() == Application.ApplicationType.Android ){
			
			if(GLOB.context.getPlayServices().isSignedIn()){
				
				GPGSSignedIn.setVisible(true);
				GPGSSignedOut.setVisible(false);
				
			}
			else{
				
				GPGSSignedIn.setVisible( false );
				GPGSSignedOut.setVisible( true );
				
			}
				
		}
		
		if ( GLOB.context.getGameCenter().isAvailableOnThisPlatform() ){
			
			// Game Center needs both signed-in and connected to show the coloured icon; otherwise
			// the grey one shows.
			if(GLOB.context.getGameCenter().isSignedIn() && GLOB.context.getGameCenter().isConnected()){
				
				GameCenterSignedIn.setVisible(true);
				GameCenterSignedOut.setVisible(false);
				
			}
			else{
				
				GameCenterSignedIn.setVisible( false );
				GameCenterSignedOut.setVisible( true );
				
			}
			
		}

	}

	@Override
	public void hide() {
		
		super.hide();
		
		// Balances the banner show() call in show().
		AdManager.getInstance().getAdmobBanner().hide();
		
	}

}
