/*
 * Fetches a range bundle from the server, then hands control to the range game screen. After show
 * resets the state, the second render builds a request from the injected RangeBundleRequestData,
 * shows a progress dialog and sends the request on a new thread. On success the body is stored and
 * a volatile flag is raised, and the next render parses it, wires a new controller and switches
 * screens. On failure a non-cancelable dialog returns to the main menu.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.RequestResult;
import com.rentaro.app.api.RequestResultListenerAdapter;
import com.rentaro.app.api.requests.RangeBundleRequest;
import com.rentaro.app.container.scoreresult.CurrentRoundScoreResult;
import com.rentaro.app.domain.RangeBundleRequestData;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.game.range.RangeGameModel;
import com.rentaro.app.game.range.RangeGameView;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.dialogs.GDXProgressDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class LoadRangeGameDataScreen extends HudScreen {
	// -----------------------------------------------------------------------
	// ////// Constants

	private static final String TRACK_NAME = "LoadRangeGameDataScreen";

	// -----------------------------------------------------------------------
	// ////// Constructors

	public LoadRangeGameDataScreen(GameApplication gameApplication) {
		super(gameApplication);
	}
	

	@Override
	public void hide() {
		super.hide();
		// Game.setScreen calls hide on the outgoing screen, so the banner is hidden whenever this
		// screen is left, whether for the game or the main menu.
		AdManager.getInstance().getAdmobBanner().hide();
	}

	// -----------------------------------------------------------------------
	// ////// Overrides

	@Override
	public void render(float delta) {
		super.render(delta);
		// Checked before the frame switch, so the screen change happens on the first render after
		// the response has arrived.
		goToNextScreenIfLoadingIsReady();
		// Trace: show sets frameCount to 0, the first render matches no case and increments it to
		// 1, so the request goes out on the second render exactly once; frames 2, 3 and later
		// match nothing.
		switch (frameCount) {
		case 1:
			final GDXProgressDialog progressDialog = GLOB.dialogManager
					.newDialog(GDXProgressDialog.class);
			progressDialog.setMessage(GLOB.language
					.get("dialogLoadingDataServerMessage"));
			progressDialog.setTitle(GLOB.language
					.get("dialogLoadingDataServerTitle"));
			// Throws NullPointerException unless setRangeBundleRequestData was given a non-null
			// value before this frame.
			final RangeBundleRequest request = getRangeBundleRequestData().buildRequest();
			progressDialog.build().show();
			final RequestResultListenerAdapter listener = new RequestResultListenerAdapter() {
				@Override
				public void onOk(final RequestResult result) {
					progressDialog.dismiss();
					// Written before the volatile flag is set, so the render thread that sees the
					// flag as true also sees this body.
					resultString = result.getBody();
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
							// The screen change is posted to the libGDX render thread, since the
							// click may arrive on another thread.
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
			// Running the request on its own thread keeps render from blocking on network I/O.
			final Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					Api.client.request("/rangebundle/request",
							request.toJson(),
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
			final RangeBundle rangeBundle = json.fromJson(RangeBundle.class, resultString);
			
			RangeGameModel model = new RangeGameModel(new CurrentRoundScoreResult());
			RangeGameController controller = new RangeGameController(model, new RangeGameView());
			controller.setRangeBundle(rangeBundle);
			controller.setRangeBundleRequestData(rangeBundleRequestData);
			// The controller is installed before setScreen, which calls the range screen's show,
			// so it is already present then.
			GLOB.context.getScreenManager().getRangeGameScreen()
			.setRangeGameController(controller);
	GLOB.context.getGame().setScreen(
			GLOB.context.getScreenManager().getRangeGameScreen());
		}
	}

	private int frameCount = 0;
	private volatile boolean continueToNextScreen = false;

	@Override
	public void show() {
		super.show();
		Analytics.trackScreenView(TRACK_NAME);
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		// Resetting here lets the screen be reused: each visit sends a new request instead of
		// moving on with an earlier result.
		continueToNextScreen = false;
		frameCount = 0;
		AdManager.getInstance().getAdmobBanner().hide();
	}

	// -----------------------------------------------------------------------
	// ////// Accessors

	@Override
	public boolean isValidBackscreen() {
		return false;
	}

	public RangeBundleRequestData getRangeBundleRequestData() {
		return rangeBundleRequestData;
	}

	public void setRangeBundleRequestData(
			RangeBundleRequestData rangeBundleRequestData) {
		this.rangeBundleRequestData = rangeBundleRequestData;
	}
	
	private RangeBundleRequestData rangeBundleRequestData;

}
