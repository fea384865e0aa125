/*
 * Entry state of a game; it passes straight on to waiting until the user is ready.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;

public class InitState extends AbstractRangeGameState{

	public InitState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		rgc.setState(rgc.waitUserIsReadyState);
	}
	
}
