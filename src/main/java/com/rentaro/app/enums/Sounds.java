/*
 * Enum with no constants, so values() returns an empty array.
 */
package com.rentaro.app.enums;

public enum Sounds {
    ;
}
