/*
 * Click callback that passes the index of the clicked item.
 */
package com.rentaro.lib.listener;

public interface IntegerClickedListenerIF {
    void onClick(int index);
}
