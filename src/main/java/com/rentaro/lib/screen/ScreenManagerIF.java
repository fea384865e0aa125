/*
 * Declares one accessor per application screen, letting callers fetch screens by type without
 * knowing when or how they are created. Disposal is not part of this contract.
 */
package com.rentaro.lib.screen;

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

public interface ScreenManagerIF {

	public MainMenuScreen getMainMenuScreen();
	public TrainingSelectScreen getTrainingSelectScreen();
	public EquityGameScreen getEquityGameScreen();
	public ResultScreen getResultScreen();
	public HoldemRoadScreen getHoldemRoadScreen();
	public OmahaRoadScreen getOmahaRoadScreen();
	/**
	 * Returns a LoadLevelGameDataScreen despite the shorter name.
	 */
	public LoadLevelGameDataScreen getLoadGameDataScreen();
	/**
	 * Returns the PurchasePremiumScreen; unlike the other accessors, its name has no Screen
	 * suffix.
	 */
	public PurchasePremiumScreen getPurchasePremium();
	public LoadTrainingGameDataScreen getLoadTrainingGameDataScreen();
	public AchievementScreen getAchievementScreen();
	public RangeSelectScreen getRangeSelectScreen();
	public LoadRangeGameDataScreen getLoadRangeGameDataScreen();
	public RangeGameScreen getRangeGameScreen();
	
}
