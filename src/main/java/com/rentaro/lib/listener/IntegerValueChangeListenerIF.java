/*
 * Callback that receives the new integer value after a change.
 */
package com.rentaro.lib.listener;

public interface IntegerValueChangeListenerIF {
    void onIntegerChange(int value);
}
