package com.rentaro.app.game.range;

import static com.rentaro.RunningGame.onRenderThread;
import static com.rentaro.RunningGame.screen;
import static com.rentaro.RunningGame.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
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

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RangeGameTest {

	@Test
	public void playsTenRoundsOfTheSelectionAndReturnsToIt() throws Exception {
		RunningGame.start();
		try {
			onRenderThread(() -> tap(field(screen(), "menuRangesButton"), 432, 72));
			waitFor(() -> screen() instanceof RangeSelectScreen);
			Object select = screen();
			// Omaha, River besides the preset Preflop, and the hero's range cut to about 0.6.
			onRenderThread(() -> {
				tap(field(select, "gameSelector"), 815, 73);
				tap(field(select, "streetSelector"), 815, 73);
				Actor handle = field(field(select, "rangeSelectActor2"), "pickButtonRight");
				touch(handle, 45, 0);
				touch(handle, -355, 1);
				touch(handle, -355, 2);
				return tap(field(select, "startButton"), 250, 73);
			});
			waitFor(() -> screen() instanceof RangeGameScreen);

			RangeBundleRequestData data = GLOB.context.getScreenManager().getLoadRangeGameDataScreen().getRangeBundleRequestData();
			int[] streets = data.getStreets().clone();
			Arrays.sort(streets);
			assertArrayEquals(new int[] {0, 3}, streets);
			float to2 = GLOB.userConfig.getFloat("range2to", 1);
			assertTrue(to2 > 0.5f && to2 < 0.7f);
			RangeGameController rgc = field(screen(), "gameController");
			JsonValue sent = new JsonReader().parse(rgc.rangeGameModel.getRangeBundleRequestData().toJson());
			assertEquals(2, sent.getInt("variation"));
			assertTrue(Arrays.binarySearch(streets, sent.getInt("street", 0)) >= 0);
			assertEquals(to2, sent.getFloat("to2"), 0);
			assertEquals(1, sent.getFloat("to1"), 0);

			Actor numpad = field(rgc.rangeGameView, "valueInputActor");
			Group dealer = field(rgc.rangeGameView, "dealingCardsActor");
			for (int round = 1; round <= 10; round++) {
				long start = System.currentTimeMillis();
				if (round == 1) {
					AbstractButton ready = dialogButton("Let's go");
					SwingUtilities.invokeAndWait(ready::doClick);
				} else {
					onRenderThread(() -> tap(field(rgc.rangeGameView, "nextButtonActor"), 250, 73));
				}
				waitFor(numpad::isVisible);
				RangeBundle bundle = rgc.rangeGameModel.currentRangeBundle();
				// Every second round the player answers with the 0.0 % shown, without typing.
				int typed = round % 2 == 0 ? 0 : Math.round(bundle.getEquity2() * 1000);
				onRenderThread(() -> {
					for (char digit : (typed == 0 ? "" : "" + typed).toCharArray()) {
						int key = digit == '0' ? 4 : digit <= '5' ? digit - '1' + 6 : digit - '6';
						tap(numpad, (key % 6 + 0.5f) * 189.33f, (key / 6 + 0.5f) * 190);
					}
					return tap(dealer, 640, 600);
				});
				long duration = System.currentTimeMillis() - start;

				assertEquals(bundle.getBoardCards().length, dealer.getChildren().size);
				assertEquals(round + "/10", text(rgc.rangeGameView, "roundsActor"));
				assertEquals(String.format("%.1f", bundle.getEquity2() * 100) + " %", text(rgc.rangeGameView, "resultEquityValueActor"));
				int target = (int) (bundle.getEquity2() * 100000);
				int score = rgc.rangeGameModel.getTotalScore();
				assertTrue("round " + round + ": " + score, ScoreTool.calc(target, typed * 100, duration) <= score && score <= ScoreTool.calc(target, typed * 100, 0));
			}
			onRenderThread(() -> tap(field(rgc.rangeGameView, "nextButtonActor"), 250, 73));
			waitFor(() -> screen() instanceof RangeSelectScreen);
		} finally {
			onRenderThread(() -> {
				GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
				return null;
			});
		}
	}

	@Test
	public void waitsForABundleThatHasNotArrivedYet() throws Exception {
		RunningGame.start();
		RangeGameController rgc = onRenderThread(() -> {
			RangeBundleRequestData data = new RangeBundleRequestData();
			data.setStreets(new int[] {0});
			data.setVariations(new int[] {1});
			RangeGameController controller = new RangeGameController(new RangeGameModel(new CurrentRoundScoreResult()), new RangeGameView());
			controller.setRangeBundleRequestData(data);
			// Starts the background loading and asks whether the player is ready.
			controller.init();
			assertFalse(controller.rangeGameModel.hasNext());
			// As the ready dialog's button does: the round waits for the background loading.
			controller.loadNextRiddle();
			return controller;
		});
		try {
			assertEquals(1, rgc.rangeGameModel.currentRound());
			assertEquals("1/10", text(rgc.rangeGameView, "roundsActor"));
			// The loading goes on in the background: 9 bundles in all, one of them dealt.
			Array<?> queued = field(rgc.rangeGameModel, "rangeBundleArray");
			waitFor(() -> queued.size == 8);
		} finally {
			Window dialog = SwingUtilities.getWindowAncestor(dialogButton("Let's go"));
			SwingUtilities.invokeAndWait(dialog::dispose);
			onRenderThread(() -> {
				rgc.setFinishState();
				return null;
			});
		}
	}

	/** A press and release at a point of the actor, handed to the game's input as a click is. */
	private static Object tap(Actor actor, float x, float y) {
		touch(actor, x, y, 0);
		touch(actor, x, y, 2);
		return null;
	}

	private static void touch(Actor actor, float x, int phase) {
		touch(actor, x, actor.getHeight() / 2, phase);
	}

	/** Phase 0 down, 1 dragged, 2 up, at a point in the actor's coordinates. */
	private static void touch(Actor actor, float x, float y, int phase) {
		Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
		int sx = Math.round(point.x), sy = Math.round(point.y);
		InputProcessor input = Gdx.input.getInputProcessor();
		if (phase == 0) {
			input.touchDown(sx, sy, 0, 0);
		} else if (phase == 1) {
			input.touchDragged(sx, sy, 0);
		} else {
			input.touchUp(sx, sy, 0, 0);
		}
	}

	private static String text(Object owner, String name) throws Exception {
		return onRenderThread(() -> ((BitmapFontActor) field(owner, name)).getText().toString());
	}

	/** Waits until a stand-in dialog with the button shows. */
	private static AbstractButton dialogButton(String label) throws Exception {
		AtomicReference<AbstractButton> found = new AtomicReference<>();
		for (long end = System.currentTimeMillis() + 30000; found.get() == null && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					found.compareAndSet(null, window.isShowing() ? find(window, label) : null);
				}
			});
		}
		assertTrue("No dialog with " + label, found.get() != null);
		return found.get();
	}

	private static AbstractButton find(Container container, String label) {
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			AbstractButton button = child instanceof Container ? find((Container) child, label) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// in a superclass
			}
		}
	}
}
