package com.rentaro.app.game.result.states;

import com.rentaro.app.game.result.ResultController;

/**
 * Empty defaults, so each state overrides only the hooks it needs. rc is the owning controller.
 */
public class AbstractResultState implements ResultStateIF
{
	protected ResultController rc;
	
	public AbstractResultState(ResultController rc)
	{
		this.rc=rc;
	}

	@Override
	public void start() {}

	@Override
	public void finish() {}

	@Override
	public void update(float delta) {}

}
