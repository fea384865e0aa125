/*
 * Fixed palette of libGDX colors, each created once when the enum loads and shared by every
 * caller.
 */
package com.rentaro.app.enums;

import com.badlogic.gdx.graphics.Color;

public enum Colors {

    /**
     * libGDX reads each int as RGBA8888, with alpha in the lowest byte.
     */
    WHITE(new Color(0xFFFFFFFF)),
    BLACK(new Color(0x000000FF)),
    RED(new Color(0xFF0000FF)),
    RED_BRIGHT(new Color(0xFF4444FF)),
    YELLOW_DARK(new Color(0xFCBE45FF)),
    YELLOW_VENOM(new Color(0xD8D703FF)),
    ORANGE(new Color(0xFDAD24FF)),
    GREEN_DARK(new Color(0x316624FF)),
    SHADOW(new Color(0x444C41FF)),
    GRAY(new Color(0xABA99BFF));

    public final Color color;

    Colors(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
