/*
 * Eight border positions of a 3x3 grid, listed clockwise from the top left.
 */
package com.rentaro.app.game.road.enums;

public enum ExitDirections {
	TOP_LEFT,
	TOP_MIDDLE,
	TOP_RIGHT,
	MIDDLE_RIGHT,
	BOTTOM_RIGHT,
	BOTTOM_MIDDLE,
	BOTTOM_LEFT,
	MIDDLE_LEFT
}
