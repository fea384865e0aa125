/*
 * Base for the banner states: holds the owning actor and supplies empty act, start and end hooks
 * that the actor calls each frame and on each state change.
 */
package com.rentaro.app.actors.achievementunlock.states;

import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;

public abstract class AbstractAUState
{
	protected AchievementUnlockActor achievementUnlockActor;

	public AbstractAUState(final AchievementUnlockActor achievementUnlockActor)
	{
		this.achievementUnlockActor = achievementUnlockActor;
	}

	public void act(final float delta)
	{
	}

	public void onStateStart()
	{
	}

	public void onStateEnd()
	{
	}
}
