/*
 * Holds the game after an answer has been processed. Entering it adds one to each of the ten
 * hand-category achievement counters. It has no update of its own, so it stays in place until the
 * controller is switched to another state.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.globals.GLOB;

public class WaitForNextInputState extends AbstractRangeGameState {

	public WaitForNextInputState(RangeGameController rgc) {
		super(rgc);
	}
	
	@Override
	public void start() {
		// Each call adds 1 to one achievement's count, keyed by the enum constant's name, so every
		// processed answer counts toward all ten.
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.HIGH_HAND.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.ONE_PAIR.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.TWO_PAIR.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.THREE_OF_A_KIND.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.STRAIGHT.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.FLUSH.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.FULL_HOUSE.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.FOUR_OF_A_KIND.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.STRAIGHT_FLUSH.toString(), 1);
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.ROYAL_FLUSH.toString(), 1);
	}
}
