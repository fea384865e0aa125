/*
 * Shrinks a requested width and height until they form an exact 3:2 landscape or 2:3 portrait
 * rectangle, trimming only the side that is too long and keeping the other.
 */
package com.rentaro.lib.container;

/**
 * Represents an immutable width,height tuple, that reflects a rectangle with only perfect matching pixel ratios
 * (3:2, 9:6 , 12:8 , 15:10,... / 2:3, 6:9 , 8:12 , 10:15, ..)
 *
 */
public final class Letterbox {
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;

    public final int width, height;

    /**
     * Any type other than PORTRAIT or LANDSCAPE, or a ratio already exactly 3:2, leaves the size
     * unchanged.
     */
    public Letterbox(int width, int height, int letterBoxType) {
        if (letterBoxType == LANDSCAPE) {
            if ((double) width / height > ((double) 3 / (double) 2)) {

                //too wide
                if (height % 2 != 0) {
                    height--;
                }
                // Height is made even first so the product is whole, e.g. 1000x501 becomes height
                // 500 and width 750.
                width = (int) (height * ((double) 3 / (double) 2));
            } else if ((double) width / height < ((double) 3 / (double) 2)) {

                //too high
                while (width % 3 != 0) {
                    width--;
                }
                // Width is lowered to a multiple of 3 so the division is exact, e.g. 901x700
                // becomes 900x600.
                height = (int) (width / ((float) 3 / (float) 2));
            }
        } else if (letterBoxType == PORTRAIT) {

            if ((double) height / width > ((double) 3 / (double) 2)) {

                //too high
                if (width % 2 != 0) {
                    width--;
                }
                // Mirrors the landscape case with the sides swapped, e.g. 501x1000 becomes
                // 500x750.
                height = (int) (width * ((double) 3 / (double) 2));
            } else if ((double) height / width < ((double) 3 / (double) 2)) {

                //too wide
                while (height % 3 != 0) {
                    height--;
                }
                width = (int) (height / ((float) 3 / (float) 2));
            }
        }

        this.width = width;
        this.height = height;
    }
}
