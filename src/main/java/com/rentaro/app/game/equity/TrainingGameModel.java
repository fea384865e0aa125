/*
 * Serves the bundle's equilations one per round and passes all scoring to the injected score
 * result. getNextEquilation advances an index and returns the equilation there, or null once the
 * index reaches the list size. Level and user level data are not kept: those setters do nothing
 * and those getters return null.
 */
package com.rentaro.app.game.equity;

import com.rentaro.app.container.scoreresult.ScoreResultIF;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.loadgamedata.EquilationBundle;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class TrainingGameModel implements EquityGameModelIF {

    private EquilationBundle equilationBundle;

    /**
     * Starts at -1 so the first getNextEquilation call yields index 0, which getCurrentRound
     * reports as round 1.
     */
    private int currentEquilationIndex = -1;

    private ScoreResultIF scoreResult;

    public TrainingGameModel(ScoreResultIF scoreResult) {
        this.scoreResult = scoreResult;
    }

    @Override
    public void setEquilationBundle(EquilationBundle equilationBundle) {
        this.equilationBundle = equilationBundle;
    }

    @Override
    public void setLevel(Levels level) {
    }

    @Override
    public Levels getLevel() {
        return null;
    }

    @Override
    public void setUserLevelData(StorageBundle userLevelData) {
    }

    @Override
    public Equilation getCurrentEquilation() {
        // With 5 equilations, index 5 returns null, which StartRoundState treats as no rounds
        // left.
        return currentEquilationIndex < equilationBundle.getEquilationList().size ? equilationBundle.getEquilation(currentEquilationIndex) : null;
    }

    @Override
    public Equilation getNextEquilation() {
        this.currentEquilationIndex++;
        return getCurrentEquilation();
    }

    @Override
    public int getCurrentScore() {
        return scoreResult.getCurrentRoundScore();
    }

    @Override
    public void setCurrentRoundScore(int score) {
        scoreResult.addScore(score);
    }

    @Override
    public int getTotalScore() {
        return scoreResult.getTotalScore();
    }

    @Override
    public int getCurrentRound() {
        return this.currentEquilationIndex + 1;
    }

    @Override
    public int getTotalRounds() {
        return equilationBundle.getEquilationList().size;
    }

    @Override
    public StorageBundle getUserLevelData() {
        return null;
    }

}
