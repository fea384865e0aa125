/*
 * Opens the round for an answer: it enables value entry, cards and equity input and starts the
 * timer, refreshes the timer display every frame, and moves to processing on a click.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.lib.listener.ClickedListenerIF;

public class WaitForUserInputState extends AbstractRangeGameState implements ClickedListenerIF{

	public WaitForUserInputState(RangeGameController rgc) {
		super(rgc);
	}
	
	@Override
	public void start() {

		rgc.rangeGameView.enableValueInputActor();		
		rgc.startTimer();			
		rgc.rangeGameView.enableCardsTouchable();
		rgc.rangeGameView.enableInputEquityValue();
	}
	
	@Override
	public void update(float delta) {
		rgc.updateTimerActor();
	}
	
	@Override
	public void onClick() {
		rgc.setState(rgc.processUserInput);
	}
	
	
}
