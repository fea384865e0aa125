/*
 * Controller variant that replaces the result-handling state with HandleResultTrainingState after
 * the base constructor has built the default one.
 */
package com.rentaro.app.game.equity;

import com.rentaro.app.game.equity.states.HandleResultTrainingState;

public class TrainingGameController extends EquityGameController {
    public TrainingGameController(EquityGameModelIF equityGameModel, EquityGameViewIF gameView) {
        super(equityGameModel, gameView);
        this.handleResultState = new HandleResultTrainingState(this);
    }
}
