/*
 * Callback without arguments, invoked when an observed value changes.
 */
package com.rentaro.lib.listener;

public interface ChangeListenerIF {
    void onChange();
}
