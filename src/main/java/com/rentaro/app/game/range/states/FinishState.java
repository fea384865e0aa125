/*
 * Final state of a game; entering it tells the view to clean up.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;

public class FinishState extends AbstractRangeGameState{

	public FinishState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		rgc.rangeGameView.cleanUp();
	}
	
}
