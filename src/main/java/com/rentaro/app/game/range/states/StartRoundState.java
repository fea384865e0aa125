/*
 * Begins each round, or hands off to result handling once the model reports the game finished.
 * When no bundle is queued yet, it shows a progress dialog and polls until the background loader
 * supplies one or ten seconds pass. A timeout shows a no-connection dialog whose button returns to
 * the range select screen. Otherwise it puts the next bundle's board into the view's equation,
 * starts dealing and resets the round's labels, timer and inputs.
 */
package com.rentaro.app.game.range.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.dialogs.GDXProgressDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class StartRoundState extends AbstractRangeGameState {

	/**
	 * Time when polling began, in milliseconds; it is compared with the current time to detect the
	 * ten second limit.
	 */
	private long failSafeTime;

	Equilation equilation = new Equilation();
	private boolean connectionLoss = false;

	public StartRoundState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		// Cleared on every entry so that a timeout in an earlier round does not skip this one.
		connectionLoss = false;
		if (rgc.rangeGameModel.isFinished()) {
			rgc.setState(rgc.handleResultState);
		} else {

			if (!rgc.rangeGameModel.hasNext()) {
				GDXProgressDialog dialog = GLOB.dialogManager.newDialog(GDXProgressDialog.class);
				dialog.setTitle(GLOB.language.get("dialogLoadingDataServerTitle"));
				dialog.setMessage(GLOB.language.get("dialogLoadingDataServerMessage"));
				dialog.build().show();

				// wait up to 10 seconds for the background loader to deliver the next bundle
				failSafeTime = TimeUtils.millis();
				// Blocks the calling thread, checking for a bundle every 100 ms.
				while (!rgc.rangeGameModel.hasNext() && !connectionLoss) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// For example, polling that began at 5000 ms gives up once the clock passes
					// 15000, after roughly a hundred sleeps.
					if (failSafeTime + 10000L < TimeUtils.millis()) {
						dialog.dismiss();
						connectionLoss = true;
					}
				}
				dialog.dismiss();

			}

			if (!connectionLoss) {

				RangeBundle rb = rgc.rangeGameModel.nextRangeBundle();
				equilation.setBoardCards(rb.getBoardCards());
				// Hero and villain start empty, so the new round's equation holds only the board
				// cards.
				equilation.setVillainCards(new int[] {});
				equilation.setHeroCards(new int[] {});
				rgc.rangeGameView.setEquilation(equilation);
				rgc.startDealing();
				rgc.setState(rgc.waitForDealFinishedState);

				rgc.disableCardsTouchable();
				rgc.rangeGameView.resetTimer();
				rgc.rangeGameView.setScore(rgc.rangeGameModel.getTotalScore());
				rgc.rangeGameView.resetInputValues();
				// The total is fixed at 10 in the label, so round three reads "3/10".
				rgc.rangeGameView.setRoundsLabel(rgc.rangeGameModel.currentRound() + "/" + 10);
				rgc.rangeGameView.disabledResultEquity();
				// The second equity is scaled by 100 and shown with one decimal, so 0.4567 becomes
				// "45.7 %".
				rgc.rangeGameView.setRealEquityValue(
						String.format("%.1f", rgc.rangeGameModel.currentRangeBundle().getEquity2() * 100) + " %");
				rgc.rangeGameView.disableNextButtonActor();
			} else {
				GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
				dialog.setCancelable(true);
				dialog.setMessage(GLOB.language.get("dialogNoConnection"));
				dialog.addButton(GLOB.language.get("buttonOK"));
				dialog.setClickListener(new ButtonClickListener() {
					
					@Override
					public void click(int button) {
						// postRunnable runs the screen change on the libGDX application thread
						// instead of inside the dialog callback.
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getRangeSelectScreen());
							}
						});										
					}
				});
				dialog.build().show();		
			}
		}
	}

}
