/*
 * Callback that receives the entered text as a string.
 */
package com.rentaro.lib.listener;

public interface TextInputListenerIF {
    void onTextInput(String text);
}
