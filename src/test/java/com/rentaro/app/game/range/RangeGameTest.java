/*
 * Plays the range game end to end in the running game, then checks that a round waits for its
 * data. The first test enters the range selection from the main menu, makes its choices with taps
 * and a drag, and checks the request the model builds. It then plays ten rounds, bounding each
 * round's score between two ScoreTool results. The second test builds a controller on the render
 * thread, starts a round before any bundle has arrived, and watches the background loading fill
 * the queue.
 */
package com.rentaro.app.game.range;

import static com.rentaro.RunningGame.answer;
import static com.rentaro.RunningGame.field;
import static com.rentaro.RunningGame.on;
import static com.rentaro.RunningGame.onRenderThread;
import static com.rentaro.RunningGame.screen;
import static com.rentaro.RunningGame.tap;
import static com.rentaro.RunningGame.tapBox;
import static com.rentaro.RunningGame.toMainMenu;
import static com.rentaro.RunningGame.touch;
import static com.rentaro.RunningGame.type;
import static com.rentaro.RunningGame.waitFor;
import static com.rentaro.RunningGame.waitForDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.rentaro.RunningGame;
import com.rentaro.app.actors.BitmapFontActor;
import com.rentaro.app.container.scoreresult.CurrentRoundScoreResult;
import com.rentaro.app.domain.RangeBundleRequestData;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.RangeGameScreen;
import com.rentaro.app.screens.RangeSelectScreen;
import com.rentaro.app.tools.ScoreTool;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class RangeGameTest {

	private static final String READY = "Are you ready to play?";

	@Test
	public void playsTenRoundsOfTheSelectionAndReturnsToIt() throws Exception {
		RunningGame.start();
		try {
			// The tap point is in the button's own local coordinates.
			onRenderThread(() -> tap(field(screen(), "menuRangesButton"), 432, 72));
			waitFor(() -> screen() instanceof RangeSelectScreen);
			// The selection screen is kept because screen() points elsewhere once the game starts.
			Object select = screen();
			// Omaha, River besides the preset Preflop, and the hero's range cut to about 0.6.
			onRenderThread(() -> {
				// Box 1 is the right column of the bottom row in each two-column selector.
				tapBox(field(select, "gameSelector"), 1);
				tapBox(field(select, "streetSelector"), 1);
				// The right handle of the hero's range is pressed at x 45 and dragged 400 units
				// left before release, in three touch phases.
				Actor handle = field(field(select, "rangeSelectActor2"), "pickButtonRight");
				float y = handle.getHeight() / 2;
				touch(handle, 45, y, 0);
				touch(handle, -355, y, 1);
				touch(handle, -355, y, 2);
				// tap returns true, so the callable has a result to hand back.
				return tap(field(select, "startButton"), 250, 73);
			});
			waitFor(() -> screen() instanceof RangeGameScreen);

			// Streets are cloned before sorting so the game's own array keeps its order; the sort
			// also allows the binary search below.
			RangeBundleRequestData data = GLOB.context.getScreenManager().getLoadRangeGameDataScreen().getRangeBundleRequestData();
			int[] streets = data.getStreets().clone();
			Arrays.sort(streets);
			assertArrayEquals(new int[] {0, 3}, streets);
			// The drag must have stored an upper range bound between 0.5 and 0.7; 1 is the default
			// when nothing was stored.
			float to2 = GLOB.userConfig.getFloat("range2to", 1);
			assertTrue(to2 > 0.5f && to2 < 0.7f);
			RangeGameController rgc = field(screen(), "gameController");
			// The request is serialised and parsed again, so the check covers what goes out, not
			// only the model's fields.
			JsonValue sent = new JsonReader().parse(rgc.rangeGameModel.getRangeBundleRequest().toJson());
			assertEquals(2, sent.getInt("variation"));
			assertTrue(Arrays.binarySearch(streets, sent.getInt("street", 0)) >= 0);
			assertEquals(to2, sent.getFloat("to2"), 0);
			assertEquals(1, sent.getFloat("to1"), 0);

			Actor numpad = field(rgc.rangeGameView, "valueInputActor");
			Group dealer = field(rgc.rangeGameView, "dealingCardsActor");
			for (int round = 1; round <= 10; round++) {
				// The clock starts before the round is opened, so the measured duration is at
				// least the time the game counts for the answer.
				long start = System.currentTimeMillis();
				if (round == 1) {
					answer(READY, "Let's go");
				} else {
					onRenderThread(() -> tap(field(rgc.rangeGameView, "nextButtonActor"), 250, 73));
				}
				// The bundle is read only after the numpad shows, when the round's bundle is
				// current.
				waitFor(numpad::isVisible);
				RangeBundle bundle = rgc.rangeGameModel.currentRangeBundle();
				// Every second round the player answers with the 0.0 % shown, without typing.
				int typed = round % 2 == 0 ? 0 : Math.round(bundle.getEquity2() * 1000);
				on(() -> {
					type(numpad, typed == 0 ? "" : "" + typed);
					// The tap on the cards comes in the same render-thread step as the typing;
					// after it the round's result is checked.
					tap(dealer, 640, 600);
				});
				long duration = System.currentTimeMillis() - start;

				// Every board card of the bundle must be dealt as a child of the cards actor.
				assertEquals(bundle.getBoardCards().length, dealer.getChildren().size);
				assertEquals(round + "/10", text(rgc.rangeGameView, "roundsActor"));
				assertEquals(String.format("%.1f", bundle.getEquity2() * 100) + " %", text(rgc.rangeGameView, "resultEquityValueActor"));
				// For equity 0.4567 the target is 45670 thousandths of a percent, and the typed
				// 457 becomes 45700, both in ScoreTool's unit.
				int target = (int) (bundle.getEquity2() * 100000);
				int score = rgc.rangeGameModel.getTotalScore();
				// A slower answer scores less, so the score at the measured duration is the lower
				// bound and the score at zero time the upper bound.
				assertTrue("round " + round + ": " + score, ScoreTool.calc(target, typed * 100, duration) <= score && score <= ScoreTool.calc(target, typed * 100, 0));
			}
			// After the tenth round the next button returns to the selection.
			onRenderThread(() -> tap(field(rgc.rangeGameView, "nextButtonActor"), 250, 73));
			waitFor(() -> screen() instanceof RangeSelectScreen);
		} finally {
			// Returning to the main menu leaves the game where the other tests expect it.
			toMainMenu();
		}
	}

	@Test
	public void waitsForABundleThatHasNotArrivedYet() throws Exception {
		RunningGame.start();
		// The controller is built and started on the render thread, where the game's actors live.
		RangeGameController rgc = onRenderThread(() -> {
			RangeBundleRequestData data = new RangeBundleRequestData();
			data.setStreets(new int[] {0});
			data.setVariations(new int[] {1});
			RangeGameController controller = new RangeGameController(new RangeGameModel(new CurrentRoundScoreResult()), new RangeGameView());
			controller.setRangeBundleRequestData(data);
			// Starts the background loading and asks whether the player is ready.
			controller.init();
			// Right after init no bundle has arrived yet.
			assertFalse(controller.rangeGameModel.hasNext());
			// As the ready dialog's button does: the round waits for the background loading.
			controller.loadNextRiddle();
			return controller;
		});
		try {
			// The round count has already moved to 1 even though its bundle is still loading.
			assertEquals(1, rgc.rangeGameModel.currentRound());
			assertEquals("1/10", text(rgc.rangeGameView, "roundsActor"));
			// The loading goes on in the background: 9 bundles in all, one of them dealt.
			Array<?> queued = field(rgc.rangeGameModel, "rangeBundleArray");
			waitFor(() -> queued.size == 8);
		} finally {
			// The ready dialog opened by init is disposed rather than answered, since its button
			// would load a round a second time after the call by hand above.
			Window dialog = SwingUtilities.getWindowAncestor(waitForDialog(READY, "Let's go"));
			SwingUtilities.invokeAndWait(dialog::dispose);
			// The controller is put into its finish state on the render thread before the next
			// test.
			on(() -> rgc.setFinishState());
		}
	}

	/**
	 * Reads a label's text on the render thread, through the owner's field of that name.
	 */
	private static String text(Object owner, String name) throws Exception {
		return onRenderThread(() -> ((BitmapFontActor) field(owner, name)).getText().toString());
	}
}
