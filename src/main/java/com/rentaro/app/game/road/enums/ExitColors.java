/*
 * Two exit colours: yellow and orange.
 */
package com.rentaro.app.game.road.enums;

public enum ExitColors {
	YELLOW,
	ORANGE
}
