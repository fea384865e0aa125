/*
 * Base state for the range game that holds the shared controller; start, update and finish default
 * to doing nothing, so a state overrides only what it needs.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;

public abstract class AbstractRangeGameState {
	
	protected RangeGameController rgc;
	
	public AbstractRangeGameState(RangeGameController rgc){
		this.rgc = rgc;
	}
	
	public void start(){}
	public void update(float delta){}
	public void finish(){}
	
	
}
