/*
 * Entered after an answer is scored. On start it adds one to each of ten hand-rank achievement
 * counters, from high hand to royal flush, and it makes no state change itself.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

public class WaitForNextInputState extends AbstractEquityGameState {

    public WaitForNextInputState(EquityGameController egc) {
        super(egc);

    }

    @Override
    public void start() {
        super.start();

        // Each counter rises by one per visit, whatever hand was dealt, so after 3 answered rounds
        // all ten stand 3 higher.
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
