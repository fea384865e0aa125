/*
 * Integer ids for poker streets and game variants; the street ids jump from 0 to 3, so they aren't
 * consecutive.
 */
package com.rentaro.app.enums;

public class PokerOptions {

    public static final int STREET_PREFLOP_ID = 0;
    public static final int STREET_FLOP_ID = 3;
    public static final int STREET_TURN_ID = 4;
    public static final int STREET_RIVER_ID = 5;
    public static final int GAME_HOLDEM_ID = 1;
    public static final int GAME_OMAHA_ID = 2;
}
