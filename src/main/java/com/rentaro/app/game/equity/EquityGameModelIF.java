/*
 * Model contract for the equity game: a riddle bundle walked one riddle at a time, running and
 * per-round scores, round counters, and the chosen level with its stored user data.
 */
package com.rentaro.app.game.equity;

import com.rentaro.app.domain.Equilation;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.loadgamedata.EquilationBundle;

import de.talvevex.gdxutilities.storage.StorageBundle;

public interface EquityGameModelIF {
    int getCurrentScore();

    int getTotalScore();

    void setCurrentRoundScore(int currentScore);

    int getCurrentRound();

    int getTotalRounds();

    Levels getLevel();

    void setLevel(Levels level);

    void setUserLevelData(StorageBundle userLevelData);

    StorageBundle getUserLevelData();

    void setEquilationBundle(EquilationBundle eb);

    Equilation getNextEquilation();

    Equilation getCurrentEquilation();
}
