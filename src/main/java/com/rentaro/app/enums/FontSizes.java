/*
 * Pairs each named font size with a float value; declaration order does not follow size, so
 * ordinals don't rank sizes.
 */
package com.rentaro.app.enums;

public enum FontSizes {

    LARGE_170(170),
    LARGE_100(100),
    LARGE_110(110),
    SMALL(64),
    VERY_SMALL(32),
    VERY_SMALL2(48),
    MEDIUM_2(112),
    SMALL_2(72);

    private float size;

    FontSizes(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }


}
