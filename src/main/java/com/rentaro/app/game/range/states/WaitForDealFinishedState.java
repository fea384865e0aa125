/*
 * Checks the controller every frame and moves to waiting for user input once dealing has finished.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;

public class WaitForDealFinishedState extends AbstractRangeGameState {

	public WaitForDealFinishedState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void update(float delta) {
		if(rgc.isDealingFinished()){
			rgc.setState(rgc.waitForUserInputState);
		}
	}
	
}
