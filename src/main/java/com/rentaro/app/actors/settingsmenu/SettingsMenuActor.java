/*
 * Builds a slide-in settings panel as a scene2d group, holding a side rail, a full-screen
 * background and a gray touch area, plus widgets for card colour count, deck style, analytics
 * consent, legal links, purchase restore and platform sign-in. Each widget listener writes its
 * choice to GLOB.userConfig, and deck or colour changes are also pushed to listeners registered
 * through the add methods. Showing and hiding are delegated to four state objects: toggleEvent
 * forwards to the current state, and setState swaps states with end and start hooks. The
 * constructor builds the widgets but attaches none, so addActors must run before the panel shows
 * anything, and act then refreshes sign-in button visibility every frame.
 */
package com.rentaro.app.actors.settingsmenu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.actors.GameCenterMenuButtonActor;
import com.rentaro.app.actors.GooglePlusMenuButtonActor;
import com.rentaro.app.actors.MenuButtonActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.actors.settingsmenu.states.AbstractSettingsMenuState;
import com.rentaro.app.actors.settingsmenu.states.FadeInState;
import com.rentaro.app.actors.settingsmenu.states.FadeOutState;
import com.rentaro.app.actors.settingsmenu.states.HiddenState;
import com.rentaro.app.actors.settingsmenu.states.VisibleState;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.osrelated.gamecenter.TaskListener;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.listener.ChangeListenerIF;
import com.rentaro.lib.listener.ClickedListenerIF;
import com.rentaro.lib.listener.ToggleEventListenerIF;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;
import de.talvevex.gdxplayservices.core.PlayServicesSignInListener;

public class SettingsMenuActor extends Group implements ToggleEventListenerIF {

	/**
	 * Public so code outside this class can read the open position; only the closed position below
	 * is set here.
	 */
	public float endPositionX = 950;
	/**
	 * Set in initMainActors to minus the rail width, which is -208, and applied as the group's
	 * starting x.
	 */
	public float startPositionX;

	/**
	 * The active state; act, toggleEvent and the gray area's touch handler all route through it,
	 * so it must be non-null, which initStates guarantees before any widget exists.
	 */
	public AbstractSettingsMenuState currentState;
	/**
	 * The four state instances are created once, each bound to this group, and reused on every
	 * transition; the gray area compares currentState against them with equals.
	 */
	public AbstractSettingsMenuState hiddenState;
	public AbstractSettingsMenuState fadeInState;
	public AbstractSettingsMenuState fadeOutState;
	public AbstractSettingsMenuState visibleState;

	private TextureActor settingsRail;
	private TextureActor settingsBackground;
	/**
	 * A plain Actor with no drawing, used only as a touch target covering the screen beside the
	 * rail.
	 */
	private Actor grayClickArea;

	private MenuButtonActor impressumLink;
	private MenuButtonActor privacyPoliceLink;
	private MenuButtonActor restorePurchases;
	
	/**
	 * Column 0 is the default deck and column 1 the white deck, matching the stored settings.deck
	 * value of 0 or 1.
	 */
	private TwoColumnCheckboxActor deckSelector;
	private ShadowBitmapFontActor deckHeadline;
	
	/**
	 * Public, unlike the other selectors, so its checked columns can be set from outside; this
	 * class never reads the stored consent back into it.
	 */
	public TwoColumnCheckboxActor gaSelector;
	private ShadowBitmapFontActor gaHeadline;
		
	/**
	 * Column 0 selects two card colours and column 1 selects four, mirroring the boolean
	 * settings.4Color.
	 */
	private TwoColumnCheckboxActor fourColorSelector;

	/**
	 * Notified in registration order, each time the colour or deck selection really changes; a
	 * listener added twice is called twice.
	 */
	private Array<ChangeListenerIF> fourColorChangeListener = new Array<ChangeListenerIF>();
	private Array<ChangeListenerIF> deckChangeListener = new Array<ChangeListenerIF>();

	// GPGS -> Google Play Game Services
	private GooglePlusMenuButtonActor googleGPGSConnected;
	private GooglePlusMenuButtonActor googleGPGSNotConnected;
	/**
	 * Built only on Android, so this and both GPGS buttons stay null on any other platform, and
	 * every use is behind the same platform check.
	 */
	private GDXButtonDialog dialogGPGSDisconnect;
	
	private MenuButtonActor tutorialButton;
	/**
	 * Scale for the menu link buttons; the selectors and sign-in buttons use 0.7 instead.
	 */
	private float scale_6 = 0.6f;

	// GameCenter
	private GameCenterMenuButtonActor gameCenterConnected;
	private GameCenterMenuButtonActor gameCenterNotConnected;
	/**
	 * Built only on iOS; the Game Center buttons are likewise null elsewhere.
	 */
	private GDXButtonDialog gameCenterDisconnect;

	public SettingsMenuActor() {
		super();
		// Size must be set before init, because initMainActors reads getHeight and getWidth to
		// size the rail, background and gray area.
		setHeight(DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
		setWidth(DeviceConfig.SCREEN_VIEWPORT_WIDTH);
		init();
	}

	private void init() {
		// States come first so currentState is valid before any listener or act call can read it.
		initStates();
		initMainActors();
		initFourColorActor();
		initDeckActor();
		initImpressum();
		initPrivacyPoliceLink();
		initRestorePurchases();
		
		addGAHeadline();
		initGASelector();

		addFourColorSubheadline();

		initGoogleGPGSConnected();
		initGameCenterConnected();
	}

	private void initGameCenterConnected() {
		if(Gdx.app.getType() == Application.ApplicationType.iOS) {
			gameCenterDisconnect = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
			gameCenterDisconnect.setTitle(GLOB.language.get("wantGameCenterDisconnectTitle"));
			gameCenterDisconnect.setMessage(GLOB.language.get("wantGameCenterDisconnectMessage"));				
			gameCenterDisconnect.addButton(GLOB.language.get("buttonYes"));
			gameCenterDisconnect.addButton(GLOB.language.get("buttonCancel"));
			gameCenterDisconnect.setClickListener(new ButtonClickListener() {
				@Override
				public void click(int button) {
					// Index 0 is the first button added, the Yes button; Cancel (index 1) falls
					// through and changes nothing.
					if (button == 0) {
						GLOB.context.getGameCenter().disconnect();
						// Clearing this flag records that no Game Center sign-in should be
						// attempted at the next start.
						GLOB.userConfig.putBoolean("onStartSignInGameCenter", false);
					}
				}
			});
			gameCenterDisconnect.build();
			
			gameCenterConnected = new GameCenterMenuButtonActor(Colors.YELLOW_DARK);
			gameCenterConnected.setText(GLOB.language.get("textConnected"));
			gameCenterConnected.setX(-800 - (gameCenterConnected.getWidth()/2));
			gameCenterConnected.setY(1000);
			gameCenterConnected.setScale(0.7f);
			gameCenterConnected.setWidth(864);
			gameCenterConnected.setHeight(144);
			gameCenterConnected.setX(-730);
			// Returning true from touchDown makes scene2d deliver the matching touchUp to this
			// listener, and touchUp acts only if this group's hit test at the release coordinates
			// finds an actor.
			gameCenterConnected.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (SettingsMenuActor.this.hit(x, y, true) != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						gameCenterDisconnect.show();
					}
				}
			});
			// Starts hidden; act shows exactly one of the two Game Center buttons each frame,
			// based on isConnected.
			gameCenterConnected.setVisible(false);
			
			
			
			gameCenterNotConnected = new GameCenterMenuButtonActor(Colors.RED);
			gameCenterNotConnected.setText(GLOB.language.get("textNotConnected"));
			gameCenterNotConnected.setX(-800 - (gameCenterNotConnected.getWidth()/2));
			gameCenterNotConnected.setY(1000);
			gameCenterNotConnected.setScale(0.7f);
			gameCenterNotConnected.setWidth(864);
			gameCenterNotConnected.setHeight(144);
			gameCenterNotConnected.setX(-730);
			
			gameCenterNotConnected.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (SettingsMenuActor.this.hit(x, y, true) != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						GLOB.context.getGameCenter().connect();
						
						// The sign-in result comes back asynchronously: success stores the
						// start-up flag as true and synchronises achievements, and failure stores
						// it as false.
						GLOB.context.getGameCenter().signIn(new TaskListener() {
							
							@Override
							public void onFail() {
								Gdx.app.debug("Game Center", "Failed to sign in.");
								GLOB.userConfig.putBoolean("onStartSignInGameCenter", false);
							}
							
							@Override
							public void onComplete() {
								Gdx.app.debug("Game Center", "Successfully signed in.");
								GLOB.userConfig.putBoolean("onStartSignInGameCenter", true);
								GLOB.context.getAchievementManager().syncronize();
							}
						});
					}
				}
			});
			gameCenterNotConnected.setVisible(false);		
		}
	}

	private void initGoogleGPGSConnected() {
		if(Gdx.app.getType() == Application.ApplicationType.Android) {
			dialogGPGSDisconnect = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
			dialogGPGSDisconnect.setTitle(GLOB.language.get("wantGPGSDisconnectTitle"));
			dialogGPGSDisconnect.setMessage(GLOB.language.get("wantGPGSDisconnectMessage"));				
			dialogGPGSDisconnect.addButton(GLOB.language.get("buttonYes"));
			dialogGPGSDisconnect.addButton(GLOB.language.get("buttonCancel"));
			dialogGPGSDisconnect.setClickListener(new ButtonClickListener() {
				@Override
				public void click(int button) {
					// Yes signs out of Play Games and clears the start-up sign-in flag; any other
					// index leaves both untouched.
					if (button == 0) {
						GLOB.context.getPlayServices().signOut();
						GLOB.userConfig.putBoolean("onStartSignInGoogle", false);
					}
				}
			});
			dialogGPGSDisconnect.build();			
			
			googleGPGSConnected = new GooglePlusMenuButtonActor(Colors.YELLOW_DARK);
			googleGPGSConnected.setText(GLOB.language.get("textConnected"));
			googleGPGSConnected.setY(1000);
			googleGPGSConnected.setScale(0.7f);
			googleGPGSConnected.setWidth(864);
			googleGPGSConnected.setHeight(144);
			googleGPGSConnected.setX(-730);
			
			googleGPGSConnected.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (SettingsMenuActor.this.hit(x, y, true) != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						dialogGPGSDisconnect.show();
					}
				}
			});
			
			googleGPGSNotConnected = new GooglePlusMenuButtonActor(Colors.RED);
			googleGPGSNotConnected.setText(GLOB.language.get("textNotConnected"));
			googleGPGSNotConnected.setX(-800 - (googleGPGSNotConnected.getWidth()/2));
			googleGPGSNotConnected.setY(1000);
			googleGPGSNotConnected.setScale(0.7f);
			googleGPGSNotConnected.setWidth(864);
			googleGPGSNotConnected.setHeight(144);
			googleGPGSNotConnected.setX(-730);
			
			googleGPGSNotConnected.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (SettingsMenuActor.this.hit(x, y, true) != null) {
						GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
						// Sign-in is asynchronous; the button does not change here but switches on
						// a later frame, once act sees isSignedIn become true.
						GLOB.context.getPlayServices().signIn(new PlayServicesSignInListener() {
							
							@Override
							public void onSignInSuccess() {
								Gdx.app.debug("GPGS", "Successfully signed in.");
								GLOB.userConfig.putBoolean("onStartSignInGoogle", true);
								GLOB.context.getAchievementManager().syncronize();
							}
							
							@Override
							public void onSignInFail() {
								Gdx.app.debug("GPGS", "Failed to sign in.");
								GLOB.userConfig.putBoolean("onStartSignInGoogle", false);
							}
						});
					}
				}
			});
		}
	}

	@SuppressWarnings("unused")
	private void initTutorial() {
		tutorialButton = new MenuButtonActor();
		tutorialButton.setText(GLOB.language.get("textStartTutorial"));
		tutorialButton.setX(-800 - (tutorialButton.getWidth()/2));
		tutorialButton.setY(480);
		tutorialButton.setScale(scale_6);
		tutorialButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (SettingsMenuActor.this.hit(x, y, true) != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					SettingsMenuActor.this.setState(fadeOutState);
				}
			}
		});
	}

	private void initRestorePurchases() {
		restorePurchases = new MenuButtonActor();
		restorePurchases.setText(GLOB.language.get("textPurchaseRestore"));
		restorePurchases.setY(350);
		restorePurchases.setScale(scale_6);
		restorePurchases.setWidth(864);
		restorePurchases.setHeight(144);
		restorePurchases.setX(-730);
		restorePurchases.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (SettingsMenuActor.this.hit(x, y, true) != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					// Restoring runs only when a purchase manager is installed in PurchaseSystem;
					// otherwise the tap plays the click sound and nothing more.
					if(PurchaseSystem.installed()) {
						PurchaseSystem.purchaseRestore();
					}
				}
			}
		});
	}

	private void initPrivacyPoliceLink() {
		privacyPoliceLink = new MenuButtonActor();
		privacyPoliceLink.setText(GLOB.language.get("textPrivacyPolice"));
		privacyPoliceLink.setY(25);
		privacyPoliceLink.setScale(scale_6);
		privacyPoliceLink.setWidth(864);
		privacyPoliceLink.setHeight(144);
		privacyPoliceLink.setX(-730);
		privacyPoliceLink.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (SettingsMenuActor.this.hit(x, y, true) != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
			        // Opens the privacy page through the platform's intent resolver, leaving the
			        // app.
			        GLOB.context.getIntentsResolver().openUrl("https://app-legal.example/datenschutz/");
				}
			}
		});
	}

	private void initImpressum() {
		impressumLink = new MenuButtonActor();
		impressumLink.setText(GLOB.language.get("textImprint"));
		impressumLink.setWidth(864);
		impressumLink.setHeight(144);
		impressumLink.setX(-730);
		impressumLink.setY(140);
		impressumLink.setScale(scale_6);
		impressumLink.setTouchable(Touchable.enabled);
		impressumLink.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (SettingsMenuActor.this.hit(x, y, true) != null) {
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
			        // Opens the imprint page the same way as the privacy link.
			        GLOB.context.getIntentsResolver().openUrl("https://app-legal.example/impressum/");
				}
			}
		});
	}

	private void addFourColorSubheadline() {
		// Although named after the four-colour option, this creates the cards headline at y 1500,
		// above the colour selector at 1350 and the deck selector at 1200.
		deckHeadline = new ShadowBitmapFontActor(GLOB.language.get("textCards"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
		deckHeadline.setFontSize(FontSizes.LARGE_100);
		deckHeadline.setX(-860);
		deckHeadline.setY(1500);
	}
	
	private void addGAHeadline() {
		gaHeadline = new ShadowBitmapFontActor(GLOB.language.get("settings.headline.allowGA"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
		gaHeadline.setFontSize(FontSizes.LARGE_100);
		gaHeadline.setX(-860);
		gaHeadline.setY(650);
	}	

	private void initGASelector() {
		// The initial checked column is not set here from the stored consent value.
		gaSelector = new TwoColumnCheckboxActor(1);
		gaSelector.setLabel(0, GLOB.language.get("settings.ga.allowed"));
		gaSelector.setLabel(1, GLOB.language.get("settings.ga.denied"));
		gaSelector.setScale(0.7f);
		gaSelector.setX(-860);
		gaSelector.setY(500);
		

		// Neither column checks whether it is already selected, so every tap plays the sound and
		// writes the flag again; column 0 stores true and column 1 stores false.
		gaSelector.addClickedListener(0, new ClickedListenerIF() {
			@Override
			public void onClick() {
				GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
				gaSelector.setEnabled(0, true);
				gaSelector.setEnabled(1, false);
				GLOB.userConfig.putBoolean("googleAnalyticsIsAllowed", true);
			}
		});

		gaSelector.addClickedListener(1, new ClickedListenerIF() {
			@Override
			public void onClick() {
				GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
				gaSelector.setEnabled(0, false);
				gaSelector.setEnabled(1, true);
				GLOB.userConfig.putBoolean("googleAnalyticsIsAllowed", false);
			}
		});
	}

	private void initDeckActor() {
		deckSelector = new TwoColumnCheckboxActor(1);
		deckSelector.setLabel(0, GLOB.language.get("deckDefault"));
		deckSelector.setLabel(1, GLOB.language.get("deckWhite"));
		deckSelector.setScale(0.7f);
		deckSelector.setX(-860);
		deckSelector.setY(1200);

		// Any nonzero stored value checks the white column; for example a stored 2 shows column 1,
		// and the next click rewrites it as 0 or 1.
		if (GLOB.userConfig.getInt("settings.deck", 0) != 0) {
			deckSelector.setEnabled(0, false);
			deckSelector.setEnabled(1, true);
		} else {
			deckSelector.setEnabled(0, true);
			deckSelector.setEnabled(1, false);
		}

		deckSelector.addClickedListener(0, new ClickedListenerIF() {
			@Override
			public void onClick() {
				// Tapping the already checked column does nothing at all: no sound, no write and
				// no listener call, so listeners fire only on a real change.
				if(!deckSelector.isEnabled(0)) {
					deckSelector.setEnabled(0, true);
					deckSelector.setEnabled(1, false);
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					GLOB.userConfig.putInt("settings.deck", 0);
					SettingsMenuActor.this.informDeckChangeListener();
				}
			}
		});

		deckSelector.addClickedListener(1, new ClickedListenerIF() {
			@Override
			public void onClick() {
				if(!deckSelector.isEnabled(1)) {
					deckSelector.setEnabled(0, false);
					deckSelector.setEnabled(1, true);
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					GLOB.userConfig.putInt("settings.deck", 1);
					SettingsMenuActor.this.informDeckChangeListener();
				}
			}
		});		
	}


	private void initFourColorActor() {
		fourColorSelector = new TwoColumnCheckboxActor(1);
		fourColorSelector.setLabel(0, GLOB.language.get("deckColor2"));
		fourColorSelector.setLabel(1, GLOB.language.get("deckColor4"));
		fourColorSelector.setScale(0.7f);
		fourColorSelector.setX(-860);
		fourColorSelector.setY(1350);

		// Both columns are set explicitly so exactly one is checked, with two colours being the
		// default when the key is missing.
		if (GLOB.userConfig.getBoolean("settings.4Color", false)) {
			fourColorSelector.setEnabled(0, false);
			fourColorSelector.setEnabled(1, true);
		} else {
			fourColorSelector.setEnabled(0, true);
			fourColorSelector.setEnabled(1, false);
		}

		fourColorSelector.addClickedListener(0, new ClickedListenerIF() {
			@Override
			public void onClick() {
				// As with the deck selector, only a switch to the other column writes the setting
				// and notifies listeners.
				if(!fourColorSelector.isEnabled(0)) {
					fourColorSelector.setEnabled(0, true);
					fourColorSelector.setEnabled(1, false);
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					GLOB.userConfig.putBoolean("settings.4Color", false);
					SettingsMenuActor.this.informFourColorChangeListener();
				}
			}
		});

		fourColorSelector.addClickedListener(1, new ClickedListenerIF() {
			@Override
			public void onClick() {
				if(!fourColorSelector.isEnabled(1)) {
					fourColorSelector.setEnabled(0, false);
					fourColorSelector.setEnabled(1, true);
					GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
					GLOB.userConfig.putBoolean("settings.4Color", true);
					SettingsMenuActor.this.informFourColorChangeListener();
				}
			}
		});
	}

	private void informFourColorChangeListener() {
		// size is read on every pass, so a listener that registers another listener from inside
		// onChange causes that new one to be called in the same pass.
		for(int i = 0; i < fourColorChangeListener.size; i++) {
			fourColorChangeListener.get(i).onChange();
		}
	}
	
	private void informDeckChangeListener() {
		for(int i = 0; i < deckChangeListener.size; i++) {
			deckChangeListener.get(i).onChange();
		}
	}

	public void addFourColorChangeListener(ChangeListenerIF listener) {
		this.fourColorChangeListener.add(listener);
	}
	
	public void addDeckChangeListener(ChangeListenerIF listener) {
		this.deckChangeListener.add(listener);
	}
	
	private void initMainActors() {
		// The rail sits at local x 0 with width 208; the background is placed one full width to
		// its left, so it lies entirely left of the rail.
		settingsRail = new TextureActor(GLOB.context.getAssets().getDrawableAsset("settingsMenuRail"));
		settingsRail.setWidth(208);
		settingsRail.setHeight(getHeight());

		settingsBackground = new TextureActor(GLOB.context.getAssets().getDrawableAsset("background"));

		grayClickArea = new Actor();

		settingsRail.setX(0);
		settingsBackground.setHeight(getHeight());
		settingsBackground.setWidth(getWidth());
		settingsBackground.setX(0 - settingsBackground.getWidth());

		// The gray area starts at local x 106, halfway across the 208-wide rail, and reaches one
		// screen width to the right of that point.
		grayClickArea.setX(106);
		grayClickArea.setHeight(getHeight());
		grayClickArea.setWidth(getWidth());
		
		settingsRail.setTouchable(Touchable.enabled);
		settingsBackground.setTouchable(Touchable.enabled);
		grayClickArea.setTouchable(Touchable.enabled);

		enableCaptureOfAllTouchEventsWhenSettingsMenuIsShown();

		// With the rail 208 wide this is -208, which puts the group's origin, and so the rail,
		// just off the left edge of the screen.
		startPositionX = 0 - settingsRail.getWidth();
		setX(startPositionX);
	}

	private void enableCaptureOfAllTouchEventsWhenSettingsMenuIsShown() {

		// Listeners that only return true make these actors claim the touch, so Stage.touchDown
		// reports it as handled and nothing else receives it.
		settingsRail.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		settingsBackground.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		grayClickArea.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The panel toggles for any state except hidden, so tapping the gray area while it
				// is opening reverses it.
				if (currentState.equals(fadeInState) || currentState.equals(visibleState) || currentState.equals(fadeOutState)) {
					toggleEvent();
				}
				// Cancelling stops the event from propagating to ancestor listeners and marks it
				// handled.
				event.cancel();
			}
		});

	}

	public void addActors() {
		// Order matters: children draw in insertion order and are hit-tested in reverse, so the
		// widgets added after grayClickArea sit above it and receive touches first.
		addActor(settingsRail);
		addActor(settingsBackground);
		addActor(grayClickArea);
		addActor(fourColorSelector);
		addActor(deckSelector);
		addActor(deckHeadline);
		addActor(impressumLink);
		addActor(privacyPoliceLink);
		addActor(restorePurchases);
		addActor(gaHeadline);
		addActor(gaSelector);
		
		// These checks must match the ones in the init methods, because the sign-in buttons are
		// null on other platforms and addActor would receive null.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			addActor(googleGPGSConnected);
			addActor(googleGPGSNotConnected);
		}
		if(Gdx.app.getType() == Application.ApplicationType.iOS) {
			addActor(gameCenterConnected);
			addActor(gameCenterNotConnected);
		}
	}

	public void removeActors() {
		// Only the three base actors are detached; the selectors, links and sign-in buttons stay
		// as children.
		removeActor(settingsRail);
		removeActor(settingsBackground);
		removeActor(grayClickArea);
	}

	private void initStates() {
		hiddenState = new HiddenState(this);
		fadeInState = new FadeInState(this);
		fadeOutState = new FadeOutState(this);
		visibleState = new VisibleState(this);
		// The panel always starts hidden.
		currentState = hiddenState;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Draws children in the order addActors inserted them.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		// Polled every frame so that a sign-in or sign-out made through a dialog or callback shows
		// up on the next frame without any extra event.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			if (GLOB.context.getPlayServices().isSignedIn()) {
				googleGPGSConnected.setVisible(true);
				googleGPGSNotConnected.setVisible(false);
			} else {
				googleGPGSConnected.setVisible(false);
				googleGPGSNotConnected.setVisible(true);
			}
		}
		
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			if (GLOB.context.getGameCenter().isConnected()) {
				gameCenterConnected.setVisible(true);
				gameCenterNotConnected.setVisible(false);
			} else {
				gameCenterConnected.setVisible(false);
				gameCenterNotConnected.setVisible(true);
			}
		}			
		// Group.act is not invoked here, so actions on this group and its children are not
		// advanced by this method.
		currentState.act(delta);
	}

	@Override
	public void toggleEvent() {
		// What a toggle means is decided entirely by the current state.
		currentState.toggle();
	}

	public synchronized void setState(AbstractSettingsMenuState state) {
		// The outgoing state's end hook runs before the swap and the new state's start hook after
		// it; passing the current state again runs end and then start on the same object.
		currentState.onStateEnd();
		currentState = state;
		currentState.onStateStart();
	}
}
