/*
 * Entry state that does no work itself and hands over to the tutorial state as soon as it starts.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;

public class InitState extends AbstractEquityGameState {

    public InitState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        egc.setState(egc.showTutorialState);
    }
}
