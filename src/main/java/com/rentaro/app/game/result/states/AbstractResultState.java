package com.rentaro.app.game.result.states;

import com.rentaro.app.game.result.ResultController;

/**
 * Empty defaults, so each state overrides only the hooks it needs. egc is the owning controller.
 */
public class AbstractResultState implements ResultStateIF
{
	protected ResultController egc;
	
	public AbstractResultState(ResultController egc)
	{
		this.egc=egc;
	}

	@Override
	public void start() {}

	@Override
	public void finish() {}

	@Override
	public void update(float delta) {}

}
