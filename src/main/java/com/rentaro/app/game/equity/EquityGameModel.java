/*
 * Holds the riddle bundle and a cursor into it, and passes scoring to the ScoreResultIF given at
 * construction. getNextEquilation advances the cursor and getCurrentEquilation reads it, and the
 * round counters are derived from that cursor. Level and user level data are only stored and
 * returned.
 */
package com.rentaro.app.game.equity;

import com.rentaro.app.container.scoreresult.ScoreResultIF;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.loadgamedata.EquilationBundle;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class EquityGameModel implements EquityGameModelIF {

    private EquilationBundle equilationBundle;
    /**
     * Starts at -1 so the first getNextEquilation call lands on index 0.
     */
    private int currentEquilationIndex = -1;

    private ScoreResultIF scoreResult;

    private Levels level;
    private StorageBundle userLevelData;

    public EquityGameModel(ScoreResultIF scoreResult) {
        this.scoreResult = scoreResult;
    }

    @Override
    public void setEquilationBundle(EquilationBundle equilationBundle) {
        this.equilationBundle = equilationBundle;
    }

    @Override
    public Equilation getCurrentEquilation() {
        // Returns null once the cursor passes the last riddle, e.g. index 10 in a bundle of 10;
        // the bundle must be set before this is called.
        return currentEquilationIndex < equilationBundle.getEquilationList().size ? equilationBundle.getEquilation(currentEquilationIndex) : null;
    }

    @Override
    public Equilation getNextEquilation() {
        currentEquilationIndex++;
        return getCurrentEquilation();
    }

    @Override
    public int getCurrentScore() {
        return scoreResult.getCurrentRoundScore();
    }

    @Override
    public void setCurrentRoundScore(int score) {
        // Adds the round score to the score result, so each call grows the total.
        scoreResult.addScore(score);
    }

    @Override
    public int getTotalScore() {
        return scoreResult.getTotalScore();
    }

    @Override
    public int getCurrentRound() {
        // One-based round number, e.g. 1 after the first getNextEquilation call.
        return currentEquilationIndex + 1;
    }

    @Override
    public int getTotalRounds() {
        return equilationBundle.getEquilationList().size;
    }

    @Override
    public void setLevel(Levels level) {
        this.level = level;
    }

    @Override
    public Levels getLevel() {
        return level;
    }

    @Override
    public void setUserLevelData(StorageBundle userLevelData) {
        this.userLevelData = userLevelData;
    }

    @Override
    public StorageBundle getUserLevelData() {
        return userLevelData;
    }


}
