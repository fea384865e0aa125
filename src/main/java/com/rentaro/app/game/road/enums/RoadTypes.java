/*
 * The two road variants. RoadModel filters its stations by these.
 */
package com.rentaro.app.game.road.enums;

public enum RoadTypes {
	HOLDEM_HvH,
	OMAHA_HvH
}
