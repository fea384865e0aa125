/*
 * Builds and caches the scene2d actors shared across screens: each getter runs a load step that
 * constructs, sizes and wires its actor only when the field is still null, then returns the same
 * instance. Button listeners store user choices in the context's user config and play click sounds
 * through its audio player and assets. preloadActors creates the mysterious button, sound toggle,
 * settings toggle (which also creates the settings menu) and back button up front. The
 * dealing-cards, achievement and background actors are built only on first request.
 */
package com.rentaro.lib.actor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.rentaro.app.actors.MysteriousButtonActor;
import com.rentaro.app.actors.NullButtonActor;
import com.rentaro.app.actors.SettingsToggleActor;
import com.rentaro.app.actors.achievementunlock.AchievementUnlockActor;
import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

public class ActorManager implements ActorManagerIF {
    private SettingsToggleActor settingsToggle;
    private SettingsMenuActor settingsMenu;
    private ToggleButtonActor soundToggle;
    private MysteriousButtonActor mysteriousButtonActor;
    private Actor background;
    private ButtonActor backButtonActor;
    private DealingCardsActor dealingCardsActor;
    /**
     * Source of assets, user config, audio player and screen stack for the actors built here.
     */
    private ApplicationContext context;
    private AchievementUnlockActor achievementUnlockedActor;

    public ActorManager(ApplicationContext context) {
        this.context = context;
    }

    public void preloadActors() {
        loadMysteriousButtonActor();
        loadSoundToggleActor();
        loadSettingsToggleActor();
        this.loadBackButtonActor();
    }

    @Override
    public MysteriousButtonActor getMysteriousButtonActor() {
        loadMysteriousButtonActor();
        return mysteriousButtonActor;
    }

    private void loadMysteriousButtonActor() {
        if (mysteriousButtonActor == null) {
            // Constructed with null, then given its size and drawables below.
            this.mysteriousButtonActor = new MysteriousButtonActor(null);
            this.mysteriousButtonActor.setWidth(200f);
            this.mysteriousButtonActor.setHeight(200f);
            this.mysteriousButtonActor.addDrawableAsset(this.context.getAssets().getDrawableAsset("chipBlue"));
            this.mysteriousButtonActor.addDrawableAsset(this.context.getAssets().getDrawableAsset("chipRed"));
            this.mysteriousButtonActor.addDrawableAsset(this.context.getAssets().getDrawableAsset("chipYellow"));
            // Restores the last saved index, defaulting to 0, the first of the three chip
            // drawables added above.
            this.mysteriousButtonActor.setCurrentIndex(this.context.getUserConfig().getInt("button.mysterious.defaultStatus", 0));
            this.mysteriousButtonActor.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning true claims the touch so scene2d delivers the matching touchUp to
                    // this listener.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Acts only if the pointer is released over the button, so dragging off and
                    // letting go does nothing.
                    if(mysteriousButtonActor.hit(x, y, true) != null){
                        context.getUserConfig().putInt("button.mysterious.defaultStatus", mysteriousButtonActor.getCurrentIndex());
                        context.getAudioPlayer().play(context.getAssets().getSound("mysBtnClick"));
                    }

                }
            });
        }
    }

    @Override
    public ToggleButtonActor getSoundToggleActor() {
        loadSoundToggleActor();
        return soundToggle;
    }

    private void loadSoundToggleActor() {
        if (soundToggle == null) {
            this.soundToggle = new ToggleButtonActor();
            this.soundToggle.setWidth(144f);
            this.soundToggle.setHeight(144f);
            this.soundToggle.setCheckedDrawable(this.context.getAssets().getDrawableAsset("buttonSoundOn"));
            this.soundToggle.setUncheckedDrawable(this.context.getAssets().getDrawableAsset("buttonSoundOff"));

            // Sound counts as on when the stored value is 1, which is also the default when
            // nothing is stored. Any other value leaves the toggle in its constructed state.
            if(this.context.getUserConfig().getInt("volume.sound", 1) == 1) {
                this.soundToggle.setEnabled(true);
            }

            this.soundToggle.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    Actor actor = soundToggle.hit(x, y, true);
                    if (actor != null) {
                        // Stores the opposite of the state read here: an enabled toggle writes 0,
                        // a disabled one writes 1.
                        if (soundToggle.isEnabled()) {
                            context.getUserConfig().putInt("volume.sound", 0);
                        } else {
                            context.getUserConfig().putInt("volume.sound", 1);
                        }

                        context.getAudioPlayer().play(context.getAssets().getSound("buttonClick"));

                    }
                }
            });
        }
    }

    @Override
    public SettingsToggleActor getSettingsToggleActor() {
        loadSettingsToggleActor();
        return settingsToggle;
    }

    private void loadSettingsToggleActor() {
        if (settingsToggle == null) {
            this.settingsToggle = new SettingsToggleActor(this.context.getAssets().getDrawableAsset("buttonSettings"));
            this.settingsToggle.setWidth(144f);
            this.settingsToggle.setHeight(144f);
            // getSettingsOverlayActor creates the menu if needed, so the toggle always has a menu
            // to register.
            this.settingsToggle.registerToggleEventListener(this.getSettingsOverlayActor());
        }
    }

    @Override
    public SettingsMenuActor getSettingsOverlayActor() {
        loadSettingsMenuActor();
        return settingsMenu;
    }

    private void loadSettingsMenuActor() {
        if (settingsMenu == null) {
            this.settingsMenu = new SettingsMenuActor();
        }
    }

    @Override
    public DealingCardsActor getDealingCardsActor() {
        loadDealingCardsActor();
        return dealingCardsActor;
    }

    private void loadDealingCardsActor() {
        if (dealingCardsActor == null) {
            this.dealingCardsActor = new DealingCardsActor();
        }
    }

    private void loadBackButtonActor() {
        if (this.backButtonActor == null) {
            // Every platform other than iOS gets a NullButtonActor with no drawables, size or
            // listener set here. Only iOS gets a visible arrow.
            if (Gdx.app.getType() != Application.ApplicationType.iOS) {
                this.backButtonActor = new NullButtonActor();
            } else {
                this.backButtonActor = new ButtonActor();
                this.backButtonActor.setCheckedDrawable(this.context.getAssets().getDrawableAsset("buttonArrowUp"));
                this.backButtonActor.setUncheckedDrawable(this.context.getAssets().getDrawableAsset("buttonArrowUp"));
                this.backButtonActor.setWidth(144f);
                this.backButtonActor.setHeight(144f);
                // An origin at half the 144 size makes the 90-degree rotation turn the arrow about
                // its center instead of its corner.
                this.backButtonActor.setOriginX(72f);
                this.backButtonActor.setOriginY(72f);
                this.backButtonActor.setRotation(90f);
                this.backButtonActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (backButtonActor.hit(x, y, true) != null) {
                            // Replaces the current screen with the one the screen stack reports as
                            // the back screen.
                            GLOB.context.getGame().setScreen(context.getScreenStack().getBackScreen());
                            context.getAudioPlayer().play(context.getAssets().getSound("buttonClick"));

                        }
                    }
                });
            }
        }
    }

    public ButtonActor getBackButtonActor() {
        if (this.backButtonActor == null) {
            this.loadBackButtonActor();
        }
        return this.backButtonActor;
    }

    @Override
    public AchievementUnlockActor getAchievementUnlockActor() {
        // Created lazily like the others, with no sizing or listeners applied here.
        if (this.achievementUnlockedActor == null) {
            this.achievementUnlockedActor = new AchievementUnlockActor();
        }
        return this.achievementUnlockedActor;
    }

    @Override
    public Actor getBackgroundActor() {
        if (this.background == null) {
            // Takes the drawable from the global asset holder rather than this manager's context.
            this.background = new TextureActor(GLOB.assets.getDrawableAsset("background"));
            this.background.setWidth(DeviceConfig.SCREEN_VIEWPORT_WIDTH);
            // Height is the aspect ratio times the viewport width, e.g. a ratio of 1.5 and a width
            // of 720 give 1080.
            this.background.setHeight(DeviceConfig.ASPECT_RATIO*DeviceConfig.SCREEN_VIEWPORT_WIDTH);
        }
        return this.background;
    }

    public ButtonActor getBackKeyActor() {
        // Returns null on every call, so callers get no back-key actor from this class.
        return null;
    }
}
