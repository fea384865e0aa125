/*
 * Drives the main-menu jobs through the game's input chain and dialogs, then checks the rules
 * behind them directly. Before each test the game is on the main menu, and the intents resolver is
 * swapped for a recorder that appends to the shared calls list; after each test it is restored.
 * Other platform parts are swapped the same way inside single tests and put back in finally
 * blocks. The last tests build objects directly: a screen stack, an achievement, and the static
 * helpers at the end that find actors, build recorders and fake purchases.
 */
package com.rentaro.lib.screen;

import static com.rentaro.RunningGame.actors;
import static com.rentaro.RunningGame.answer;
import static com.rentaro.RunningGame.dialogButton;
import static com.rentaro.RunningGame.field;
import static com.rentaro.RunningGame.labelled;
import static com.rentaro.RunningGame.on;
import static com.rentaro.RunningGame.onRenderThread;
import static com.rentaro.RunningGame.screen;
import static com.rentaro.RunningGame.tap;
import static com.rentaro.RunningGame.tapBox;
import static com.rentaro.RunningGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.IAP;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rentaro.RunningGame;
import com.rentaro.app.achievements.Achievement;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.actors.AchievementListItemActor;
import com.rentaro.app.actors.BitmapFontActor;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;
import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.app.osrelated.apprating.AppRatingResolverIF;
import com.rentaro.app.osrelated.intents.IntentsIF;
import com.rentaro.app.osrelated.share.ShareResolverIF;
import com.rentaro.app.screens.AchievementScreen;
import com.rentaro.app.screens.MainMenuScreen;
import com.rentaro.app.screens.PurchasePremiumScreen;
import com.rentaro.lib.actor.ActorManager;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.audioplayer.AudioPlayer;
import com.rentaro.lib.loadservice.PurchaseSystemLoadService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The menu jobs as a user does them, then the rules they rest on. Taps and keys go in through the
 * game's input chain, dialogs are answered with their buttons, and platform classes are swapped
 * for recorders meanwhile.
 */
public class MenuJobsTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<String>();
	/**
	 * The game's own resolver, restored after each test.
	 */
	private IntentsIF intents;

	/**
	 * The recorder is installed before the main menu is shown, so taps in the test reach it.
	 */
	@Before
	public void toMainMenu() throws Exception {
		RunningGame.start();
		intents = GLOB.context.getIntentsResolver();
		GLOB.context.setIntentsResolver(recorder(IntentsIF.class, calls));
		RunningGame.toMainMenu();
	}

	/**
	 * Runs even when a test fails, so a recorder never outlives its test.
	 */
	@After
	public void restore() throws Exception {
		GLOB.context.setIntentsResolver(intents);
		RunningGame.toMainMenu();
	}

	@Test
	public void achievementIconListsTheRowsAndAReachedOneShowsItsBannerOnTheNextScreen() throws Exception {
		AchievementUnlockActor banner = GLOB.context.getActorManager().getAchievementUnlockActor();
		// Banners still queued by the games that other tests played are dropped once none is on screen.
		waitFor(() -> {
			if (banner.currentState == banner.hiddenState) {
				banner.achievementsToUnlock.clear();
			}
			return banner.achievementsToUnlock.size == 0;
		});
		on(() -> {
			// The value is added and the icon tapped in one render-thread step, so the unlock is
			// queued before the achievement screen appears.
			GLOB.context.getAchievementManager().addAchievedValue(Achievements.ROUNDERS.toString(), 100);
			tap(find(StageIdentifier.CONTENT, drawing("achievemenIcon")));
		});
		waitFor(() -> screen() instanceof AchievementScreen && banner.currentState == banner.holdState);
		// The banner must sit on the new screen's overlay stage.
		assertSame(((GameScreen) screen()).getStage(StageIdentifier.OVERLAY), banner.getStage());
		assertEquals("Rounders", banner.title.getText().toString());
		// One list item for each of the 19 achievements.
		assertEquals(19, all(StageIdentifier.CONTENT, a -> a instanceof AchievementListItemActor).size());
		// find fails unless exactly one label reads the full progress.
		find(StageIdentifier.CONTENT, a -> a instanceof BitmapFontActor && "100 / 100".equals(((BitmapFontActor) a).getText().toString()));
	}

	@Test
	public void gearOpensTheSettingsWhoseChoicesAreSavedAndUsedForTheNextCards() throws Exception {
		SettingsMenuActor menu = GLOB.context.getActorManager().getSettingsOverlayActor();
		// The dealing actor is fetched on the render thread; the same instance deals both test
		// hands.
		DealingCardsActor dealer = onRenderThread(() -> GLOB.context.getActorManager().getDealingCardsActor());
		on(() -> tap(GLOB.context.getActorManager().getSettingsToggleActor()));
		waitFor(() -> menu.currentState == menu.visibleState);
		on(() -> {
			// Presses the right-hand boxes of the settings rows at heights 1350 and 1200.
			tapBox(row(1350), 1);
			tapBox(row(1200), 1);
			// Box 0 of this selector turns analytics on, as the preference check below confirms.
			tapBox(menu.gaSelector, 0);
			tap(find(StageIdentifier.OVERLAY, labelled("textImprint")));
			tap(find(StageIdentifier.OVERLAY, labelled("textPrivacyPolice")));
			// This tap comes before a purchase manager is set, so it adds nothing to the list.
			tap(find(StageIdentifier.OVERLAY, labelled("textPurchaseRestore")));
			// The recorder answers true to installed, so restoring goes on to purchaseRestore.
			PurchaseSystem.setManager(recorder(PurchaseManager.class, calls));
			tap(find(StageIdentifier.OVERLAY, labelled("textPurchaseRestore")));
			// Cleared again so no later code sees the recorder.
			PurchaseSystem.setManager(null);
		});
		assertEquals(Arrays.asList("openUrl [https://app-legal.example/impressum/]", "openUrl [https://app-legal.example/datenschutz/]", "installed", "purchaseRestore"), calls);
		assertTrue(GLOB.userConfig.getBoolean("settings.4Color") && GLOB.userConfig.getBoolean("googleAnalyticsIsAllowed"));
		assertEquals(1, GLOB.userConfig.getInt("settings.deck"));
		// The card dealt with the new settings must use the deck1 drawable; after the reset below
		// the same card uses deck0.
		assertSame(GLOB.assets.getDrawableAsset("deck1_card53"), onRenderThread(() -> drawn(dealt(dealer))));

		// Resets every choice made above and closes the menu with the gear.
		on(() -> {
			tapBox(row(1350), 0);
			tapBox(row(1200), 0);
			tapBox(menu.gaSelector, 1);
			tap(GLOB.context.getActorManager().getSettingsToggleActor());
		});
		waitFor(() -> menu.currentState == menu.hiddenState);
		// The default is true, so false proves a stored false.
		assertFalse(GLOB.userConfig.getBoolean("googleAnalyticsIsAllowed", true));
		assertSame(GLOB.assets.getDrawableAsset("deck0_card27"), onRenderThread(() -> drawn(dealt(dealer))));
	}

	@Test
	public void soundToggleFlipsItsPictureAndSilencesTheAudioPlayer() throws Exception {
		Actor toggle = GLOB.context.getActorManager().getSoundToggleActor();
		// Recorded calls show the volume each play passes on.
		Sound sound = recorder(Sound.class, calls);
		on(() -> {
			tap(toggle);
			// Playing right after muting must pass volume 0.0.
			GLOB.context.getAudioPlayer().play(sound);
		});
		assertSame(GLOB.assets.getDrawableAsset("buttonSoundOff"), drawn(toggle));
		assertEquals(0, GLOB.userConfig.getInt("volume.sound"));
		on(() -> {
			tap(toggle);
			GLOB.context.getAudioPlayer().play(sound, 0.5f);
		});
		assertSame(GLOB.assets.getDrawableAsset("buttonSoundOn"), drawn(toggle));
		// Unmuted, the given 0.5 passes through unchanged.
		assertEquals(Arrays.asList("play [0.0]", "play [0.5]"), calls);
	}

	@Test
	public void chipButtonCyclesItsChipsWithItsSoundAndKeepsTheChipForTheNextStart() throws Exception {
		String[] chips = { "chipBlue", "chipRed", "chipYellow" };
		AudioPlayer player = GLOB.context.getAudioPlayer();
		// Records only whether each played sound is the chip click.
		GLOB.context.setAudioPlayer(new AudioPlayer(GLOB.context) {
			@Override
			public void play(Sound sound, float volume) {
				calls.add(sound == GLOB.assets.getSound("mysBtnClick") ? "mysBtnClick" : "other");
			}
		});
		try {
			for (int i = 0; i < 3; i++) {
				Actor chip = GLOB.context.getActorManager().getMysteriousButtonActor();
				// The index wraps: after chip 2 comes chip 0.
				int next = (GLOB.context.getActorManager().getMysteriousButtonActor().getCurrentIndex() + 1) % 3;
				on(() -> tap(chip));
				assertSame(GLOB.assets.getDrawableAsset(chips[next]), drawn(chip));
				// A fresh ActorManager reads the stored index, showing the choice persists for the
				// next start.
				assertEquals(next, (int) onRenderThread(() -> new ActorManager(GLOB.context).getMysteriousButtonActor().getCurrentIndex()));
			}
		} finally {
			// The game's own audio player is put back even when an assertion fails.
			GLOB.context.setAudioPlayer(player);
		}
		assertEquals(Arrays.asList("mysBtnClick", "mysBtnClick", "mysBtnClick"), calls);
	}

	@Test
	public void shareIconHandsTheInviteToTheShareResolver() throws Exception {
		ShareResolverIF resolver = GLOB.context.getShareResolver();
		GLOB.context.setShareResolver(recorder(ShareResolverIF.class, calls));
		try {
			on(() -> tap(find(StageIdentifier.CONTENT, drawing("shareIcon"))));
		} finally {
			GLOB.context.setShareResolver(resolver);
		}
		// The invite is built with text, title and subject first, then initialised and shown.
		assertEquals(Arrays.asList("setText [Train your poker skills with me!]", "setTitle [Invite friends]", "setSubject [Poker training]", "init", "showShareList"), calls);
	}

	@Test
	public void feedbackCycleLeadsToTheRatingOrToAMail() throws Exception {
		AppRatingResolverIF rating = GLOB.context.getAppRatingResolver();
		GLOB.context.setAppRatingResolver(recorder(AppRatingResolverIF.class, calls));
		try {
			// Six starts and three days plus one second after the first start is just past the
			// rule's limits.
			assertTrue(askedForRating(6, 3 * 86400 + 1, true));
			answer("Do you like this poker trainer?", "Yes!");
			answer("Great! Would you rate the app in the store?", "Sure");
			// Dialog answers run apart from the test, so it waits until the recorder has seen the
			// call.
			waitFor(() -> calls.size() == 1);
			assertTrue(askedForRating(6, 3 * 86400 + 1, true));
			answer("Do you like this poker trainer?", "Not really");
			answer("Would you tell us what we can improve?", "Sure");
			waitFor(() -> calls.size() == 2);
		} finally {
			GLOB.context.setAppRatingResolver(rating);
		}
		assertEquals(Arrays.asList("callRatingProcess", "sendEmail [feedback@mail.example, Equity Battle Feedback, null]"), calls);
		// After either answer the rating question is switched off.
		assertFalse(GLOB.userConfig.getBoolean("settings.apprating.show", true));
	}

	@Test
	public void ratingIsAskedOnlyFromSixStartsThreeDaysAfterTheFirstWhileSwitchedOn() throws Exception {
		// Each case misses one condition: five starts, two days, or switched off.
		assertFalse(askedForRating(5, 4 * 86400, true));
		assertFalse(askedForRating(6, 2 * 86400, true));
		assertFalse(askedForRating(6, 4 * 86400, false));
	}

	@Test
	public void premiumButtonAndLocksOpenThePurchaseScreenWhoseBuyGoesToThePurchaseSystem() throws Exception {
		on(() -> tap(find(StageIdentifier.CONTENT, labelled("menuGetPremium"))));
		waitFor(() -> screen() instanceof PurchasePremiumScreen);
		on(() -> tap(find(StageIdentifier.CONTENT, labelled("menuBuyNow"))));
		// With no purchase manager the buy shows this dialog and the purchase screen stays.
		answer("Purchases are not available on this device.", "OK");
		assertTrue(onRenderThread(() -> screen()) instanceof PurchasePremiumScreen);
		on(() -> {
			// The recorder answers installed with true, so purchase is then called with the
			// premium product identifier.
			PurchaseSystem.setManager(recorder(PurchaseManager.class, calls));
			tap(find(StageIdentifier.CONTENT, labelled("menuBuyNow")));
			PurchaseSystem.setManager(null);
			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getTrainingSelectScreen());
			// The first lock icon on the training selection leads to the purchase screen through a
			// dialog.
			tap(all(StageIdentifier.CONTENT, drawing("lockIcon")).get(0));
		});
		assertEquals(Arrays.asList("installed", "purchase [" + GLOB.userConfig.getString("prodcut.premium.identifier") + "]"), calls);
		answer("Get the premium version to unlock this training.", "OK");
		waitFor(() -> screen() instanceof PurchasePremiumScreen);
		assertFalse(PremiumCheck.hasPurchasedPremium());
	}

	/** The observer's answers, got by letting the game install it into a store of the tests. */
	@Test
	public void purchaseObserverUnlocksPremiumForThePremiumProductAlone() throws Exception {
		// Whatever store method is called first, its first argument is taken as the observer.
		PurchaseObserver[] observer = new PurchaseObserver[1];
		IAP.store = (PurchaseManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PurchaseManager.class }, (proxy, method, args) -> {
			observer[0] = (PurchaseObserver) args[0];
			return null;
		});
		Application app = Gdx.app;
		on(() -> {
			// The application reports Android during the load service's run, so it sets up
			// IAP.store with the observer.
			Gdx.app = posing(app, "getType", Application.ApplicationType.Android, calls);
			try {
				new PurchaseSystemLoadService().execute();
			} finally {
				Gdx.app = app;
				// Gdx.app and the purchase manager are reset even when the load service throws.
				PurchaseSystem.setManager(null);
			}
		});
		String premium = GLOB.userConfig.getString("prodcut.premium.identifier");
		try {
			// A purchase of another product fails just like a cancel or an error.
			on(() -> observer[0].handlePurchase(bought("another")));
			answer("The purchase failed. Please try again later.", "OK");
			on(() -> observer[0].handleRestore(new Transaction[0]));
			answer("No purchases found to restore.", "OK");
			on(() -> observer[0].handleRestoreError(new Exception()));
			answer("Your purchases could not be restored.", "OK");
			on(() -> observer[0].handlePurchaseCanceled());
			answer("The purchase failed. Please try again later.", "OK");
			on(() -> observer[0].handlePurchaseError(new Exception()));
			answer("The purchase failed. Please try again later.", "OK");
			assertTrue(onRenderThread(() -> screen()) instanceof PurchasePremiumScreen);
			assertFalse(PremiumCheck.hasPurchasedPremium());

			on(() -> observer[0].handlePurchase(bought(premium)));
			answer("Thank you for your purchase!", "OK");
			assertTrue(PremiumCheck.hasPurchasedPremium() && onRenderThread(() -> screen()) instanceof MainMenuScreen);
			// Premium is cleared so the restore below must set it again.
			GLOB.userConfig.putBoolean("hasPurchasedAppFree", false);
			on(() -> observer[0].handleRestore(new Transaction[] { bought(premium) }));
			answer("Your purchases were restored.", "OK");
			assertTrue(PremiumCheck.hasPurchasedPremium());
		} finally {
			// Clears premium for the other tests even when a check fails.
			GLOB.userConfig.putBoolean("hasPurchasedAppFree", false);
		}
	}

	@Test
	public void escapeGoesBackAndOnTheMainMenuWarnsThenExits() throws Exception {
		on(() -> tap(find(StageIdentifier.CONTENT, drawing("achievemenIcon"))));
		waitFor(() -> screen() instanceof AchievementScreen);
		// The key goes through the game's input processor, as from the keyboard.
		on(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
		waitFor(() -> screen() instanceof MainMenuScreen);
		Application app = Gdx.app;
		on(() -> {
			// exit is recorded and answers null instead of closing the window.
			Gdx.app = posing(app, "exit", null, calls);
			try {
				// The first press shows the exit warning; the second exits.
				Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE);
				Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE);
			} finally {
				Gdx.app = app;
			}
		});
		assertEquals(Arrays.asList("showToast [Press back again to exit, 0]", "exit"), calls);
	}

	@Test
	public void backGoesToTheLatestValidScreenBelowTheTopOrElseToTheBottomOne() throws Exception {
		// The screens are built on the render thread; false or true marks each as a valid back
		// screen.
		GameScreen[] screens = onRenderThread(() -> new GameScreen[] { stacked(false), stacked(true), stacked(false), stacked(true) });
		ScreenStack stack = new ScreenStack();
		for (GameScreen screen : screens) {
			stack.addScreen(screen);
		}
		// With stack 0 to 3, screens[1] is the latest valid screen below the top.
		assertSame(screens[1], stack.getBackScreen());
		// The test expects re-adding screens[1] to leave no valid screen below it, so back falls
		// to the bottom screen, screens[0].
		stack.addScreen(screens[1]);
		assertSame(screens[0], stack.getBackScreen());
		// screens[3] on top of screens[1] gives screens[1] again.
		stack.addScreen(screens[3]);
		assertSame(screens[1], stack.getBackScreen());
	}

	@Test
	public void inactivityPausesBehindADialogWhoseButtonResumes() throws Exception {
		// The static timestamp is in seconds; setting it 121 seconds back makes the player look
		// idle.
		Field last = Class.forName("com.rentaro.inactivity.InactivityHandler").getDeclaredField("lastActivityTimestamp");
		last.setAccessible(true);
		last.setLong(null, System.currentTimeMillis() / 1000 - 121);
		// The pause shows as rendering that is no longer continuous.
		waitFor(() -> !Gdx.graphics.isContinuousRendering());
		answer("The game was paused because of inactivity.", "Continue");
		waitFor(() -> Gdx.graphics.isContinuousRendering());
	}

	@Test
	public void achievementProgressIsClampedAndUnlocksOnceOnTheCrossing() {
		// The achievement needs 10, and its unlock is recorded in the calls list.
		Achievement added = new Achievement(10, "A") {
			@Override
			public void unlockProcess() {
				calls.add(getIdentifier());
			}
		};
		added.addValue(4);
		assertFalse(added.isUnlocked());
		// 4 + 20 passes 10: the value stops at 10 and the achievement unlocks; the further 1
		// changes nothing.
		added.addValue(20);
		added.addValue(1);
		assertEquals(10, added.getAchievedValue());
		// A set value is capped at 10 as well.
		added.setAchievedValue(15);
		assertEquals(10, added.getAchievedValue());
		// Lowering the value keeps the achievement unlocked, and its unlock ran exactly once.
		added.setAchievedValue(3);
		assertEquals(3, added.getAchievedValue());
		assertTrue(added.isUnlocked());
		assertEquals(Arrays.asList("A"), calls);
	}

	/** Shows the main menu with these start figures; true when it asked whether the game is liked. */
	static boolean askedForRating(int starts, long secondsSinceFirstStart, boolean show) throws Exception {
		// Timestamps are in seconds since the epoch.
		GLOB.userConfig.putInt("numberOfAppStars", starts);
		GLOB.userConfig.putLong("firstAppStartTimestamp", System.currentTimeMillis() / 1000 - secondsSinceFirstStart);
		GLOB.userConfig.putBoolean("settings.apprating.show", show);
		RunningGame.toMainMenu();
		// The count goes back to 1 so later visits to the main menu do not ask.
		GLOB.userConfig.putInt("numberOfAppStars", 1);
		AbstractButton[] found = new AbstractButton[1];
		// Read on the Swing thread right away: null means the question did not show.
		SwingUtilities.invokeAndWait(() -> found[0] = dialogButton("Do you like this poker trainer?", "Yes!"));
		return found[0] != null;
	}

	static GameScreen stacked(boolean validBackscreen) {
		// The null argument is enough for the back-stack checks.
		return new GameScreen(null) {
			@Override
			public boolean isValidBackscreen() {
				return validBackscreen;
			}
		};
	}

	static Transaction bought(String identifier) {
		Transaction transaction = new Transaction();
		transaction.setIdentifier(identifier);
		return transaction;
	}

	/** Deals a hand whose last hero card is 27 and returns that card. */
	static Actor dealt(DealingCardsActor dealer) {
		// The board is empty, so the last child dealt is the hero's second card.
		Equilation hand = new Equilation();
		hand.setHeroCards(new int[] { 1, 27 });
		hand.setVillainCards(new int[] { 2, 3 });
		hand.setBoardCards(new int[0]);
		dealer.setEquilation(hand);
		return dealer.getChildren().peek();
	}

	/** An implementation of the interface noting each call as "name [arguments]"; it answers yes. */
	static <T> T recorder(Class<T> type, List<String> calls) {
		// Return values: 0L for long, true for boolean, otherwise null, so installed answers true
		// and void methods return nothing.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
			return method.getReturnType() == long.class ? 0L : method.getReturnType() == boolean.class ? true : null;
		}));
	}

	/** The running application, but the named method is noted and answered with the given value. */
	static Application posing(Application app, String name, Object answer, List<String> calls) {
		// Any other method is forwarded to the real application.
		return (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class }, (proxy, method, args) -> {
			if (!method.getName().equals(name)) {
				return method.invoke(app, args);
			}
			calls.add(name);
			return answer;
		});
	}

	static List<Actor> all(StageIdentifier stage, Predicate<Actor> which) {
		// Searches the current screen, which must be a GameScreen.
		return actors(((GameScreen) screen()).getStage(stage), which);
	}

	static Actor find(StageIdentifier stage, Predicate<Actor> which) {
		List<Actor> found = all(stage, which);
		// Exactly one match is required, so an ambiguous predicate fails the test.
		assertEquals(1, found.size());
		return found.get(0);
	}

	/** The settings row of checkboxes at this height. */
	static TwoColumnCheckboxActor row(float y) {
		// Rows are told apart by exact height.
		return (TwoColumnCheckboxActor) find(StageIdentifier.OVERLAY, actor -> actor instanceof TwoColumnCheckboxActor && actor.getY() == y);
	}

	static Predicate<Actor> drawing(String key) {
		// Compares by identity with the loaded asset.
		return actor -> actor instanceof TextureActor && drawn(actor) == GLOB.assets.getDrawableAsset(key);
	}

	static Object drawn(Actor actor) {
		// Read by reflection, as the actors keep their drawable in that field.
		return field(actor, "abstractDrawableAsset");
	}
}
