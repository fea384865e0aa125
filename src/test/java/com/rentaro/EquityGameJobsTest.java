/*
 * Drives the running game through RunningGame's helpers. The game starts once for the whole class,
 * so user config, road scores and achievements carry from test to test. Each test taps actors on
 * the render thread, waits for screens, reads screen fields by name through field and answers
 * dialogs by their shown text. After each test, leftover windows are closed and the game goes back
 * to the main menu.
 */
package com.rentaro;

import static com.rentaro.RunningGame.actors;
import static com.rentaro.RunningGame.answer;
import static com.rentaro.RunningGame.field;
import static com.rentaro.RunningGame.labelled;
import static com.rentaro.RunningGame.on;
import static com.rentaro.RunningGame.onRenderThread;
import static com.rentaro.RunningGame.screen;
import static com.rentaro.RunningGame.shows;
import static com.rentaro.RunningGame.tap;
import static com.rentaro.RunningGame.tapBox;
import static com.rentaro.RunningGame.toMainMenu;
import static com.rentaro.RunningGame.touch;
import static com.rentaro.RunningGame.type;
import static com.rentaro.RunningGame.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ArrayMap;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.game.equity.TrainingGameController;
import com.rentaro.app.game.result.ResultController;
import com.rentaro.app.game.road.RoadModel;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.EquityGameScreen;
import com.rentaro.app.screens.MainMenuScreen;
import com.rentaro.app.screens.PurchasePremiumScreen;
import com.rentaro.app.screens.ResultScreen;
import com.rentaro.app.screens.TrainingSelectScreen;
import com.rentaro.app.screens.road.RoadScreen;
import com.rentaro.lib.actor.LabelButtonActor;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import de.talvevex.gdxutilities.storage.StorageBundle;

/**
 * The equity game jobs played as a user plays them: taps go into the screen's input chain at the
 * actors' places, dialogs are answered with their own buttons.
 */
public class EquityGameJobsTest {

	/**
	 * Runs once for all tests, so no test starts from a fresh game.
	 */
	@BeforeClass
	public static void startGame() throws Exception {
		RunningGame.start();
	}

	@After
	public void backToMainMenu() throws Exception {
		// dialogs a failed test left open, not the inactivity dialog
		SwingUtilities.invokeAndWait(() -> {
			// This runs inside invokeAndWait, so the windows are gone before toMainMenu runs.
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && !shows(window, GLOB.language.get("inactivityMessage"))) {
					window.dispose();
				}
			}
		});
		toMainMenu();
	}

	@Test
	public void holdemRoadLevelEndsInGoldAndOpensTheNextStation() throws Exception {
		// Forcing the tutorial on makes startEquityGame answer it. The later assertion shows the
		// game switches it off once it has been shown.
		on(() -> GLOB.userConfig.putBoolean("showTutorial", true));
		// Hold'em deals two hole cards. Five right answers give gold, and Back returns to the
		// road, where the second station must now be open.
		playRoadLevel("menuHoldemChallenge", RoadTypes.HOLDEM_HvH, Achievements.HELLO_HOLDEM, 2, new boolean[] {true, true, true, true, true}, "buttonBack");
		assertFalse(GLOB.userConfig.getBoolean("showTutorial", true));
	}

	@Test
	public void omahaRoadLevelEndsInSilverAndGoesOnToTheNextStation() throws Exception {
		// three right of five: 75,000 to 93,750
		playRoadLevel("menuOmahaChallenge", RoadTypes.OMAHA_HvH, Achievements.HELLO_OMAHA, 4, new boolean[] {true, false, true, false, true}, "buttonNext");
	}

	@Test
	public void trainingPlaysTenHandsOfTheSelectionAndReturnsToIt() throws Exception {
		onRenderThread(() -> tap(button("buttonTraining")));
		waitFor(() -> screen() instanceof TrainingSelectScreen);
		TwoColumnCheckboxActor games = field(screen(), "gameSelector");
		TwoColumnCheckboxActor streets = field(screen(), "streetSelector");
		// Omaha besides Hold'em, River besides Preflop; Flop needs premium
		onRenderThread(() -> tapBox(games, 1) && tapBox(streets, 1) && tapBox(streets, 3));
		// The Flop box needs premium, so its tap raises the lock dialog, and OK leads to the
		// purchase screen.
		reply("textRemoveLockTraining", "buttonOK");
		waitFor(() -> screen() instanceof PurchasePremiumScreen);
		// Omaha and River were saved before the lock dialog, while Flop was neither saved nor
		// checked.
		assertTrue(GLOB.userConfig.getBoolean("gameSelect.Omaha", false) && GLOB.userConfig.getBoolean("streetSelect.River", false));
		assertFalse(GLOB.userConfig.getBoolean("streetSelect.Flop", false) || streets.isEnabled(3));

		onRenderThread(() -> {
			// The screen is set directly to get back from the purchase screen to the selection.
			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getTrainingSelectScreen());
			return tap(button("buttonStart"));
		});
		EquityGameController game = startEquityGame();
		// The selection screen's Start leads to the training controller, not the road's.
		assertTrue(game instanceof TrainingGameController);
		assertEquals(10, game.equityGameModel.getTotalRounds());
		for (int hand = 0; hand < 10; hand++) {
			int board = playHand(game, true).getBoardCards().length;
			// A board of 0 cards is preflop and 5 is river, so only the chosen streets were dealt.
			assertTrue("preflop or river: " + board, board == 0 || board == 5);
		}
		waitFor(() -> screen() instanceof TrainingSelectScreen);
		// Tapping the same boxes again unchecks them. The default true in the reads makes the
		// assertion pass only if both keys are stored as false.
		onRenderThread(() -> tapBox(games, 1) && tapBox(streets, 1));
		assertFalse(GLOB.userConfig.getBoolean("gameSelect.Omaha", true) || GLOB.userConfig.getBoolean("streetSelect.River", true));
	}

	@Test
	public void trainingAsksForTheQueriesOfTheSavedSelection() throws Exception {
		// The arguments follow Hold'em, Omaha, Preflop, River. Omaha with River alone asks for
		// 30008, Hold'em with Preflop alone asks for 30001, and the full selection asks for four
		// ids, both of those among them, in ascending order.
		assertArrayEquals(new int[] {30008}, trainingQueries(false, true, false, true));
		assertArrayEquals(new int[] {30001, 30004, 30005, 30008}, trainingQueries(true, true, true, true));
		assertArrayEquals(new int[] {30001}, trainingQueries(true, false, true, false));
	}

	@Test
	public void playWithoutTheServerShowsNoConnectionAndReturnsToTheMainMenu() throws Exception {
		// The block is a value-returning callable, hence the return null at its end.
		RunningGame.withServerStopped(() -> {
			onRenderThread(() -> tap(button("menuHoldemChallenge")));
			waitFor(() -> screen() instanceof RoadScreen);
			ArrayMap<RoadStations, Actor> icons = field(screen(), "iconActors");
			onRenderThread(() -> tap(icons.get(RoadStations.HOLDEM_1)) && tap(button("buttonPlay")));
			// With the server down, the game data cannot load, and the no-connection dialog's OK
			// leads to the main menu.
			reply("dialogNoConnection", "buttonOK");
			waitFor(() -> screen() instanceof MainMenuScreen);
			return null;
		});
	}

	@Test
	public void roadSavesTheScoresWhereItLoadsThem() throws Exception {
		// A fresh model on an empty bundle. Scores come only from loadUserLevelData.
		RoadModel road = new RoadModel(RoadTypes.OMAHA_HvH, new StorageBundle());
		RoadStations last = road.getRoadStations().peek();
		// The last station's score is raised by one, saved and loaded again, then restored and
		// saved, so the stored data ends as it was. With a stored 0, the load reads 1 and the
		// method returns 1.
		int saved = onRenderThread(() -> {
			road.loadUserLevelData();
			int before = road.getScore(last);
			road.setScore(last, before + 1);
			road.saveUserLevelData();
			road.loadUserLevelData();
			int loaded = road.getScore(last);
			road.setScore(last, before);
			road.saveUserLevelData();
			return loaded - before;
		});
		assertEquals(1, saved);
	}

	/**
	 * Plays the road's first station, each hand right or far off as given, checks the result, the
	 * stored best score, the credit and the second station, then goes on with Back or Next.
	 */
	private static void playRoadLevel(String menu, RoadTypes road, Achievements hello, int holeCards, boolean[] answers, String onwards) throws Exception {
		// Used only for the station list and their levels; the screen keeps its own model.
		RoadModel roadModel = new RoadModel(road, new StorageBundle());
		RoadStations first = roadModel.getRoadStations().get(0);
		RoadStations second = roadModel.getRoadStations().get(1);
		onRenderThread(() -> tap(button(menu)));
		waitFor(() -> screen() instanceof RoadScreen);
		ArrayMap<RoadStations, Actor> icons = field(screen(), "iconActors");
		// tap returns whether the tap landed; the ternary then looks for Play. A locked station
		// opens the locked popup instead, so no Play button is found and the result is null.
		assertNull("second locked", onRenderThread(() -> tap(icons.get(second)) ? button("buttonPlay") : null));
		onRenderThread(() -> tap(field(field(screen(), "lockedLevelDetailsPopup"), "closeButton")) && tap(icons.get(first)) && tap(button("buttonPlay")));

		EquityGameController game = startEquityGame();
		// Each entry of answers is played as one round.
		assertEquals(answers.length, game.equityGameModel.getTotalRounds());
		boolean gold = true;
		for (boolean right : answers) {
			assertEquals(holeCards, playHand(game, right).getHeroCards().length);
			// Gold is expected only when every hand is right.
			gold &= right;
		}
		// The wait also needs the Back button, so the result view is built before its fields are
		// read.
		waitFor(() -> screen() instanceof ResultScreen && button("buttonBack") != null);
		ResultController result = field(screen(), "resultController");
		int score = result.resultModel.getTotalScore();
		assertEquals(game.equityGameModel.getTotalScore(), score);
		// Both road tests reach silver. The score must reach gold exactly when every answer was
		// right.
		assertTrue(score + "", score >= first.getLevel().getSilver() && gold == score >= first.getLevel().getGold());
		Object medals = field(result.resultView, "resultActor");
		assertTrue(((Actor) field(medals, "coinBronze")).isVisible() && ((Actor) field(medals, "coinSilver")).isVisible());
		assertEquals(gold, ((Actor) field(medals, "coinGold")).isVisible());
		assertNull(button("buttonAgain"));
		// The best score is stored in sb.levelData under the level's name, and here equals this
		// run's score.
		assertEquals(score, (int) GLOB.userConfig.getJson("sb.levelData", null, StorageBundle.class).getInteger(first.getLevel().toString(), 0));
		// The achievement's value is 1 after this first played level.
		assertEquals(1, GLOB.context.getAchievementManager().getAchievement(hello.toString()).getAchievedValue());

		onRenderThread(() -> tap(button(onwards)));
		if (onwards.equals("buttonNext")) {
			// Next starts the second station's game straight away.
			assertEquals(second.getLevel(), startEquityGame().equityGameModel.getLevel());
		} else {
			waitFor(() -> screen() instanceof RoadScreen);
			assertNotNull("second open", onRenderThread(() -> tap(icons.get(second)) ? button("buttonPlay") : null));
		}
	}

	/**
	 * Waits for the game screen and answers the tutorial, when it shows, and the ready dialog.
	 */
	private static EquityGameController startEquityGame() throws Exception {
		waitFor(() -> screen() instanceof EquityGameScreen);
		// This reads the flag with the same default the game uses, to know whether the tutorial
		// dialog will show.
		if (onRenderThread(() -> GLOB.userConfig.getBoolean("showTutorial", true))) {
			reply("textMessageTutorial", "buttonGotIt");
		}
		reply("textAreYouReadyToPlay", "buttonLetsGo");
		return field(screen(), "gameController");
	}

	/**
	 * Types the hand's equity, or one 50 % off, on the numpad, submits it with a tap on the cards
	 * and goes on with Next.
	 */
	private static Equilation playHand(EquityGameController game, boolean right) throws Exception {
		Actor numpad = field(game.gameView, "valueInputActor");
		waitFor(() -> numpad.isVisible() && numpad.isTouchable());
		Equilation hand = game.equityGameModel.getCurrentEquilation();
		// A heroEquity of 45670 gives 457; a wrong answer types (457 + 500) % 1000 = 957.
		int tenths = Math.round(hand.getHeroEquity() / 100f);
		int before = game.equityGameModel.getTotalScore();
		// A key pressed, then dragged off the numpad's side before the release, enters nothing.
		on(() -> {
			touch(numpad, numpad.getWidth() - 20, 20, 0);
			touch(numpad, numpad.getWidth() + 40, 20, 1);
			touch(numpad, numpad.getWidth() + 40, 20, 2);
			type(numpad, Integer.toString(right ? tenths : (tenths + 500) % 1000));
		});
		// A tap on the dealt cards submits the typed value.
		onRenderThread(() -> tap(field(game.gameView, "dealingCardsActor")));
		waitFor(() -> button("buttonNext") != null);
		// A training model's total is taken as it is, while a road game's gain is measured from
		// the total before the hand.
		int score = onRenderThread(() -> game.equityGameModel.getTotalScore()) - (game instanceof TrainingGameController ? 0 : before);
		// A right value must score over 20000 and one 50 % off under 100.
		assertTrue("hand scored " + score, right ? score > 20000 : score < 100);
		onRenderThread(() -> tap(button("buttonNext")));
		return hand;
	}

	/**
	 * Saves the selection (Hold'em, Omaha, Preflop, River), taps Start and reads the query ids
	 * handed on, leaving before the load screen sends them.
	 */
	private static int[] trainingQueries(boolean... selection) throws Exception {
		// The key order matches the order of the selection arguments.
		String[] keys = {"gameSelect.Holdem", "gameSelect.Omaha", "streetSelect.Preflop", "streetSelect.River"};
		return onRenderThread(() -> {
			for (int i = 0; i < keys.length; i++) {
				GLOB.userConfig.putBoolean(keys[i], selection[i]);
			}
			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getTrainingSelectScreen());
			// Start, the read of queryIds and the switch to the main menu all run in this one
			// render-thread call, with no frame rendered between them.
			tap(button("buttonStart"));
			int[] queries = field(GLOB.context.getScreenManager().getLoadTrainingGameDataScreen(), "queryIds");
			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
			return queries;
		});
	}

	/**
	 * The first button with the label shown on a stage of the input chain, or null. On the render
	 * thread.
	 */
	private static LabelButtonActor button(String key) {
		// The input processor is taken to be a multiplexer. Only its Stage processors are
		// searched, and the others give an empty list.
		for (InputProcessor stage : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors()) {
			for (Actor button : stage instanceof Stage ? actors((Stage) stage, labelled(key)) : new ArrayList<Actor>()) {
				// Buttons inside a hidden group or dialog are skipped, and the first visible match
				// wins, in multiplexer order.
				if (button.ascendantsVisible()) {
					return (LabelButtonActor) button;
				}
			}
		}
		return null;
	}

	/**
	 * Answers the dialog with the message of the key with its button of the key.
	 */
	private static void reply(String messageKey, String buttonKey) throws Exception {
		// Both keys are looked up in the current language, so the dialog and button are matched by
		// the text they show.
		answer(GLOB.language.get(messageKey), GLOB.language.get(buttonKey));
	}
}
