/*
 * Begins each round: it takes the next equilation from the model and, if there is one, loads it
 * into the controller and starts dealing. It also resets the round's timer, inputs, labels, score,
 * round count and true-result displays. A null equilation hands over to the result state instead.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.domain.Equilation;
import com.rentaro.app.game.equity.EquityGameController;

public class StartRoundState extends AbstractEquityGameState {

    public StartRoundState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        setupAndStartRound();
    }

    private void setupAndStartRound() {
        Equilation equilation = egc.equityGameModel.getNextEquilation();
        if (equilation != null) {
            egc.setEquilation(equilation);
            egc.disableValueInputActor();
            egc.resetEquityValueLabel();
            egc.startDealing();
            // Dealing has already started before this switch, and the next state polls until it
            // finishes.
            egc.setState(egc.waitForDealFinishedState);
            egc.disableCardsTouchable();
            egc.resetTimerActor();
            egc.updateTotalScore();
            egc.resetIntegerInputValueActor();
            egc.updateRoundsValue();
            egc.disableTrueResultEquity();
            egc.updateRealResultEquityValue();
            egc.disableInputEquityValue();
            egc.disableNextButton();
        } else {
            egc.setState(egc.handleResultState);
        }
    }
}
