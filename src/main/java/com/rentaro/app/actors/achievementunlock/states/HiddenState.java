/*
 * Parks the banner at its start position and, while waiting, starts a new cycle as soon as the
 * queue holds an achievement.
 */
package com.rentaro.app.actors.achievementunlock.states;

import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;

public class HiddenState extends AbstractAUState
{
	public HiddenState(final AchievementUnlockActor achievementUnlockActor)
	{
		super(achievementUnlockActor);
	}

	@Override
	public void onStateStart()
	{
		super.onStateStart();
		this.achievementUnlockActor.setStartPositions();
	}

	@Override
	public void act(final float delta)
	{
		if (this.achievementUnlockActor.achievementsToUnlock.size > 0)
		{
			// Peeks without removing the entry; the fade-out state removes it when the banner
			// leaves.
			this.achievementUnlockActor.prepareActorForAction(this.achievementUnlockActor.achievementsToUnlock.get(0));
			this.achievementUnlockActor.setState(this.achievementUnlockActor.fadeInState);
		}
	}
}
