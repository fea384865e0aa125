/*
 * Callback without arguments, invoked when something is toggled.
 */
package com.rentaro.lib.listener;

public interface ToggleEventListenerIF {
    void toggleEvent();
}
