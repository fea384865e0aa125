/*
 * Lays out a road of level stations inside a scrolling group, lets the player open a detail popup
 * for a station and start it if unlocked, and remembers the scroll position between visits. The
 * constructor loads saved level data into a road model; load() then places connectors, icons and
 * number labels by walking each station's exit direction in 240-unit steps. show() refreshes
 * unlock state, re-adds the scroll pane and both popups to the content overlay stage and restores
 * scrolling. render() finishes that restore over the next two frames. Station taps and the popups'
 * play and close buttons all go through clickOnRoadStation, showLevelPopup and hideLevelPopup,
 * which share currenDetailsPopup.
 */
package com.rentaro.app.screens.road;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.rentaro.app.actors.BitmapFontActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.popup.LevelDetailPopupActor;
import com.rentaro.app.actors.popup.LockedLevelDetailPopupActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.enums.Suits;
import com.rentaro.app.game.road.RoadModel;
import com.rentaro.app.game.road.RoadModelIF;
import com.rentaro.app.game.road.enums.ExitColors;
import com.rentaro.app.game.road.enums.ExitDirections;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.app.tools.ScoreTool;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.assets.AbstractDrawableAsset;
import com.rentaro.lib.listener.ClickedListenerIF;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;
import de.talvevex.gdxutilities.storage.StorageBundle;

/**
 * Subclasses only choose the road type passed to the constructor; everything else, including the
 * premium lock actor, is built here once per screen instance.
 */
public abstract class RoadScreen extends HudScreen {
  
  private ScrollPane scrollPane;
  private Group scrollGroup;
  private LevelDetailPopupActor levelDetailsPopup;
  private LockedLevelDetailPopupActor lockedLevelDetailsPopup;
  
  /**
   * Group Y of the first locked station icon (or the last icon if none are locked), with -1
   * meaning not yet found; render() turns it into a scroll offset.
   */
  private float jumpTo = -1;
  private boolean doTheJump = true;
  /**
   * Scroll offset saved in hide(); -1 means the screen has not been hidden yet, so show() scrolls
   * to the bottom instead.
   */
  private float currentScrollY = -1f;
  /**
   * Set in show() so the next render() frame turns smooth scrolling back on before any jump is
   * made.
   */
  private boolean needToSetSmoothScrooling = true;

  /**
   * Color and direction of the previous station's exit; loadActors reads them to step to the next
   * station and to pick and rotate its connector.
   */
  private ExitColors lastExitColor = ExitColors.ORANGE;
  private ExitDirections lastPosition = ExitDirections.TOP_LEFT;
  /**
   * Highest Y reached by upward steps in loadActors; load() adds 700 to it to size the scroll
   * group.
   */
  public float maxUsedHeight = 0;
  /**
   * Keyed by station so loadUserDataAndSetLockIcons can swap each icon's texture after unlock
   * state changes.
   */
  private ArrayMap<RoadStations, TextureActor> iconActors = new ArrayMap<RoadStations, TextureActor>();
  
  private RoadModelIF roadModel;
  private TextureActor lock;
  /**
   * Popup most recently chosen by clickOnRoadStation; it starts as the locked popup so
   * hideLevelPopup has a target before the first click.
   */
  private LevelDetailPopupActor currenDetailsPopup;

  public RoadScreen(GameApplication gameApplication, RoadTypes roadtype) {
    super(gameApplication);
    this.roadModel = new RoadModel(roadtype, new StorageBundle());
    // User level data must be loaded before load(), because loadActors asks the model whether each
    // station is locked to pick its icon texture.
    roadModel.loadUserLevelData();
    load();
  }

  /**
   * The scroll pane's size is fixed to the viewport, while the group's height is only known after
   * loadActors has run.
   */
  private void load() {
    scrollGroup = new Group();
    scrollGroup.setWidth(DeviceConfig.SCREEN_VIEWPORT_WIDTH);
    scrollGroup.setX(0);
    scrollGroup.setY(0);
    
    scrollPane = new ScrollPane(scrollGroup);
    scrollPane.setHeight(DeviceConfig.SCREEN_VIEWPORT_HEIGHT);
    scrollPane.setWidth(DeviceConfig.SCREEN_VIEWPORT_WIDTH);
    scrollPane.setX(0);
    scrollPane.setY(0f);
    scrollPane.setFadeScrollBars(false);
    

    loadActors();
    
    // Example: if the highest upward step reached Y = 2000, the group is 2700 high, leaving 700
    // units of space above the top station.
    scrollGroup.setHeight(maxUsedHeight + 700);
   
    initDetailPopupActors();
    lock = new TextureActor(GLOB.assets.getDrawableAsset("lockIcon"));
    lock.setWidth(280);
    lock.setHeight(361);
    // The lock is 280 wide, so X = 640 - 140 = 500; it sits at a fixed Y of 2750 in group
    // coordinates, not relative to any station.
    lock.setX(640 - lock.getWidth() / 2);
    lock.setY(2750);
    // touchDown must return true so that touchUp is delivered to this listener.
    lock.addListener(new InputListener() {
      
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
      }
      
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Cancelling stops the touch from propagating further, so it does not also act on the
        // scroll pane.
        event.cancel();
        GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
        dialog.setCancelable(true);
        dialog.setMessage(GLOB.language.get("textRemoveLock"));
        dialog.addButton(GLOB.language.get("buttonOK"));
        
        // The dialog has a single OK button, so every click index leads to the purchase screen.
        dialog.setClickListener(new ButtonClickListener() {
         
          @Override
          public void click(int button) {
            gotoPurchaseScreen();
            
          }
        });

        dialog.build().show();
        
      }
    });
    scrollGroup.addActor(lock);
    

  }
  
  private void gotoPurchaseScreen() {
    // The screen switch is posted to run on the next frame rather than from inside the dialog
    // callback.
    Gdx.app.postRunnable(new Runnable() {
      
      @Override
      public void run() {
        GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
        
      }
    });
  }

  /**
   * Both popups start hidden and untouchable, centred on X = 640 and vertically in the viewport;
   * their close buttons re-enable touch on the scroll pane that showLevelPopup disabled.
   */
  private void initDetailPopupActors() {
    levelDetailsPopup = new LevelDetailPopupActor();
    levelDetailsPopup.setVisible(false);
    levelDetailsPopup.setTouchable(Touchable.disabled);
    levelDetailsPopup.setX(640 - levelDetailsPopup.getWidth() / 2);
    levelDetailsPopup.setY(DeviceConfig.SCREEN_VIEWPORT_HEIGHT / 2f - levelDetailsPopup.getHeight() / 2);
    levelDetailsPopup.addCloseClickListener(new ClickedListenerIF() {

      @Override
      public void onClick() {
        scrollPane.setTouchable(Touchable.enabled);
        GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("popupHide"));
      }
    });
    
    
    
    lockedLevelDetailsPopup = new LockedLevelDetailPopupActor();
    lockedLevelDetailsPopup.setVisible(false);
    lockedLevelDetailsPopup.setTouchable(Touchable.disabled);
    lockedLevelDetailsPopup.setX(640 - lockedLevelDetailsPopup.getWidth() / 2);
    lockedLevelDetailsPopup.setY(DeviceConfig.SCREEN_VIEWPORT_HEIGHT / 2f - lockedLevelDetailsPopup.getHeight() / 2);
    lockedLevelDetailsPopup.addCloseClickListener(new ClickedListenerIF() {

      @Override
      public void onClick() {
        scrollPane.setTouchable(Touchable.enabled);
        GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("popupHide"));
      }
    });
    
    currenDetailsPopup = lockedLevelDetailsPopup;
  }

  /**
   * Each station's position (currentX, currentY) is reached by stepping 240 units from the
   * previous one in the previous station's exit direction, starting from (880, 200). Example: the
   * first pass with the initial TOP_LEFT gives (640, 440).
   */
  private void loadActors() {
    float connectorWidth = 240;
    float connectorHeight = 240;
    
    float currentX = 640 + connectorWidth;
    float currentY = 200;
    
    for (int i = 0; i < roadModel.getRoadStations().size; i++) {
      float correctorX = 0;
      float correctorY = 0;
      float currentRotation = 0;
      final RoadStations currenRoadStation = roadModel.getRoadStations().get(i);
      
      // Only upward steps update maxUsedHeight; the sideways and downward branches leave it
      // unchanged.
      if (lastPosition.equals(ExitDirections.TOP_LEFT)) {
        currentY += connectorWidth;
        currentX -= connectorWidth;
        updateMaxUsedHeight(currentY);
      }
      if (lastPosition.equals(ExitDirections.TOP_MIDDLE)) {
        currentY += connectorWidth;
        updateMaxUsedHeight(currentY);
      }
      if (lastPosition.equals(ExitDirections.TOP_RIGHT)) {
        currentY += connectorWidth;
        currentX += connectorWidth;
        updateMaxUsedHeight(currentY);
      }
      if (lastPosition.equals(ExitDirections.MIDDLE_RIGHT)) {
        currentX += connectorWidth;
      }
      if (lastPosition.equals(ExitDirections.BOTTOM_RIGHT)) {
        currentY -= connectorWidth;
        currentX += connectorWidth;
      }
      if (lastPosition.equals(ExitDirections.BOTTOM_MIDDLE)) {
        currentY -= connectorWidth;
      }
      if (lastPosition.equals(ExitDirections.BOTTOM_LEFT)) {
        currentY -= connectorWidth;
        currentX -= connectorWidth;
      }
      if (lastPosition.equals(ExitDirections.MIDDLE_LEFT)) {
        currentX -= connectorWidth;
      }
      
      // Same-colored connectors keep the listed rotation. When the exit color changes, the
      // gradient texture chosen by drawableConnector is turned 180 degrees depending on whether
      // the previous color was yellow. Example: TOP_RIGHT from yellow to orange gives 180, from
      // orange to yellow gives 0.
      if (currenRoadStation.getExitDirection().equals(ExitDirections.TOP_LEFT)) {
        currentRotation = 90;
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 270;
          } else {
            currentRotation = 90;
          }
        }
        // The corrector values shift the 240x240 connector box so it fills the cell on the exit
        // side of the station. Example: for TOP_LEFT the box spans X from currentX - 240 to
        // currentX and Y from currentY to currentY + 240.
        correctorX = -connectorWidth;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.TOP_MIDDLE)) {
        currentRotation = 90;
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 270;
          } else {
            currentRotation = 90;
          }
        }
        correctorX = -connectorWidth / 2;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.TOP_RIGHT)) {
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 180;
          } else {
            currentRotation = 0;
          }
        }
      }      
      if (currenRoadStation.getExitDirection().equals(ExitDirections.MIDDLE_RIGHT)) {
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 180;
          } else {
            currentRotation = 0;
          }
        }
        correctorY = -connectorWidth / 2f;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.BOTTOM_RIGHT)) {
        currentRotation = 90;
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 90;
          } else {
            currentRotation = 270;
          }
        }
        correctorY = -connectorWidth;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.BOTTOM_MIDDLE)) {
        currentRotation = 90;
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 90;
          } else {
            currentRotation = 270;
          }
        }
        correctorX = -connectorWidth / 2;
        correctorY = -connectorWidth;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.BOTTOM_LEFT)) {
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 0;
          } else {
            currentRotation = 180;
          }
        }
        correctorX = -connectorWidth;
        correctorY = -connectorWidth;
      }
      if (currenRoadStation.getExitDirection().equals(ExitDirections.MIDDLE_LEFT)) {
        if (lastExitColor != currenRoadStation.getExitColor()) {
          if (lastExitColor == ExitColors.YELLOW) {
            currentRotation = 0;
          } else {
            currentRotation = 180;
          }
        }
        correctorX = -connectorWidth;
        correctorY = -connectorWidth / 2f;
      }
      
      // The last station gets no connector because no station follows it.
      if (i+1 != roadModel.getRoadStations().size) {
        TextureActor connector = new TextureActor(drawableConnector(lastExitColor, currenRoadStation));
        connector.setWidth(connectorWidth);
        connector.setHeight(connectorHeight);
        connector.setOrigin(connectorWidth / 2f, connectorHeight / 2f);
        connector.setX(currentX + correctorX);
        connector.setY(currentY + correctorY);
        connector.setRotation(currentRotation);
        scrollGroup.addActor(connector);
      }
      
      // The icon is enabled only when the model reports the station as unlocked at build time;
      // later unlocks are applied in loadUserDataAndSetLockIcons.
      TextureActor stationIcon = new TextureActor(drawableStationIcon(suitByGameType(currenRoadStation.getLevel().getGameTypes()), !roadModel.isLocked(currenRoadStation)));
      if (i == 0) {
        stationIcon.setX(640 - stationIcon.getWidth() / 2);
        stationIcon.setY(100);
        lastPosition = ExitDirections.TOP_RIGHT;
      }
      
      // With a 179x198 icon, these offsets put its centre at about (currentX + 0.5, currentY - 2).
      // Example: at (640, 440) the icon sits at (551, 339).
      stationIcon.setX(3 + currentX - 92f);
      stationIcon.setY(currentY - 1 -  100f);
      stationIcon.setHeight(198);
      stationIcon.setWidth(179);
      stationIcon.setTouchable(Touchable.enabled);
      stationIcon.addListener(new InputListener() {
        
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          
          return true;
        }
        
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
          clickOnRoadStation(currenRoadStation);
          
        }
      });
      
      iconActors.put(currenRoadStation, stationIcon);
      scrollGroup.addActor(stationIcon);
      
      // The label shows the 1-based station index and is centred on the icon with a 4-unit nudge,
      // 70 units above the icon's bottom edge.
      BitmapFontActor bfActor = new ShadowBitmapFontActor(Integer.toString(i+1), GLOB.assets.getBitmapFont(Fonts.UBUNTO_MONO_REGULAR), Colors.WHITE, Colors.SHADOW);
      bfActor.setFontSize(FontSizes.SMALL_2);
      bfActor.setX(stationIcon.getX() + stationIcon.getWidth() / 2 - bfActor.getWidth() / 2 + 4);
      bfActor.setY(stationIcon.getY() + 70);

      // Saved after the station is placed, so the next iteration steps and picks its connector
      // from this station's exit.
      lastExitColor = currenRoadStation.getExitColor();
      lastPosition = currenRoadStation.getExitDirection();
      
      
      scrollGroup.addActor(bfActor);
    }
  }

  /**
   * Keeps the largest Y seen so far; a lower value leaves it unchanged.
   */
  private void updateMaxUsedHeight(float currentY) {
    if (currentY > maxUsedHeight) {
      maxUsedHeight = currentY;
    }
  }

  @Override
  public boolean isValidBackscreen() {
    return true;
  }

 
  
  @Override
  public void hide() {
    super.hide();
    AdManager.getInstance().getAdmobBanner().hide();
    // Saved here so show() can restore the same view when the player returns.
    currentScrollY = scrollPane.getScrollY();
  }
  
  @Override
  public void show() {
    super.show();
    // Runs before the actors are added so that icon textures and jumpTo are up to date for this
    // visit.
    loadUserDataAndSetLockIcons();
    addActor(StageIdentifier.CONTENT_OVERLAY, scrollPane);
    addActor(StageIdentifier.CONTENT_OVERLAY, levelDetailsPopup);
    addActor(StageIdentifier.CONTENT_OVERLAY, lockedLevelDetailsPopup);
    // Layout runs first so getMaxY reflects the group's height before the scroll position is set.
    scrollPane.layout();
    
    // Smooth scrolling is off so the restored position applies at once instead of animating;
    // render() turns it back on one frame later.
    scrollPane.setSmoothScrolling(false);
    needToSetSmoothScrooling = true;
    // In scene2d, scroll Y 0 is the top, so getMaxY shows the bottom of the group, where the road
    // starts at low Y values.
    if (currentScrollY < 0) {
      scrollPane.setScrollY(scrollPane.getMaxY());
    } else {
      scrollPane.setScrollY(currentScrollY);
    }
    AdManager.getInstance().getAdmobBanner().show();
    
    // For premium users the lock is only hidden here; it stays visible otherwise.
    if (PremiumCheck.hasPurchasedPremium()) {
      lock.setVisible(false);
    }
  }

  /**
   * Re-reads saved level data and switches icons to the enabled texture for every unlocked
   * station. Locked icons keep their current texture.
   */
  private void loadUserDataAndSetLockIcons() {
    roadModel.loadUserLevelData();
    Array<RoadStations> roadStations = roadModel.getRoadStations();
    
    for (int i = 0; i < roadStations.size; i++) {
      RoadStations roadstation = roadStations.get(i);
      // Requires the model to return the same station objects that loadActors used as keys in
      // iconActors.
      TextureActor actor = iconActors.get(roadstation);
      if (!roadModel.isLocked(roadstation)) {
        actor.setTextureRegion(drawableStationIcon(suitByGameType(roadstation.getLevel().getGameTypes()), true));
      } else {
        // jumpTo is set only while still negative, so it keeps the first locked station found,
        // including one found on an earlier show.
        if (jumpTo < 0) {
          jumpTo = actor.getY();
        }
      }
    }
    
    // When nothing is locked, the last station is used, so the road must hold at least one
    // station.
    if (jumpTo < 0) {
      TextureActor actor = iconActors.get(roadStations.get(roadStations.size - 1));
      jumpTo = actor.getY();
    }
  }

  @Override
  public void render(float delta) {
    super.render(delta);
    // first frame enables smooth scrolling, the next one scrolls to the first locked station
    if (needToSetSmoothScrooling) {
      scrollPane.setSmoothScrolling(true);
      needToSetSmoothScrooling = false;
    } else {
      if (doTheJump) {
        // Converts jumpTo from a group Y that grows upward into a scroll offset that grows
        // downward, minus 800 so the station lands lower in the view. Example: group height 2700
        // and jumpTo 339 give 2700 - 339 - 800 = 1561. doTheJump is not set back to true in this
        // code, so the jump happens once per screen instance.
        scrollPane.setScrollY(scrollGroup.getHeight() - jumpTo - 800);
        
        doTheJump = false;
      }
    }
  }
  
  /**
   * Picks the On or Off asset for each of the four suits; any other value, including null from
   * suitByGameType, reaches the exception.
   */
  private AbstractDrawableAsset drawableStationIcon(Suits type, boolean enabled) {
    if (!enabled) {
      if (type == Suits.SPADES) {
        return GLOB.assets.getDrawableAsset("iconSpadesOff");
      } else if (type == Suits.HEARTS) {
        return GLOB.assets.getDrawableAsset("iconHeartsOff");
      }
      else if (type == Suits.CLUBS) {
        return GLOB.assets.getDrawableAsset("iconClubsOff");
      }
      else if (type == Suits.DIAMONDS) {
        return GLOB.assets.getDrawableAsset("iconDiamondsOff");
      }
    }
    
    else {
      if (type == Suits.SPADES) {
        return GLOB.assets.getDrawableAsset("iconSpadesOn");
      } else if (type == Suits.HEARTS) {
        return GLOB.assets.getDrawableAsset("iconHeartsOn");
      }
      else if (type == Suits.CLUBS) {
        return GLOB.assets.getDrawableAsset("iconClubsOn");
      }
      else if (type == Suits.DIAMONDS) {
        return GLOB.assets.getDrawableAsset("iconDiamondsOn");
      }
    }
    throw new RuntimeException("should never happen");
  }

  /**
   * Diagonal exit directions use a corner asset and straight ones a side asset. Two orange exits
   * give orange, two yellow exits give yellow, and differing colors give the gradient.
   */
  private AbstractDrawableAsset drawableConnector(ExitColors lastExitColor, RoadStations roadStation) {
    if (roadStation.getExitColor() == ExitColors.ORANGE && lastExitColor == ExitColors.ORANGE) {
      if (roadStation.getExitDirection() == ExitDirections.TOP_LEFT 
          || roadStation.getExitDirection() == ExitDirections.TOP_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_LEFT) {
        return GLOB.assets.getDrawableAsset("connectorCornerOrange");
      } else {
        return GLOB.assets.getDrawableAsset("connectorSideOrange");
      }
    } else if (roadStation.getExitColor() == ExitColors.YELLOW && lastExitColor == ExitColors.YELLOW) {
      if (roadStation.getExitDirection() == ExitDirections.TOP_LEFT 
          || roadStation.getExitDirection() == ExitDirections.TOP_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_LEFT) {
        return GLOB.assets.getDrawableAsset("connectorCornerYellow");
      } else {
        return GLOB.assets.getDrawableAsset("connectorSideYellow");
      }
    } else {
      if (roadStation.getExitColor() != lastExitColor){
        if (roadStation.getExitDirection() == ExitDirections.TOP_LEFT 
          || roadStation.getExitDirection() == ExitDirections.TOP_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_RIGHT 
          || roadStation.getExitDirection() == ExitDirections.BOTTOM_LEFT) {
          return GLOB.assets.getDrawableAsset("connectorCornerGradient");
        } else {
          return GLOB.assets.getDrawableAsset("connectorSideGradient");
        }
      }
    }
    
    return null;
  }

  /**
   * Hides the popup first; a locked station only closes it. For an unlocked one, the level and
   * user data are handed to the load screen before switching to it.
   */
  private void userWantsToPlayLevel(final RoadStations roadStation) {
    hideLevelPopup();
    if (!roadModel.isLocked(roadStation)) {
      GLOB.context.getScreenManager().getLoadGameDataScreen().setLevel(roadStation.getLevel());
      GLOB.context.getScreenManager().getLoadGameDataScreen().setUserLevelData(roadModel.getUserLevelData());
      GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getLoadGameDataScreen());
    }
  }

  /**
   * Hides any open popup, then fills and shows the locked or unlocked popup with the station's
   * number, medal thresholds and the player's score.
   */
  private void clickOnRoadStation(final RoadStations roadStation) {
    hideLevelPopup();
    // A touch released while the pane is panning is ignored, so dragging the road does not open a
    // popup.
    if (!scrollPane.isPanning()) {
      
      Levels currentLevel = roadStation.getLevel();
      if (roadModel.isLocked(roadStation)) {
        currenDetailsPopup = lockedLevelDetailsPopup;
      } else {
        currenDetailsPopup = levelDetailsPopup;
      }
        
      // Linear search for the 1-based station number; it stays 0 if the station is not in the
      // model's list.
      int rsNumber = 0;
      for (int i = 0; i < roadModel.getRoadStations().size; i++) {
        if (roadStation.equals(roadModel.getRoadStations().get(i))) {
          rsNumber = i+1;
        }
      } 
      currenDetailsPopup.setHeadline(GLOB.language.get("levelData.headline") + " " + GLOB.language.get("levelData.numberChar") + rsNumber);
      
      currenDetailsPopup.setBronze(ScoreTool.format(currentLevel.getBronze()));
      currenDetailsPopup.setSilver(ScoreTool.format(currentLevel.getSilver()));
      currenDetailsPopup.setGold(ScoreTool.format(currentLevel.getGold()));
      currenDetailsPopup.setUserScore(ScoreTool.format(roadModel.getScore(currentLevel)));

      // The play listener receives the station captured by this click, so pressing play starts the
      // level that was tapped.
      currenDetailsPopup.addPlayClickListener(new InputListener() {
        
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          return true;
        }
        
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
          GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
          userWantsToPlayLevel(roadStation);
        }
      });
      GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("popupShow"));
      showLevelPopup();
    }
  }

  /**
   * Returns the same suit for the four known suits and null for anything else.
   */
  private Suits suitByGameType(Suits gameType) {
    if (gameType.equals(Suits.SPADES)) {
      return Suits.SPADES;
    } else if (gameType.equals(Suits.HEARTS)) {
      return Suits.HEARTS;
    } else if (gameType.equals(Suits.CLUBS)) {
      return Suits.CLUBS;
    } else if (gameType.equals(Suits.DIAMONDS)) {
      return Suits.DIAMONDS;
    } else {
      return null;
    }
  }

  /**
   * Touch on the scroll pane is disabled while a popup is shown, so the road underneath cannot be
   * tapped or dragged.
   */
  private void showLevelPopup() {
    scrollPane.setTouchable(Touchable.disabled);
    currenDetailsPopup.show();
  }
  
  /**
   * Re-enables the scroll pane and hides whichever popup was chosen last.
   */
  private void hideLevelPopup() {
    scrollPane.setTouchable(Touchable.enabled);
    currenDetailsPopup.hide();
  }

}
