/*
 * Creates each app screen lazily on first request and then returns the same instance for the life
 * of the manager. Every getter follows one pattern: if its field is null, construct the screen
 * with the game from the ApplicationContext, keep it in that field and append it to the screens
 * array. That array records only the screens actually created, in creation order, and dispose
 * walks it to free them.
 */
package com.rentaro.lib.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.screens.AchievementScreen;
import com.rentaro.app.screens.EquityGameScreen;
import com.rentaro.app.screens.LoadLevelGameDataScreen;
import com.rentaro.app.screens.LoadRangeGameDataScreen;
import com.rentaro.app.screens.LoadTrainingGameDataScreen;
import com.rentaro.app.screens.MainMenuScreen;
import com.rentaro.app.screens.PurchasePremiumScreen;
import com.rentaro.app.screens.RangeGameScreen;
import com.rentaro.app.screens.RangeSelectScreen;
import com.rentaro.app.screens.ResultScreen;
import com.rentaro.app.screens.TrainingSelectScreen;
import com.rentaro.app.screens.road.HoldemRoadScreen;
import com.rentaro.app.screens.road.OmahaRoadScreen;
import com.rentaro.lib.context.ApplicationContext;

public class ScreenManager implements ScreenManagerIF {

	private ApplicationContext context;
	/**
	 * Holds each created screen exactly once, because a screen is added only in the branch that
	 * first creates it.
	 */
	private Array<Screen> screens;
	
	private MainMenuScreen mainMenuScreen;
	private AchievementScreen achievementScreen;
	private TrainingSelectScreen trainingSelectScreen;
	private EquityGameScreen trainingEquityGameScreen;
	private ResultScreen resultScreen;
	private HoldemRoadScreen holdemRoadScreen;
	private OmahaRoadScreen omahaRoadScreen;
	private LoadLevelGameDataScreen loadGameDataScreen;
	private PurchasePremiumScreen purchaseAddFreeScreen;
	private LoadTrainingGameDataScreen loadTrainingGameDataScreen;
	private RangeSelectScreen rangeSelectScreen;
	private LoadRangeGameDataScreen loadRangeGameDataScreen;
	private RangeGameScreen rangeGameScreen;
	
	public ScreenManager(ApplicationContext context) {
		this.context = context;
		this.screens = new Array<Screen>();
	}
	
	@Override
	public MainMenuScreen getMainMenuScreen() {
		if(this.mainMenuScreen == null) {
			// The game is read from the context when a screen is first built, so the context must
			// already hold it by then.
			this.mainMenuScreen = new MainMenuScreen(this.context.getGame());
			this.screens.add(this.mainMenuScreen);
		}
		return this.mainMenuScreen;
	}

	@Override
	public TrainingSelectScreen getTrainingSelectScreen() {
		if(this.trainingSelectScreen == null) {
			this.trainingSelectScreen = new TrainingSelectScreen(this.context.getGame());
			this.screens.add(this.trainingSelectScreen);
		}
		return this.trainingSelectScreen;
	}

	@Override
	public EquityGameScreen getEquityGameScreen() {
		if(this.trainingEquityGameScreen == null) {
			// getEquityGameScreen is backed by the trainingEquityGameScreen field.
			this.trainingEquityGameScreen = new EquityGameScreen(this.context.getGame());
			this.screens.add(trainingEquityGameScreen);
		}
		return this.trainingEquityGameScreen;
	}

	@Override
	public ResultScreen getResultScreen() {
		if(this.resultScreen == null) {
			this.resultScreen = new ResultScreen(this.context.getGame());
			this.screens.add(this.resultScreen);
		}
		return this.resultScreen;
	}

	@Override
	public HoldemRoadScreen getHoldemRoadScreen() {
		if(this.holdemRoadScreen == null) {
			this.holdemRoadScreen = new HoldemRoadScreen(this.context.getGame());
			this.screens.add(this.holdemRoadScreen);
		}
		return this.holdemRoadScreen;
	}

	@Override
	public OmahaRoadScreen getOmahaRoadScreen() {
		if(this.omahaRoadScreen == null) {
			this.omahaRoadScreen = new OmahaRoadScreen(this.context.getGame());
			this.screens.add(this.omahaRoadScreen);
		}
		return this.omahaRoadScreen;
	}

	@Override
	public LoadLevelGameDataScreen getLoadGameDataScreen() {
		if(this.loadGameDataScreen == null) {
			// getLoadGameDataScreen hands out a LoadLevelGameDataScreen stored in
			// loadGameDataScreen.
			this.loadGameDataScreen = new LoadLevelGameDataScreen(this.context.getGame());
			this.screens.add(this.loadGameDataScreen);
		}
		return this.loadGameDataScreen;
	}

	@Override
	public PurchasePremiumScreen getPurchasePremium() {
		if(this.purchaseAddFreeScreen == null) {
			// Backs getPurchasePremium; this is the screen PurchaseSystemLoadService returns to
			// after a purchase error or cancel.
			this.purchaseAddFreeScreen = new PurchasePremiumScreen(this.context.getGame());
			this.screens.add(this.purchaseAddFreeScreen);
		}
		return this.purchaseAddFreeScreen;
	}
	
	@Override
	public LoadTrainingGameDataScreen getLoadTrainingGameDataScreen() {
		if(this.loadTrainingGameDataScreen == null) {
			this.loadTrainingGameDataScreen = new LoadTrainingGameDataScreen(this.context.getGame());
			this.screens.add(this.loadTrainingGameDataScreen);
		}
		return this.loadTrainingGameDataScreen;
	}

	@Override
	public AchievementScreen getAchievementScreen() {
		if(this.achievementScreen == null) {
			this.achievementScreen = new AchievementScreen(this.context.getGame());
			this.screens.add(this.achievementScreen);
		}
		return this.achievementScreen;
	}
	
	@Override
	public RangeSelectScreen getRangeSelectScreen() {
		if(this.rangeSelectScreen == null) {
			this.rangeSelectScreen = new RangeSelectScreen(this.context.getGame());
			this.screens.add(this.rangeSelectScreen);
		}
		return this.rangeSelectScreen;
	}
	
	/**
	 * Not declared in ScreenManagerIF, so callers need a ScreenManager reference. Screens are
	 * disposed in creation order, and screens never requested were never created, so nothing is
	 * done for them. The fields keep their references, so a getter called afterwards returns the
	 * disposed instance.
	 */
	public void dispose() {
		for(int i=0; i<this.screens.size; ++i) {
			this.screens.get(i).dispose();
		}
	}

	@Override
	public LoadRangeGameDataScreen getLoadRangeGameDataScreen() {
		if(this.loadRangeGameDataScreen == null) {
			this.loadRangeGameDataScreen = new LoadRangeGameDataScreen(this.context.getGame());
			this.screens.add(this.loadRangeGameDataScreen);
		}
		return this.loadRangeGameDataScreen;
	}

	@Override
	public RangeGameScreen getRangeGameScreen() {
		if(this.rangeGameScreen == null) {
			this.rangeGameScreen = new RangeGameScreen(this.context.getGame());
			this.screens.add(this.rangeGameScreen);
		}
		return this.rangeGameScreen;
	}

}
