/*
 * Callback without arguments, invoked when an operation finishes.
 */
package com.rentaro.lib.listener;

public interface FinishListenerIF {
    void onFinish();
}
