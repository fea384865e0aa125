/*
 * Plays the failure sound with the on-screen back button and the back key disabled, then moves to
 * the wait-for-input state.
 */
package com.rentaro.app.game.result.states;

import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.game.result.ResultController;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.BackKeyCaptureActor;

public class LevelFailedState extends AbstractResultState
{
	long waitBeforeContinueTime=0;
	
	public LevelFailedState(ResultController rc)
	{
		super(rc);
	}
	
	@Override
	public void start()
	{
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		BackKeyCaptureActor.isEnabled=false;
		
		GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("levelFailed"));
		waitBeforeContinueTime = TimeUtils.millis();

	}

	
	@Override
	public void update(float delta) 
	{
		// Checked every frame; the switch happens on the first frame more than 2900 ms after
		// start, so a start at 10000 ms moves on at 12901 ms or later.
		if(waitBeforeContinueTime+2900<TimeUtils.millis())
		{
			rc.setState(rc.waitForUserInputState);
		}		
	}
}
