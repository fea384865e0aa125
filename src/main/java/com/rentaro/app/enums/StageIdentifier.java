/*
 * Five stage constants; declaration order fixes each one's ordinal.
 */
package com.rentaro.app.enums;

public enum StageIdentifier {

    BACKGROUND,
    CONTENT,
    HUD,
    OVERLAY,
    CONTENT_OVERLAY

}
