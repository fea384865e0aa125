/*
 * Fetches a level's game data from the server, then starts the equity game. Before showing it,
 * callers set the level and the user level data. show() resets the state. On the second rendered
 * frame, a progress dialog opens and the request runs on a new thread. On success, the body is
 * stored and a volatile flag is set; the next render() parses the body, builds model and
 * controller, hands them to EquityGameScreen, and switches to it. On failure, a non-cancelable
 * dialog leads back to the main menu.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.RequestResult;
import com.rentaro.app.api.RequestResultListenerAdapter;
import com.rentaro.app.api.requests.EquilationBundleRequest;
import com.rentaro.app.container.scoreresult.SummarizedScoreResult;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.game.equity.EquityGameModel;
import com.rentaro.app.game.equity.EquityGameModelIF;
import com.rentaro.app.game.equity.EquityGameView;
import com.rentaro.app.game.loadgamedata.AuthToken;
import com.rentaro.app.game.loadgamedata.EquilationBundle;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.dialogs.GDXProgressDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;
import de.talvevex.gdxutilities.storage.StorageBundle;

public class LoadLevelGameDataScreen extends HudScreen {

	//constants	
	private static final String TRACK_NAME = "LoadLevelGameDataScreen";
	
	//attributes
	private int frameCount = 0;
	/**
	 * Must be set through setLevel before the second frame; its amount and query id form the
	 * request.
	 */
	private Levels level;
	private StorageBundle userLevelData;
	/**
	 * Volatile because the request thread writes it and the render thread reads it.
	 */
	private volatile boolean continueToNextScreen = false;
	/**
	 * Written before the flag is set, so the render thread sees the body once it sees true.
	 */
	private String resultString;

	//constructor
	public LoadLevelGameDataScreen(GameApplication gameApplication) {

		super( gameApplication );

	}

	public void setLevel(Levels level) {
		
		this.level = level;
		
	}
	
	@Override
	public void hide(){
		
		super.hide();
		
		AdManager.getInstance().getAdmobBanner().hide();
		
	}
	
	@Override
	public void render(float delta) {

		super.render( delta );

		// Runs before the frame-count logic; on the frame the flag turns true, the screen switch
		// happens.
		goToNextScreenIfLoadingIsReady();
			
		// the request is started once, on the second frame after show()
		if(frameCount == 1){
			
			// Final so the anonymous listener can dismiss it in both outcomes.
			final GDXProgressDialog progressDialog = GLOB.dialogManager.newDialog(GDXProgressDialog.class);			
			progressDialog.setMessage(GLOB.language.get("dialogLoadingDataServerMessage"));
			progressDialog.setTitle(GLOB.language.get("dialogLoadingDataServerTitle"));
			progressDialog.build();
			progressDialog.show();
			
			final EquilationBundleRequest ebr = new EquilationBundleRequest();
			ebr.setAmount( level.getAmount() );
			// The prepared query id is sent as a one-element array.
			int[] queryIds = {level.getPreparedQueryId()};
			ebr.setPreparedQueryId( queryIds );
			ebr.setAuthToken(new AuthToken( "YOUR_AUTH_TOKEN" ));
			
			final RequestResultListenerAdapter listener = new RequestResultListenerAdapter(){
				
				@Override
				public void onOk( RequestResult result ){
					
					progressDialog.dismiss();
					// Stored before the volatile flag is written; that order makes the body
					// visible to the render thread once the flag is true.
					setResultString(result.getBody());
					enableContinueToNextScreen();
					
				}
				
				@Override
				public void onFail(){
					
					progressDialog.dismiss();
					
					final GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
					dialog.setMessage(GLOB.language.get("dialogNoConnection"));
					dialog.addButton(GLOB.language.get("buttonOK"));
					dialog.setClickListener(new ButtonClickListener(){

						@Override
						public void click(int button) {
							
							// postRunnable runs setScreen on the render thread at its next loop.
							Gdx.app.postRunnable( new Runnable() {
								
								@Override
								public void run() {
									
									GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
									
								}
							});
							
						}	
					});
					// Not cancelable, so the OK button is the only way out, and it always returns
					// to the main menu.
					dialog.setCancelable(false);
					dialog.build().show();
					
				}

			};
			
			// The request is issued from a new thread, so render() does not wait on the call.
			Thread t = new Thread( new Runnable(){
				
				@Override
				public void run(){
					
					Api.client.request("/equilationbundle/request", ebr.toJson(), listener);
					
				}
				
			});
			t.start();

		}
		
		// Incremented after the check. frameCount equals 1 only once per show(), so one request is
		// sent per showing.
		frameCount++;
		
	}
	
	private void goToNextScreenIfLoadingIsReady(){

		if ( continueToNextScreen ){
			
			Json json = new Json();
			
			// The server body is parsed with libGDX Json; a malformed body makes fromJson throw.
			EquilationBundle equilationbundle = json.fromJson( EquilationBundle.class, resultString );
			
			EquityGameModelIF gameModel = new EquityGameModel( new SummarizedScoreResult() );
			
			gameModel.setLevel(level);
			gameModel.setUserLevelData(userLevelData);
			
			EquityGameController egc = new EquityGameController( gameModel, new EquityGameView() );
			egc.setEquilationBundle(equilationbundle);

			// Set before setScreen, because EquityGameScreen.show() uses the controller straight
			// away.
			GLOB.context.getScreenManager().getEquityGameScreen().setEquityGameController( egc );
			
			// setScreen hides this screen. The flag stays true until the next show() resets it.
			GLOB.context.getGame().setScreen( GLOB.context.getScreenManager().getEquityGameScreen() );
			
		}

	}
	
	private void setResultString(String string) {
		
		resultString = string;
		
	}

	@Override
	public void show() {
		
		super.show();
		
		Analytics.trackScreenView( TRACK_NAME );

		// The back button is hidden while loading.
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		
		// The reset stops a previous run's result from triggering an immediate switch. frameCount
		// 0 restarts the delay before the request.
		continueToNextScreen = false;
		frameCount = 0;
		
		AdManager.getInstance().getAdmobBanner().hide();
		
	}
	
	private void enableContinueToNextScreen(){
		
		continueToNextScreen = true;
		
	}
	
	public void setUserLevelData(StorageBundle userLevelData) {
		
		this.userLevelData = userLevelData;
		
	}
	
	@Override
	public boolean isValidBackscreen() {
		
		return false;
		
	}

}
