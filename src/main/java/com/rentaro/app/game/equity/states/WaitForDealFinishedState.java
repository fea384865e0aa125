/*
 * On every update, polls the controller while cards are dealt and switches to waiting for user
 * input once dealing reports finished.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;

public class WaitForDealFinishedState extends AbstractEquityGameState {

    public WaitForDealFinishedState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (egc.isDealingFinished()) {
            egc.setState(egc.waitForUserInputState);
        }
    }
}
