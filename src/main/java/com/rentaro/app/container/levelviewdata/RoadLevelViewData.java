/*
 * Describes one step of a road path: the direction it leaves in and its color. Both are validated
 * against the constants declared here, and RoadLevelViewDataParser reads them.
 */
package com.rentaro.app.container.levelviewdata;

import java.io.Serializable;

public class RoadLevelViewData implements Serializable {

	private static final long serialVersionUID = -2320030828223614519L;

	/**
	 * Eight directions numbered 0 to 7, from TOP_LEFT around to MIDDLE_LEFT. The range check in
	 * setExitDirection relies on these two being the ends of the sequence.
	 */
	public final static int TOP_LEFT = 0;
	public final static int TOP_MIDDLE = (TOP_LEFT + 1);
	public final static int TOP_RIGHT = (TOP_MIDDLE + 1);
	public final static int MIDDLE_RIGHT = (TOP_RIGHT + 1);
	public final static int BOTTOM_RIGHT = (MIDDLE_RIGHT + 1);
	public final static int BOTTOM_MIDDLE = (BOTTOM_RIGHT + 1);
	public final static int BOTTOM_LEFT = (BOTTOM_MIDDLE + 1);
	public final static int MIDDLE_LEFT = (BOTTOM_LEFT + 1);
	
	/**
	 * COLOR_YELLOW = 0 and COLOR_ORANGE = 1 bound the range that setColor accepts.
	 */
	public final static int COLOR_YELLOW = 0;
	public final static int COLOR_ORANGE = (COLOR_YELLOW + 1);
	
	/**
	 * Both fields default to 0, that is TOP_LEFT and COLOR_YELLOW, until they are set.
	 */
	private int exitDirection;
	private int color;

	public RoadLevelViewData() {
		super();
	}

	public int getExitDirection() {
		return exitDirection;
	}

	/**
	 * Any value from 0 to 7 passes. For example, 8 or -1 throws IllegalArgumentException and keeps
	 * the old direction.
	 */
	public void setExitDirection(int exitDirection) {
		if (exitDirection < TOP_LEFT || exitDirection > MIDDLE_LEFT) {
			throw new IllegalArgumentException(
					"Position needs to be range [0 ... 7]. Given: " + exitDirection);
		}

		this.exitDirection = exitDirection;
	}
	
	public void setColor(int color) {
		if (color < COLOR_YELLOW || color > COLOR_ORANGE) {
			throw new IllegalArgumentException(
					"Color must be range [0 ... 1]. Given: " + color);
		}
		this.color = color;
	}

	public int getColor() {
		return color;
	}

}
