/*
 * Checks that a list of road steps forms a path on a grid five columns wide. The path starts at
 * column 2, row 0, and each step's exit direction moves it one cell. It must stay within columns 0
 * to 4, never go below row 0 and never revisit a cell. isValid walks the steps in list order and
 * stops at the first failure. The position and the visited cells change during the walk and are
 * never reset, so a second isValid call continues from where the first stopped.
 */
package com.rentaro.app.container.levelviewdata;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public class RoadLevelViewDataParser {

	private static final String TAG = RoadLevelViewDataParser.class.getName();

	/**
	 * Equals 1 (TOP_MIDDLE), used as the count of extra rows beyond the number of steps.
	 */
	private final static int levelChecker = RoadLevelViewData.TOP_MIDDLE;

	private boolean usedFields[][];
	private Array<RoadLevelViewData> list;

	private int posX;
	private int posY;

	public RoadLevelViewDataParser(RoadLevelViewDataList levelDataList) {

		/*
		 * Board of 5 columns and one row per path step plus the start row;
		 * the path starts at column 2, row 0
		 */

		int posXamount = 5;

		// The height is steps + 1 because each step rises at most one row. For example, 3 steps
		// can reach rows 0..3, so the row index never exceeds the array.
		usedFields = new boolean[posXamount][levelDataList.size() + levelChecker];

		posX = 2;
		posY = 0;
		// The start cell is marked used, so a path that comes back to it is rejected as a
		// collision.
		usedFields[posX][posY] = true;

		list = levelDataList.getRoadLevelViewDataList();
	}

	/**
	 * Returns true for an empty list. Otherwise it stops at the first step whose position fails or
	 * whose color check throws.
	 */
	public boolean isValid() {
		boolean check = true;

		for (int i = 0; i < list.size; i++) {
			if (!positionIsValid(i)) {
				check = false;
				break;
			} else if (!colorIsValid(i)) {
				check = false;
				break;
			}
		}

		return check;
	}

	/**
	 * Moves posX and posY by the step's offset before checking, so a rejected step leaves the
	 * position moved but its cell unmarked. Example: from (2,0), TOP_RIGHT goes to (3,1), then
	 * BOTTOM_LEFT returns to (2,0), which is already used, so the step fails as a collision.
	 */
	private boolean positionIsValid(int i) {

		boolean check = false;

		/* Distinguish positions */
		switch (list.get(i).getExitDirection()) {

		case RoadLevelViewData.BOTTOM_LEFT:

			posX -= 1;
			posY -= 1;

			break;

		case RoadLevelViewData.BOTTOM_MIDDLE:

			posY -= 1;

			break;

		case RoadLevelViewData.BOTTOM_RIGHT:

			posX += 1;
			posY -= 1;

			break;

		case RoadLevelViewData.MIDDLE_LEFT:

			posX -= 1;

			break;

		case RoadLevelViewData.MIDDLE_RIGHT:

			posX += 1;

			break;

		case RoadLevelViewData.TOP_LEFT:

			posX -= 1;
			posY += 1;

			break;

		case RoadLevelViewData.TOP_MIDDLE:

			posY += 1;

			break;

		case RoadLevelViewData.TOP_RIGHT:

			posX += 1;
			posY += 1;

			break;

		// An unknown direction returns false without moving the position.
		default:
			Gdx.app.debug(TAG, "Error with position at index #" + i
					+ ". NOT A VALID POSITION");
			return check;
		}

		/* check bounds and whether the field is already used */
		if (posX < 0 || posX > 4) {
			Gdx.app.debug(TAG, "Error with position at index #" + i
					+ ". PATH POSITION OUT OF SCREEN - X AXES");
		} else if (posY < 0) {
			Gdx.app.debug(TAG, "Error with position at index #" + i
					+ ". PATH POSITION OUT OF SCREEN - Y AXES");
		} else if (usedFields[posX][posY]) {
			Gdx.app.debug(TAG, "Error with position at index #" + i
					+ ". COLLUSION IN PATH");
		} else {
			check = true;
		}

		// Only accepted cells are marked, so later steps collide only with cells actually on the
		// path.
		if (check) {
			usedFields[posX][posY] = true;
		}

		return check;
	}

	/**
	 * Never returns false. An out-of-range color throws a RuntimeException, which propagates out
	 * of isValid.
	 */
	private boolean colorIsValid(int i) {

		if (list.get(i).getColor() < RoadLevelViewData.COLOR_YELLOW
				|| list.get(i).getColor() > RoadLevelViewData.COLOR_ORANGE) {
			throw new RuntimeException("Error with color at index #" + i
					+ ". INVALID COLOR");
		}

		return true;

	}
}
