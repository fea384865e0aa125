/*
 * Names the available font faces as plain constants without data.
 */
package com.rentaro.app.enums;

public enum Fonts {

    ROKKIT_BOLD,
    ROKKIT_REGULAR,
    UBUNTO_MONO_REGULAR;

}
