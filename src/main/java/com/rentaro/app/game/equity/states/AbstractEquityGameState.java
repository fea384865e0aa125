/*
 * Gives every equity game state the shared controller and empty start, update and finish hooks, so
 * subclasses override only the ones they need.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;

public class AbstractEquityGameState implements EquityGameStateIF {

    protected EquityGameController egc;

    public AbstractEquityGameState(EquityGameController egc) {
        this.egc = egc;
    }

    @Override
    public void start() {
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void finish() {
    }
}
