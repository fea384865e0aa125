/*
 * Hooks each equity game state implements: start, update with a time delta, and finish.
 */
package com.rentaro.app.game.equity.states;

public interface EquityGameStateIF {

    void start();

    void update(float delta);

    void finish();

}
