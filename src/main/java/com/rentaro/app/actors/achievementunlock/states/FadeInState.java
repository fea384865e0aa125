/*
 * Slides the banner left from x 1280 at 2000 units per second, playing the activation sound on
 * entry, and hands over to the hold state once x reaches 630.
 */
package com.rentaro.app.actors.achievementunlock.states;

import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;
import com.rentaro.app.globals.GLOB;

public class FadeInState extends AbstractAUState
{
	private float currentPosX;
	private float velocity = 2000;

	public FadeInState(final AchievementUnlockActor achievementUnlockActor)
	{
		super(achievementUnlockActor);
	}

	@Override
	public void onStateStart()
	{
		this.currentPosX = 1280;
		GLOB.context.getAudioPlayer().play(
				GLOB.assets.getSound("achievementActivate"));
	}

	@Override
	public void act(final float delta)
	{
		super.act(delta);

		this.currentPosX -= this.velocity * delta;

		// Overshoot is clamped to 630: at delta 0.016 each step moves 32, so the 650-unit slide
		// takes 21 frames.
		if (this.currentPosX > 630)
		{
			this.achievementUnlockActor.setX(this.currentPosX);
		}
		else
		{
			this.achievementUnlockActor.setX(630);
			this.achievementUnlockActor.setState(this.achievementUnlockActor.holdState);
		}
	}
}
