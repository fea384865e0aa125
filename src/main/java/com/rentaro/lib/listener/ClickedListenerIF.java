/*
 * Callback without arguments, invoked when an element is clicked.
 */
package com.rentaro.lib.listener;

public interface ClickedListenerIF {
    void onClick();
}
