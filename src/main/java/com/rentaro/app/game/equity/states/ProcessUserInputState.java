package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

public class ProcessUserInputState extends AbstractEquityGameState {

    public ProcessUserInputState(EquityGameController egc) {
        super(egc);
    }

    /**
     * Runs once an answer is submitted. It locks cards and input, reveals the true equity, updates
     * the score, then waits for the next input.
     */
    @Override
    public void start() {
        GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
        egc.disableCardsTouchable();
        egc.disableValueInputActor();
        egc.enabledTrueResultEquity();
        egc.enableNextButton();
        egc.updatePlayerScore();
        egc.setState(egc.waitForNextInputState);
    }

}
