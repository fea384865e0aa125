/*
 * Keeps the banner still for two seconds of wall-clock time, then switches to the fade-out state.
 */
package com.rentaro.app.actors.achievementunlock.states;

import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;

public class HoldState extends AbstractAUState
{
	private long holdTime;

	public HoldState(final AchievementUnlockActor achievementUnlockActor)
	{
		super(achievementUnlockActor);
	}

	@Override
	public void onStateStart()
	{
		super.onStateStart();
		this.holdTime = TimeUtils.millis();
	}

	@Override
	public void act(final float delta)
	{
		super.act(delta);

		// Uses TimeUtils.millis rather than delta, so the hold length does not depend on frame
		// timing; it ends once strictly more than 2000 ms have passed since the state started.
		if (this.holdTime + 2000 < TimeUtils.millis())
		{
			this.achievementUnlockActor.setState(this.achievementUnlockActor.fadeOutState);
		}
	}
}
