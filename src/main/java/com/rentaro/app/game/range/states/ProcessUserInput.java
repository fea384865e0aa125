/*
 * Runs once the user submits an answer: it plays a click, locks the cards and value input, shows
 * the real equity and the next button, scores the player, then moves to waiting for the next step.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.globals.GLOB;

public class ProcessUserInput extends AbstractRangeGameState{
	
	public ProcessUserInput(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
		rgc.disableCardsTouchable();		
		rgc.rangeGameView.disableValueInputActor();
		rgc.rangeGameView.enabledResultEquity();		
		rgc.rangeGameView.enableNextButtonActor();
		rgc.updatePlayerScore();		
		rgc.setState(rgc.waitForNextInputState);		
	}
}
