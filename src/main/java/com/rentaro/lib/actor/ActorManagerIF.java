/*
 * Contract for fetching the shared actors; ActorManager builds each one lazily and returns the
 * same instance on repeated calls. The back-button getters are not part of it, and the settings
 * toggle is typed only as Actor here.
 */
package com.rentaro.lib.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rentaro.app.actors.MysteriousButtonActor;
import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;
import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;

public interface ActorManagerIF {

    public MysteriousButtonActor getMysteriousButtonActor();

    public ToggleButtonActor getSoundToggleActor();

    public Actor getSettingsToggleActor();

    public SettingsMenuActor getSettingsOverlayActor();

    public DealingCardsActor getDealingCardsActor();

    public Actor getBackgroundActor();

    public AchievementUnlockActor getAchievementUnlockActor();
}
