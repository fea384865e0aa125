/*
 * Draws a whole number as a row of digit images, one 36 by 49 texture per digit, laid out left to
 * right from the actor's position. setNumber turns the number into its decimal characters, and
 * draw maps each character to one of ten preloaded digit drawables. With centering on, one-, two-
 * and three-digit numbers are shifted so the row centers on the middle of the first digit's cell.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.assets.AbstractDrawableAsset;

public class NumberActor extends Actor {

    private char[] digits = null;
    private boolean center = false;


    /**
     * Indexed by digit value, so index 7 holds the drawable named number7.
     */
    private AbstractDrawableAsset[] numberAssets = new AbstractDrawableAsset[10];

    public NumberActor(int number) {
        setNumber(number);
        numberAssets[0] = GLOB.assets.getDrawableAsset("number0");
        numberAssets[1] = GLOB.assets.getDrawableAsset("number1");
        numberAssets[2] = GLOB.assets.getDrawableAsset("number2");
        numberAssets[3] = GLOB.assets.getDrawableAsset("number3");
        numberAssets[4] = GLOB.assets.getDrawableAsset("number4");
        numberAssets[5] = GLOB.assets.getDrawableAsset("number5");
        numberAssets[6] = GLOB.assets.getDrawableAsset("number6");
        numberAssets[7] = GLOB.assets.getDrawableAsset("number7");
        numberAssets[8] = GLOB.assets.getDrawableAsset("number8");
        numberAssets[9] = GLOB.assets.getDrawableAsset("number9");
    }

    /**
     * Width and height are the size of a single digit, not of the whole row; draw advances by
     * getWidth per character.
     */
    public void setNumber(int number) {
        setWidth(36);
        setHeight(49);
        digits = String.valueOf(number).toCharArray();
    }


    @Override
    public void draw(Batch batch, float alpha) {
        int offset = 0;
        float centerOffset = 0;
        // Each character is turned into an index into numberAssets with Character.getNumericValue,
        // so 42 draws number4 and then number2.
        for (int i = 0; i < digits.length; i++) {
            if (center) {
                if (digits.length == 1) {
                    centerOffset = 0;
                }
                // Two digits span 72, so shifting left by 18 centers the row on x+18, the middle
                // of a one-digit cell; three digits span 108 and shift by 36 for the same center.
                // Four or more digits are not shifted.
                if (digits.length == 2) {
                    centerOffset = -getWidth() / 2;
                }
                if (digits.length == 3) {
                    centerOffset = -getWidth();
                }
            }

            batch.draw(numberAssets[Character.getNumericValue(digits[i])].getTextureRegion(), offset + (getX() + centerOffset), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

            // offset moves each next digit one cell to the right of the previous one.
            offset += getWidth();
        }
    }

    public void setCenter(boolean center) {
        this.center = center;
    }
}
