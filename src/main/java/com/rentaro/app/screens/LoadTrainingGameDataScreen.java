/*
 * Requests a training equilation bundle from the server and then opens the equity game screen in
 * training mode. Callers set the prepared query ids first. After show resets the state, the second
 * render shows a progress dialog and, on a new thread, asks for a fixed amount of equilations with
 * those ids. A successful response is stored and flagged through a volatile field, and the next
 * render parses it, builds a training model and controller and switches screens. A failure shows a
 * non-cancelable dialog that returns to the main menu.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.RequestResult;
import com.rentaro.app.api.RequestResultListenerAdapter;
import com.rentaro.app.api.requests.EquilationBundleRequest;
import com.rentaro.app.container.scoreresult.CurrentRoundScoreResult;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.game.equity.EquityGameModelIF;
import com.rentaro.app.game.equity.EquityGameView;
import com.rentaro.app.game.equity.TrainingGameController;
import com.rentaro.app.game.equity.TrainingGameModel;
import com.rentaro.app.game.loadgamedata.AuthToken;
import com.rentaro.app.game.loadgamedata.EquilationBundle;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.config.EBConfig;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.dialogs.GDXProgressDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class LoadTrainingGameDataScreen extends HudScreen {
	// -----------------------------------------------------------------------
	// ////// Constants

	private static final String TRACK_NAME = "LoadTrainingGameDataScreen";

	// -----------------------------------------------------------------------
	// ////// Constructors

	public LoadTrainingGameDataScreen(GameApplication gameApplication) {
		super(gameApplication);
	}
	

	@Override
	public void hide() {
		super.hide();
		// Runs when setScreen leaves this screen, for the equity game or the main menu alike.
		AdManager.getInstance().getAdmobBanner().hide();
	}

	/**
	 * Called by the listener to store the response body before the flag is raised.
	 */
	private void setResultString(String string) {
		resultString = string;
	};
	
	// -----------------------------------------------------------------------
	// ////// Overrides

	@Override
	public void render(float delta) {
		super.render(delta);
		// Checked first, so the switch happens on the first render after a successful response.
		goToNextScreenIfLoadingIsReady();
		// Trace: show sets frameCount to 0, the first render skips the switch and increments it to
		// 1, so the request is sent on the second render and never again during this visit.
		switch (frameCount) {
		case 1:
			final GDXProgressDialog progressDialog = GLOB.dialogManager
					.newDialog(GDXProgressDialog.class);
			progressDialog.setMessage(GLOB.language
					.get("dialogLoadingDataServerMessage"));
			progressDialog.setTitle(GLOB.language
					.get("dialogLoadingDataServerTitle"));
			final EquilationBundleRequest ebr = new EquilationBundleRequest();
			ebr.setAmount(EBConfig.AMOUNT_TRAINING_EQUILATIONS);
			// Sends whatever array setQueryIds last stored; show does not clear it.
			ebr.setPreparedQueryId(queryIds);
			ebr.setAuthToken(new AuthToken("AUTH_TOKEN_PLACEHOLDER"));
			progressDialog.build().show();
			final RequestResultListenerAdapter listener = new RequestResultListenerAdapter() {
				@Override
				public void onOk(final RequestResult result) {
					progressDialog.dismiss();
					// The body is stored before the volatile write in enableContinueToNextScreen,
					// so the render thread that sees the flag also sees it.
					setResultString(result.getBody());
					enableContinueToNextScreen();
				}

				@Override
				public void onFail() {
					progressDialog.dismiss();
					GDXButtonDialog dialog = GLOB.dialogManager
							.newDialog(GDXButtonDialog.class);
					dialog.setMessage(GLOB.language
							.get("dialogNoConnection"));
					dialog.addButton(GLOB.language.get("buttonOK"));
					dialog.setClickListener(new ButtonClickListener() {
						@Override
						public void click(int button) {
							// Posted so the screen change runs on the libGDX render thread rather
							// than on the thread delivering the click.
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									GLOB.context
											.getGame()
											.setScreen(
													GLOB.context.getScreenManager()
														.getMainMenuScreen());
								}
							});
						}
					});
					dialog.setCancelable(false);
					dialog.build().show();
				}
			};
			// The network call runs off the render thread, so frames keep rendering while the
			// dialog is shown.
			final Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					Api.client.request("/equilationbundle/request",
							ebr.toJson(),
							listener);
				}
			});
			t.start();
			break;
		}
		frameCount++;
	}

	private String resultString;

	private void enableContinueToNextScreen() {
		continueToNextScreen = true;
	}

	private void goToNextScreenIfLoadingIsReady() {
		if (continueToNextScreen) {
			Json json = new Json();
			final EquilationBundle equilationbundle;
			// A parse failure is rethrown with the raw response body appended to the message, so
			// the payload that failed to parse appears in the error.
			try {
				equilationbundle = json.fromJson(EquilationBundle.class, resultString);
			} catch (SerializationException e) {
				throw new SerializationException("com.badlogic.gdx.utils.SerializationException ::: " + resultString);
			}

			// A new CurrentRoundScoreResult is created for each load, so every round starts from a
			// fresh result object.
			EquityGameModelIF gameModel = new TrainingGameModel(new CurrentRoundScoreResult());
			EquityGameController egc = new TrainingGameController(gameModel, new EquityGameView());
			egc.setEquilationBundle(equilationbundle);
			
			// Set before setScreen, which calls the equity screen's show, so the controller is in
			// place at that point.
			GLOB.context.getScreenManager().getEquityGameScreen()
			.setEquityGameController(egc);
	GLOB.context.getGame().setScreen(
			GLOB.context.getScreenManager().getEquityGameScreen());
		}
	}

	private int frameCount = 0;
	private volatile boolean continueToNextScreen = false;

	@Override
	public void show() {
		super.show();
		Analytics.trackScreenView(TRACK_NAME);
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		// Resetting both fields lets a later visit send a new request rather than reuse the
		// previous result.
		continueToNextScreen = false;
		frameCount = 0;
		AdManager.getInstance().getAdmobBanner().hide();
	}

	// -----------------------------------------------------------------------
	// ////// Accessors

	public void setQueryIds(int[] queryIds) {
		this.queryIds = queryIds;
	}

	@Override
	public boolean isValidBackscreen() {
		return false;
	}

	private int[] queryIds;
}
