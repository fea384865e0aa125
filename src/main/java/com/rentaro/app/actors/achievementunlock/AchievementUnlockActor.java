/*
 * Queues achievements and shows them one at a time as a sliding banner with icon, title and
 * description. Each frame, act forwards to the current state object. The four states share this
 * actor, read its queue and move it on through setState, which ends the old state before starting
 * the new one. The cycle runs hidden, fade in, hold, fade out and back to hidden, and the queue
 * head stays in place while it is on screen.
 */
package com.rentaro.app.actors.achievementunlock;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.actors.BitmapFontActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.achievementunlock.states.AbstractAUState;
import com.rentaro.app.actors.achievementunlock.states.FadeInState;
import com.rentaro.app.actors.achievementunlock.states.FadoutOutState;
import com.rentaro.app.actors.achievementunlock.states.HiddenState;
import com.rentaro.app.actors.achievementunlock.states.HoldState;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;

public class AchievementUnlockActor extends Group
{
	/**
	 * Queue of pending achievements; element 0 is the one being shown and is removed only when its
	 * fade-out finishes.
	 */
	public Array<Achievements> achievementsToUnlock = new Array<Achievements>();
	private TextureActor background = new TextureActor(
			GLOB.assets.getDrawableAsset("achievementUnlockBackground"));

	public AbstractAUState hiddenState;
	public AbstractAUState fadeInState;
	public AbstractAUState fadeOutState;
	public AbstractAUState holdState;

	public AbstractAUState currentState;

	public TextureActor iconActor;
	public BitmapFontActor title;
	public BitmapFontActor description;

	public AchievementUnlockActor()
	{
		this.background.setWidth(1281);
		this.background.setHeight(144);
		addActor(this.background);

		this.hiddenState = new HiddenState(this);
		this.fadeInState = new FadeInState(this);
		this.fadeOutState = new FadoutOutState(this);
		this.holdState = new HoldState(this);

		// The hidden state's start moves the banner to its start position (1800, 1250) right away,
		// before the text actors exist.
		this.currentState = this.hiddenState;
		this.currentState.onStateStart();

		this.title = new ShadowBitmapFontActor("", GLOB.context.getAssets().getBitmapFont(
				Fonts.ROKKIT_BOLD), Colors.ORANGE, Colors.SHADOW);
		this.title.setFontSize(FontSizes.SMALL.getSize());
		this.title.setX(160);
		this.title.setY(80);
		addActor(this.title);

		this.description = new BitmapFontActor("", GLOB.context.getAssets().getBitmapFont(
				Fonts.ROKKIT_BOLD), Colors.BLACK);
		this.description.setFontSize(FontSizes.VERY_SMALL.getSize());
		this.description.setX(160);
		this.description.setY(44);
		addActor(this.description);
	}

	/**
	 * Only appends, so a duplicate is shown twice; the hidden state picks the entry up on a later
	 * act.
	 */
	public void unlockAchievement(final Achievements achievementEnum)
	{
		this.achievementsToUnlock.add(achievementEnum);
	}

	public void prepareActorForAction(final Achievements achievementEnum)
	{
		setIcon(achievementEnum);

		// The title key is the enum's language prefix plus ".title"; the description uses one
		// fixed key for every achievement.
		this.title.setText(GLOB.language.get(achievementEnum.getLanguagePrefix() + ".title"));
		this.description.setText(GLOB.language.get("testAchievementUnlocked"));
	}

	private void setIcon(final Achievements achievementEnum)
	{
		AbstractDrawableAsset icon = null;

		if (achievementEnum.getType() == Achievements.TYPE_DEFAULT)
		{
			icon = GLOB.assets.getDrawableAsset("achievementDefault");
		}
		else if (achievementEnum.getType() == Achievements.TYPE_HOLDEM)
		{
			icon = GLOB.assets.getDrawableAsset("achievementHoldem");
		}
		else if (achievementEnum.getType() == Achievements.TYPE_OMAHA)
		{
			icon = GLOB.assets.getDrawableAsset("achievementOmaha");
		}

		// The icon actor is created on the first call and reused afterwards with a swapped texture
		// region; a type matching none of the three leaves icon null.
		if (this.iconActor == null)
		{
			this.iconActor = new TextureActor(icon);
			this.iconActor.setWidth(136);
			this.iconActor.setHeight(136);
			this.iconActor.setX(10);
			this.iconActor.setY(4);
			addActor(this.iconActor);
		}
		else
		{
			this.iconActor.setTextureRegion(icon);
		}
	}

	@Override
	public void act(final float delta)
	{
		super.act(delta);

		this.currentState.act(delta);
	}

	public void setState(final AbstractAUState state)
	{
		this.currentState.onStateEnd();
		this.currentState = state;
		this.currentState.onStateStart();
	}

	public void setStartPositions()
	{
		setX(1800);
		setY(1250);
	}

}
