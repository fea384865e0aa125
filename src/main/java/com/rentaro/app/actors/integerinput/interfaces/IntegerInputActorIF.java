/*
 * Contract for actors that hold an integer value: reset it and register listeners for its changes.
 */
package com.rentaro.app.actors.integerinput.interfaces;

import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

public interface IntegerInputActorIF
{

    void resetCurrentValue();

    void addIntegerValueChangeListener(IntegerValueChangeListenerIF listener);

}
