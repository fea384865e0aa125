/*
 * Ends a scored game. On start it records the total score as the level's best if it is higher, and
 * credits a HOLDEM or OMAHA achievement when the score reaches the level's bronze threshold. It
 * then hands the total score, level and user level data to a new result controller, switches to
 * the result screen and moves to the finished state.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.game.result.ResultController;
import com.rentaro.app.game.result.ResultControllerIF;
import com.rentaro.app.game.result.ResultModel;
import com.rentaro.app.game.result.ResultModelIF;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.ResultScreen;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class HandleResultState extends AbstractEquityGameState {

    public HandleResultState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        // store user result
        storeUserResult();
        unlockHelloAchievementsIfPossible();

        // Build result model
        ResultModelIF resultModel = new ResultModel();
        resultModel.setTotalScore(egc.equityGameModel.getTotalScore());
        resultModel.setLevel(egc.equityGameModel.getLevel());
        resultModel.setUserLevelData(egc.equityGameModel.getUserLevelData());

        ResultControllerIF resultController = new ResultController();
        resultController.setResultModel(resultModel);

        ResultScreen resultScreen = GLOB.context.getScreenManager().getResultScreen();
        resultScreen.setResultController(resultController);
        GLOB.context.getGame().setScreen(resultScreen);

        egc.setState(egc.finishedState);
    }

    private void unlockHelloAchievementsIfPossible() {
        // A score equal to bronze counts. The prepared query id picks the achievement: below 20000
        // credits HOLDEM, 20000 to 29999 credits OMAHA, and 30000 or more credits neither. For
        // example, id 20500 with bronze 40 and score 40 credits OMAHA.
        if (egc.equityGameModel.getLevel().getBronze() <= egc.equityGameModel.getTotalScore()) {
            if (egc.equityGameModel.getLevel().getPreparedQueryId() < 20000) {
                // HOLDEM achievement
                GLOB.context.getAchievementManager().addAchievedValue(Achievements.HELLO_HOLDEM.toString(), 1);
            }
            if (egc.equityGameModel.getLevel().getPreparedQueryId() >= 20000 &&
                    egc.equityGameModel.getLevel().getPreparedQueryId() < 30000) {
                // OMAHA achievement
                GLOB.context.getAchievementManager().addAchievedValue(Achievements.HELLO_OMAHA.toString(), 1);
            }
        }
    }

    private void storeUserResult() {
        StorageBundle levelDataBundle = egc.equityGameModel.getUserLevelData();
        // Best scores are keyed by the level's string form, with 0 when absent, so an equal or
        // lower score leaves the stored best unchanged.
        int oldValue = levelDataBundle.getInteger(egc.equityGameModel.getLevel().toString(), 0);
        int newValue = egc.equityGameModel.getTotalScore();
        if (oldValue < newValue) {
            levelDataBundle.putInteger(egc.equityGameModel.getLevel().toString(), newValue);
        }

        // The whole bundle is saved under sb.levelData even when no score changed.
        GLOB.userConfig.putJson("sb.levelData", levelDataBundle);
    }
}
