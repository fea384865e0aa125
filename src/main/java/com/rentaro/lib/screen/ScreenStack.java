/*
 * Holds the order in which screens were shown and picks the screen a back action returns to.
 */
package com.rentaro.lib.screen;

import com.badlogic.gdx.utils.Array;

public class ScreenStack {

	private Array<GameScreen> screenStack;

	public ScreenStack() {
		screenStack = new Array<GameScreen>();
	}

	public void addScreen(GameScreen screen) {
		for (int i = 0; i < screenStack.size; i++) {
			// For example, re-adding B to [A,B,C] removes indices 1 to 2 inclusive, leaving [A],
			// and then B is appended.
			if (screenStack.get(i).equals(screen))
				screenStack.removeRange(i, screenStack.size - 1);

		}

		screenStack.add(screen);
	}

	public GameScreen getBackScreen() {
		for (int i = screenStack.size - 2; i >= 0; i--) {
			if (screenStack.get(i).isValidBackscreen())
				return screenStack.get(i);
		}
		// With no valid earlier screen, this falls back to the bottom screen, so the stack must
		// not be empty.
		return screenStack.get(0);
	}

}
