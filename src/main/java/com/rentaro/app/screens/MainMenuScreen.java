/*
 * Builds the main menu and sends each button press to another screen. The constructor creates the
 * actors and sets their sizes and positions. show() adds them to the content stage and hides the
 * shared back button. It then shows the one-time analytics consent dialog and, once the rating
 * conditions hold, starts the feedback cycle, and finally shows the ad banner. Each tappable actor
 * uses the same listener pattern: touchDown claims the touch, and touchUp hit-tests the release
 * point before acting. render() re-places the achievement and share icons every frame, and hide()
 * takes the banner down again.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.actors.MenuButtonActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.config.EBConfig;
import com.rentaro.feedback.FeedbackCycle;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

/**
 * Main menu. The actors are built once in the constructor and added to the content stage again on
 * every show(). Layout uses a 1280-unit-wide coordinate space, and each element is centred with
 * (WORLD_WIDTH/2) - width/2.
 */
public class MainMenuScreen extends HudScreen {

	/**
	 * Screen name sent to Analytics.trackScreenView on every show().
	 */
	private static final String TRACK_NAME="MainMenuScreen";
	
    private TextureActor achievementIcon;

	private TextureActor rentaroWriting;
	private MenuButtonActor menuHoldemChallengePlayButton;
    private MenuButtonActor menuOmahaChallengePlayButton;
	private MenuButtonActor menuTrainingButton;
	private MenuButtonActor menuRangesButton;
	private MenuButtonActor menuMultiplayer;
    /**
     * Polled by render() every frame; when it is true the next frame shows the reminder dialog and
     * clears the flag, so one true value produces exactly one dialog.
     */
    private boolean showTutorialDialogReminder = false;
	private MenuButtonActor purchaseAddFreeButton;
    private TextureActor shareButton;

	/**
	 * The order of these calls does not set the drawing order; that comes from the order of the
	 * addActor calls in show().
	 */
	public MainMenuScreen(GameApplication gameApplication) {
		super(gameApplication);
		loadRentaRoWriting();
		placeMysteriousButtonActor();
		loadMenuHoldemChallengePlayButton();
        loadMenuOmahaChallengePlayButton();
		loadMenuTrainingButton();
		loadMenuRangeButton();
		loadMenuPurchaseAddFreeButton();
        loadMenuShareButton();
        loadAchievementIcon();
    }

	/**
	 * Centring example, taking a world width of 1280: X = 640 - 864/2 = 208, which leaves a
	 * 208-unit margin on each side. Buttons are 144 tall and stacked 175 apart (1175, 1000, 825,
	 * 650), so there is a 31-unit gap between them.
	 */
	private void loadMenuRangeButton() {
		this.menuRangesButton = new MenuButtonActor();
        this.menuRangesButton.setText(GLOB.language.get("buttonRangeTraining"));
        this.menuRangesButton.setY(650);
        this.menuRangesButton.setWidth(864);
    	this.menuRangesButton.setHeight(144);
    	this.menuRangesButton.setX((EBConfig.WORLD_WIDTH/2)-(menuRangesButton.getWidth()/2));
        this.menuRangesButton.addListener(new InputListener() {

			// Returning true makes scene2d send the touchUp for this pointer to this listener;
			// returning false would mean touchUp never fires.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// x and y are local to the button, and hit() returns null when the finger is
				// lifted outside it, so sliding off a button cancels the press.
				Actor actor = MainMenuScreen.this.menuRangesButton.hit(x, y, true);
				if (actor != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getRangeSelectScreen());
				}
			}
		});	}

    private void loadAchievementIcon() {
        // The centred X set here only lasts until the first render(), which recomputes it every
        // frame for the current platform.
        this.achievementIcon = new TextureActor(GLOB.context.getAssets().getDrawableAsset("achievemenIcon"));
        this.achievementIcon.setY(470);
        this.achievementIcon.setWidth(90);
        this.achievementIcon.setHeight(124);
        this.achievementIcon.setX((EBConfig.WORLD_WIDTH/2)-(achievementIcon.getWidth()/2));
        this.achievementIcon.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = MainMenuScreen.this.achievementIcon.hit(x, y, true);
                if (actor != null) {
                    GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
                    GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getAchievementScreen());
                }
            }
        });
    }

    private void loadMenuOmahaChallengePlayButton() {
    	this.menuOmahaChallengePlayButton = new MenuButtonActor();
        this.menuOmahaChallengePlayButton.setText(GLOB.language.get("menuOmahaChallenge"));
        this.menuOmahaChallengePlayButton.setY(1000);
        this.menuOmahaChallengePlayButton.setWidth(864);
        this.menuOmahaChallengePlayButton.setHeight(144);
        this.menuOmahaChallengePlayButton.setX((EBConfig.WORLD_WIDTH/2)-(menuOmahaChallengePlayButton.getWidth()/2));
        this.menuOmahaChallengePlayButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = MainMenuScreen.this.menuOmahaChallengePlayButton.hit(x, y, true);
				if (actor != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
                    GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getOmahaRoadScreen());
				}
			}
		});
    }

    /**
     * Uses the same Y of 650 as the ranges button, so the two would overlap if both were on the
     * stage. The dialog text is a fixed English string rather than a language lookup.
     */
    private void loadMenuMultiplayerButton() {
		this.menuMultiplayer = new MenuButtonActor();
		this.menuMultiplayer.setText(GLOB.language.get("menuMultiplayer"));
		this.menuMultiplayer.setY(650);
		this.menuMultiplayer.setWidth(864);
    	this.menuMultiplayer.setHeight(144);
    	this.menuMultiplayer.setX((EBConfig.WORLD_WIDTH/2)-(menuMultiplayer.getWidth()/2));
        this.menuMultiplayer.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = MainMenuScreen.this.menuMultiplayer.hit(x, y, true);
				if (actor != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
                    
                    // Cancelable with a single Ok button and no click listener, so dismissing it
                    // has no effect beyond closing the dialog.
                    GDXButtonDialog noMultiPlayer = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
                    noMultiPlayer.setCancelable(true);
                    noMultiPlayer.setMessage("Currently not available. Multiplayer is getting a complete new implementation and will be back soon.");
                    noMultiPlayer.addButton("Ok");
                    noMultiPlayer.build().show();
				}
			}
		});
	}
	
	/**
	 * The button is created only if premium has not been bought when the screen is constructed;
	 * otherwise the field stays null. show() checks the premium state again before adding it.
	 */
	private void loadMenuPurchaseAddFreeButton() {
		if (!PremiumCheck.hasPurchasedPremium()) {
			this.purchaseAddFreeButton = new MenuButtonActor();
			this.purchaseAddFreeButton.setText(GLOB.language.get("menuGetPremium"));
			this.purchaseAddFreeButton.setY(250);
			this.purchaseAddFreeButton.setWidth(864);
			this.purchaseAddFreeButton.setHeight(144);
			this.purchaseAddFreeButton.setX((EBConfig.WORLD_WIDTH/2)-(purchaseAddFreeButton.getWidth()/2));
			this.purchaseAddFreeButton.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Actor actor = MainMenuScreen.this.purchaseAddFreeButton.hit(x, y, true);
					if (actor != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
					}
				}
			});
		}
	}

    /**
     * Its Y of 475 is close to the achievement icon's 470; render() later moves the two icons 200
     * units to either side of centre, except on iOS, where this button is hidden.
     */
    private void loadMenuShareButton() {
        this.shareButton = new TextureActor(GLOB.assets.getDrawableAsset("shareIcon"));
        this.shareButton.setY(475);
        this.shareButton.setWidth(94);
        this.shareButton.setHeight(97);
        this.shareButton.setX((EBConfig.WORLD_WIDTH/2)-(shareButton.getWidth()/2));
        this.shareButton.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = MainMenuScreen.this.shareButton.hit(x, y, true);
                if (actor != null) {
                    // Unlike the other buttons, no click sound is played before opening the share
                    // sheet.
                    showShareDialog();
                }
            }
        });

        // For iOS devices, make this button invisible
        if (Gdx.app.getType()== Application.ApplicationType.iOS){
            this.shareButton.setVisible(false);
        }
    }

	/**
	 * Uses the same touchDown/touchUp hit-test pattern as the other buttons and opens the training
	 * selection screen.
	 */
	private void loadMenuTrainingButton() {
        menuTrainingButton = new MenuButtonActor();
        menuTrainingButton.setText(GLOB.language.get("buttonTraining"));
        menuTrainingButton.setY(825);
        menuTrainingButton.setWidth(864);
    	menuTrainingButton.setHeight(144);
    	menuTrainingButton.setX((EBConfig.WORLD_WIDTH/2)-(menuTrainingButton.getWidth()/2));
        menuTrainingButton.addListener(new InputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = menuTrainingButton.hit(x, y, true);
				if (actor != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
                    GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getTrainingSelectScreen());
				}
			}
		});
	}

	/**
	 * Top button of the stack at Y 1175, directly below the shared actor that
	 * placeMysteriousButtonActor puts at 1360.
	 */
	private void loadMenuHoldemChallengePlayButton() {
		menuHoldemChallengePlayButton = new MenuButtonActor();
		menuHoldemChallengePlayButton.setText(GLOB.language.get("menuHoldemChallenge"));
		menuHoldemChallengePlayButton.setY(1175);
		menuHoldemChallengePlayButton.setWidth(864);
    	menuHoldemChallengePlayButton.setHeight(144);
    	menuHoldemChallengePlayButton.setX((EBConfig.WORLD_WIDTH/2)-(menuHoldemChallengePlayButton.getWidth()/2));
		menuHoldemChallengePlayButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = MainMenuScreen.this.menuHoldemChallengePlayButton.hit(x, y, true);
				if (actor != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
                    GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getHoldemRoadScreen());
				}
			}
		});
	}

	private void placeMysteriousButtonActor() {
		// This actor comes from the actor manager rather than being owned by this screen, so the
		// position set here is applied to that shared instance once, at construction.
		Actor mysBtn = GLOB.context.getActorManager().getMysteriousButtonActor();
		mysBtn.setX((EBConfig.WORLD_WIDTH/2)-(mysBtn.getWidth()/2));
		mysBtn.setY(1360);
	}

	/**
	 * The title image has no listener; at Y 1600 it sits above every other element.
	 */
	private void loadRentaRoWriting() {
		rentaroWriting = new TextureActor(GLOB.assets.getDrawableAsset("rentaro-writing"));
		rentaroWriting.setWidth(800);
		rentaroWriting.setHeight(122);
		rentaroWriting.setX((EBConfig.WORLD_WIDTH/2)-(rentaroWriting.getWidth()/2));
		rentaroWriting.setY(1600);
	}
	
	@Override
	public void hide() {
		super.hide();
        // Pairs with the banner show() at the end of show(), so the banner is visible only while
        // this screen is active.
        AdManager.getInstance().getAdmobBanner().hide();
	}
	
	/**
	 * The text, title and subject are set before init(), and the list is shown only after init(),
	 * so the resolver is prepared with the current localised strings.
	 */
	public void showShareDialog(){
        GLOB.context.getShareResolver().setText(GLOB.language.get("share.invite.Text"));
        GLOB.context.getShareResolver().setTitle(GLOB.language.get("share.invite.Title"));
        GLOB.context.getShareResolver().setSubject(GLOB.language.get("share.invite.Subject"));
        GLOB.context.getShareResolver().init();
        GLOB.context.getShareResolver().showShareList();
	}

	@Override
	public void show() {
		super.show();
        Analytics.trackScreenView(TRACK_NAME);

		// The back-button actor is shared; it is hidden here because this screen is shown without
		// one.
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		
		// Actors are added in this order, so later ones are drawn over earlier ones where they
		// overlap.
		this.addActor(StageIdentifier.CONTENT, rentaroWriting);
		this.addActor(StageIdentifier.CONTENT, GLOB.context.getActorManager().getMysteriousButtonActor());
		this.addActor(StageIdentifier.CONTENT, menuHoldemChallengePlayButton);
		this.addActor(StageIdentifier.CONTENT, menuTrainingButton);
		this.addActor(StageIdentifier.CONTENT, menuRangesButton);
        this.addActor(StageIdentifier.CONTENT, menuOmahaChallengePlayButton);
        this.addActor(StageIdentifier.CONTENT, achievementIcon);
        this.addActor(StageIdentifier.CONTENT, shareButton);
				
		// The premium state is checked again on every show(), so once premium is bought the button
		// is no longer added.
		if (!PremiumCheck.hasPurchasedPremium()) {
			this.addActor(StageIdentifier.CONTENT, purchaseAddFreeButton);
		}
		
        // Both dialogs are checked on every show(); each method decides for itself whether
        // anything appears.
        showGoogleAnalyticsDialog();
        showRateDialog();

        // Show ad banner
        AdManager.getInstance().getAdmobBanner().show();

	}

    private void showGoogleAnalyticsDialog() {
        // Show dialog for analytics
        if (EBConfig.ENABLE_ANALYTICS && !GLOB.userConfig.getBoolean("didShowOnetimeGADialog", false)) {
            // The flag is stored before the dialog is shown, so the question is asked at most
            // once, even if the app closes before the user answers.
            GLOB.userConfig.putBoolean("didShowOnetimeGADialog", true);
            GDXButtonDialog askForGoogleAnalytics = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
            askForGoogleAnalytics.setTitle(GLOB.language.get("askGoogleAnalyticsTitle"));
            askForGoogleAnalytics.setMessage(GLOB.language.get("askGoogleAnalyticsMessage"));
            // Not cancelable, so the user has to pick one of the two buttons.
            askForGoogleAnalytics.setCancelable(false);
            askForGoogleAnalytics.addButton(GLOB.language.get("buttonAccept"));
            askForGoogleAnalytics.addButton(GLOB.language.get("buttonDeny"));
            askForGoogleAnalytics.setClickListener(new ButtonClickListener() {
                @Override
                public void click(int button) {
                    // Button indices follow the order of the addButton calls: 0 is Accept and 1 is
                    // Deny.
                    if (button == 0)
                        GLOB.userConfig.putBoolean("googleAnalyticsIsAllowed", true);
                    if (button == 1)
                        GLOB.userConfig.putBoolean("googleAnalyticsIsAllowed", false);
                }
            });
            askForGoogleAnalytics.build().show();
        }
    }

    @Override
	public boolean isValidBackscreen() {
		return true;
	}

	/**
	 * The icon X positions are recomputed every frame, which overrides the centred values set in
	 * the load methods.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);

        if (Gdx.app.getType() == Application.ApplicationType.iOS){
            // On iOS the share button is invisible, so only the achievement icon is centred.
            this.achievementIcon.setX((EBConfig.WORLD_WIDTH / 2) - (achievementIcon.getWidth() / 2));
        }else {
            // Example, taking a world width of 1280: the achievement icon goes to 640 - 45 + 200 =
            // 795 and the share icon to 640 - 47 - 200 = 393, so the two sit side by side instead
            // of overlapping at the centre.
            this.achievementIcon.setX((EBConfig.WORLD_WIDTH / 2) - (achievementIcon.getWidth() / 2) + 200);
            this.shareButton.setX((EBConfig.WORLD_WIDTH / 2) - (shareButton.getWidth() / 2) - 200);
        }

		// Called from render() rather than from show(), so the reminder appears on the frame after
		// the flag becomes true.
		showTutorialSettingsReminder();
	}

    private void showTutorialSettingsReminder() {
        if (showTutorialDialogReminder) {
            showTutorialDialogReminder = false;

            GDXButtonDialog tutorialSettingsReminder = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
            tutorialSettingsReminder.setMessage(GLOB.language.get("textTutorialDialogReminderMessage"));
            tutorialSettingsReminder.setCancelable(false);
            tutorialSettingsReminder.addButton(GLOB.language.get("buttonOK"));
            tutorialSettingsReminder.build().show();
        }
    }

    private void showRateDialog() {
        // The first-start timestamp is compared in seconds against millis()/1000. The 259200 seconds
        // of APPRATING_DISABLED_DURATION are 3 × 24 × 3600, i.e. three days.
        long firstAppStartTimestamp = GLOB.userConfig.getLong("firstAppStartTimestamp");
        // Defaults to true, so the rating flow is allowed until one of the enjoy callbacks stores
        // false.
        boolean showAppRatingAllowed = GLOB.userConfig.getBoolean("settings.apprating.show", true);
        // A missing counter reads as 0, which keeps the flow off until enough starts have been
        // recorded.
        int appStarts = GLOB.context.getUserConfig().getInt("numberOfAppStars",0);

        // Ask for a rating after at least 6 app starts and 3 days since the first start
        if (showAppRatingAllowed && appStarts >= EBConfig.APPRATING_MIN_APP_STARTS && EBConfig.APPRATING_DISABLED_DURATION+firstAppStartTimestamp < TimeUtils.millis()/1000) {
            // Only clickEnjoyYes and clickEnjoyNo clear settings.apprating.show. The rate and
            // feedback answers only send analytics events and open the rating or email flow, so
            // the cycle runs again on later show() calls until an enjoy answer is given.
            FeedbackCycle fCycle = new FeedbackCycle(new FeedbackCycle.FeedbackCallback() {
                @Override
                public void clickRateYes() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "RATE_YES", null);
                    GLOB.context.getAppRatingResolver().callRatingProcess();
                }

                @Override
                public void clickRateNo() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "RATE_NO", null);
                }

                @Override
                public void clickFeedbackYes() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "FEEDBACK_YES", null);
                    GLOB.context.getIntentsResolver().sendEmail("feedback@mail.example", "Equity Battle Feedback", null);
                }

                @Override
                public void clickFeedbackNo() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "FEEDBACK_NO", null);
                }

                @Override
                public void clickEnjoyYes() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "ENJOY_YES", null);
                    // Storing false makes showAllowed false on every later show(), which ends the
                    // cycle for good.
                    GLOB.userConfig.putBoolean("settings.apprating.show", false);
                }

                @Override
                public void clickEnjoyNo() {
                    Analytics.trackEvent("FEEDBACK_CYCLE", "click", "ENJOY_NO", null);
                    GLOB.userConfig.putBoolean("settings.apprating.show", false);
                }
            });
            // The cycle is started directly from show(), at the same point where the analytics
            // dialog may also have just appeared.
            fCycle.startCycle();
        }
    }
}
