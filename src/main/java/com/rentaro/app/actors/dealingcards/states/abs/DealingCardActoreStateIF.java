/*
 * Contract for a dealing-card actor state: start and end hooks plus a per-frame act with the
 * elapsed delta.
 */
package com.rentaro.app.actors.dealingcards.states.abs;

public interface DealingCardActoreStateIF
{
    void onStateStart();

    void onStateEnd();

    void act(float delta);
}
