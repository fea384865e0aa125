/*
 * Hosts an equity game controller that LoadLevelGameDataScreen supplies through
 * setEquityGameController before switching here. On show, the controller attaches its actors to
 * the content stage (letterbox) and HUD stage (fullscreen), then initialises. Every frame forwards
 * delta to update, and hide() calls setFinishState.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.game.equity.EquityGameControllerIF;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

public class EquityGameScreen extends HudScreen {

	//constants	
	private static final String TRACK_NAME = "EquityGameScreen";

	//attributes
	private EquityGameControllerIF gameController;

	//constructor
	public EquityGameScreen(GameApplication gameApplication) {

		super( gameApplication );

	}

	@Override
	public void show() {

		super.show();

		Analytics.trackScreenView( TRACK_NAME );
		
		initController();
		
	}
	
	private void initController(){
		
		// The controller must be set before show(); when it is null, only a log message is written
		// here.
		if( gameController == null ){
		
			Gdx.app.log( EquityGameScreen.class.getName(), "gameController is null. Use setEquityGameController() first." );
			
		}
		
		// Actors are attached to both stages before init() runs.
		gameController.addActorsToLetterboxStage( getStage( StageIdentifier.CONTENT ) );
		gameController.addActorsToFullscreenStage( getStage( StageIdentifier.HUD ) );
		
		gameController.init();
		
	}
	
	@Override
	public void render(float delta) {

		super.render( delta );

		// The controller updates after the screen's own render each frame.
		gameController.update( delta );

	}
	
	/**
	 * Replaces any earlier controller. It takes effect at the next show().
	 */
	public void setEquityGameController( EquityGameControllerIF controller ){
		
		gameController = controller;
		
	}
	
	@Override
	public void hide() {
		
		super.hide();
		
		// Finish state is set whenever the screen is left, including when another screen replaces
		// it.
		gameController.setFinishState();
		
	}
	
	@Override
	public boolean isValidBackscreen() {
		
		return false;
		
	}

}
