/*
 * Final state: on start it only asks the controller's game view to clean up, and it never switches
 * to another state.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;

public class FinishedState extends AbstractEquityGameState {

    public FinishedState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        egc.gameView.cleanUp();
    }
}
