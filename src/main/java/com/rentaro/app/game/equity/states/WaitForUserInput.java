/*
 * Collects the player's answer: on start it enables the value input, cards and equity input and
 * starts the timer. Each update refreshes the timer display, and a click moves to processing the
 * input.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.lib.listener.ClickedListenerIF;

public class WaitForUserInput extends AbstractEquityGameState implements ClickedListenerIF {

    public WaitForUserInput(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void onClick() {
        egc.setState(egc.processUserInputState);
    }

    @Override
    public void start() {
        egc.enableValueInputActor();
        egc.startTimer();
        egc.enableCardsTouchable();
        egc.enableInputEquityValue();
    }

    @Override
    public void update(float delta) {
        egc.updateTimerActor();
    }

}
