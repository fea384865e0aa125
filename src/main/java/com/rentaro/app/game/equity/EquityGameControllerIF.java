/*
 * Contract a game screen uses to drive an equity controller: one-time init, per-frame update,
 * supplying the riddle bundle and stages, user input, and switching states, including straight to
 * the finished state.
 */
package com.rentaro.app.game.equity;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.game.equity.states.EquityGameStateIF;
import com.rentaro.app.game.loadgamedata.EquilationBundle;

public interface EquityGameControllerIF {
    void init();

    void update(float delta);

    void setEquilationBundle(EquilationBundle eb);

    void setState(EquityGameStateIF state);

    void setFinishState();

    void updateUserInput(int currentValue);

    void addActorsToLetterboxStage(Stage stage);

    void addActorsToFullscreenStage(Stage stage);
}
