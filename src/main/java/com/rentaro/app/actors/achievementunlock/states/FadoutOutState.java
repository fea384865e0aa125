/*
 * Slides the banner right from x 630 at 2000 units per second until 1800, then removes the shown
 * achievement from the queue head and returns to the hidden state.
 */
package com.rentaro.app.actors.achievementunlock.states;

import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;

public class FadoutOutState extends AbstractAUState
{
	private float currentPosX;
	private float velocity = 2000;

	public FadoutOutState(final AchievementUnlockActor achievementUnlockActor)
	{
		super(achievementUnlockActor);
	}

	@Override
	public void onStateStart()
	{
		this.currentPosX = 630;
	}

	@Override
	public void act(final float delta)
	{
		super.act(delta);

		this.currentPosX += this.velocity * delta;

		if (this.currentPosX < 1800)
		{
			this.achievementUnlockActor.setX(this.currentPosX);
		}
		else
		{
			this.achievementUnlockActor.setX(1800);
			// Removal comes before the switch, so the hidden state sees only entries that are
			// still pending.
			this.achievementUnlockActor.achievementsToUnlock.removeIndex(0);
			this.achievementUnlockActor.setState(this.achievementUnlockActor.hiddenState);
		}
	}
}
