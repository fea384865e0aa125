/*
 * Lets the player choose a game variant, a set of streets and two numeric ranges before range
 * training, keeps each choice in GLOB.userConfig, and passes them to the loading screen. The
 * constructor builds the actors and restores saved checkbox states. show adds everything to the
 * content stage, plus lock icons when premium is not purchased, and shows the banner ad, which
 * hide hides again. Checkbox clicks go through toggle methods that save each accepted change, and
 * slider listeners save their range on every update. The start button then reads these values back
 * into a RangeBundleRequestData.
 */
package com.rentaro.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.actors.RangeSelectActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.SmallButtonActor;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.domain.RangeBundleRequestData;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.app.screens.abs.HudScreen;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.lib.listener.ClickedListenerIF;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class RangeSelectScreen extends HudScreen {
    private static final String TRACK_NAME = "TrainingSelectScreen";
    private ShadowBitmapFontActor headline;
    private RangeSelectActor rangeSelectActor1;
    private RangeSelectActor rangeSelectActor2;
    private SmallButtonActor startButton;
    private TextureActor lock0;
    private TwoColumnCheckboxActor streetSelector;
    private TwoColumnCheckboxActor gameSelector;
    private TextureActor lock1;

    /**
     * Order matters here: both selectors must exist before setValuesFromUserConfig sets their
     * checkbox states. Actors are only built here; show adds them to the stage.
     */
    public RangeSelectScreen(GameApplication gameApplication) {
        super(gameApplication);
        addHeadlineText();
        initGameSelector();
        initStreetSelector();
        setValuesFromUserConfig();
        addStartButton();
        createSliderRange1();
        createSliderRange2();
    }

    /**
     * The slider starts from the saved range1from/range1to values, which default to 0 and 1. Its
     * listener writes every update back under the same keys, and the start button reads the range
     * from those keys rather than from the actor.
     */
    private void createSliderRange1() {
        rangeSelectActor1 = new RangeSelectActor();
        // Centres the actor about x=640: an actor 600 wide gets x = 640 - 300 = 340. The other
        // actors on this screen are placed the same way.
        rangeSelectActor1.setX(640f - rangeSelectActor1.getWidth() / 2f);
        rangeSelectActor1.setY(750f);


        float from = GLOB.userConfig.getFloat("range1from", 0);
        float to = GLOB.userConfig.getFloat("range1to", 1);

        rangeSelectActor1.setStartValues(from, to);
        rangeSelectActor1.addRangeUpdateListener(new RangeSelectActor.RangeUpdateListener() {
            @Override
            public void update(float from, float to) {
                GLOB.userConfig.putFloat("range1from", from);
                GLOB.userConfig.putFloat("range1to", to);
            }
        });

        rangeSelectActor1.setLabelPrefix(GLOB.language.get("oppRangePrefix"));
    }

    /**
     * Works like range 1, but sits at y=450, stores under range2from/range2to and uses the hero
     * range label prefix.
     */
    private void createSliderRange2() {
        rangeSelectActor2 = new RangeSelectActor();
        rangeSelectActor2.setX(640f - rangeSelectActor2.getWidth() / 2f);
        rangeSelectActor2.setY(450f);


        float from = GLOB.userConfig.getFloat("range2from", 0);
        float to = GLOB.userConfig.getFloat("range2to", 1);

        rangeSelectActor2.setStartValues(from, to);
        rangeSelectActor2.addRangeUpdateListener(new RangeSelectActor.RangeUpdateListener() {
            @Override
            public void update(float from, float to) {
                GLOB.userConfig.putFloat("range2from", from);
                GLOB.userConfig.putFloat("range2to", to);
            }
        });

        rangeSelectActor2.setLabelPrefix(GLOB.language.get("heroRangePrefix"));
    }

    private void addHeadlineText() {
        headline = new ShadowBitmapFontActor(GLOB.language.get("textSelectTraining"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR),
                Colors.ORANGE, Colors.SHADOW);
        headline.setFontSize(FontSizes.LARGE_110);
        headline.setX(640f - headline.getWidth() / 2f);
        headline.setY(1630f);
    }

    private void addStartButton() {
        startButton = new SmallButtonActor();
        startButton.setText(GLOB.language.get("buttonStart"));
        startButton.setX(640f - startButton.getWidth() / 2f);
        startButton.setY(280f);
        // touchDown returns true so that scene2d delivers the matching touchUp to this listener.
        // The release builds the request and leaves the screen.
        startButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                prepareRangeBundleDataAndGotToLoadingScreen();
            }
        });
    }

    /**
     * The dialog has one button and can be cancelled. Its click listener ignores the button index
     * and always goes to the purchase screen.
     */
    private void openPremiumDialog() {
        GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
        dialog.setCancelable(true);
        dialog.setMessage(GLOB.language.get("textRemoveLockTraining"));
        dialog.addButton(GLOB.language.get("buttonOK"));
        dialog.setClickListener(new ButtonClickListener() {
            @Override
            public void click(int button) {
                gotoPurchaseScreen();
            }
        });
        dialog.build().show();
    }


    private void gotoPurchaseScreen() {
        // The screen change is posted with postRunnable, so it runs on the libGDX render thread
        // rather than inside the dialog callback.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
            }
        });
    }

    /**
     * Creates two clickable lock icons only when premium has not been purchased, and both open the
     * premium dialog on release. show calls this every time, so new lock actors are created on
     * each show.
     */
    private void initLocks() {

        if (!PremiumCheck.hasPurchasedPremium()) {
            lock0 = new TextureActor(GLOB.assets.getDrawableAsset("lockIcon"));
            lock0.setWidth(280f);
            lock0.setHeight(361f);
            lock0.setX(660f);
            lock0.setY(1246f);
            lock0.setScale(0.32f);
            lock0.addListener(new InputListener() {

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    openPremiumDialog();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });

            lock1 = new TextureActor(GLOB.assets.getDrawableAsset("lockIcon"));
            lock1.setWidth(280f);
            lock1.setHeight(361f);
            lock1.setX(120f);
            lock1.setY(1102f);
            lock1.setScale(0.32f);
            lock1.addListener(new InputListener() {

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    openPremiumDialog();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });
        }
    }

    /**
     * Checkbox indices map to streets as 2 Preflop, 3 Flop, 0 Turn and 1 River. Each click is
     * routed through toggleStreetSelectorIfAllowed with its own index.
     */
    private void initStreetSelector() {
        streetSelector = new TwoColumnCheckboxActor(2);
        streetSelector.setX(640 - streetSelector.getWidth() / 2);
        streetSelector.setY(1080);


        streetSelector.addClickedListener(2, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleStreetSelectorIfAllowed(2);
            }
        });
        streetSelector.setLabel(2, GLOB.language.get("streetPreflop"));


        streetSelector.addClickedListener(3, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleStreetSelectorIfAllowed(3);
            }
        });
        streetSelector.setLabel(3, GLOB.language.get("streetFlop"));

        streetSelector.addClickedListener(0, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleStreetSelectorIfAllowed(0);
            }
        });
        streetSelector.setLabel(0, GLOB.language.get("streetTurn"));

        streetSelector.addClickedListener(1, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleStreetSelectorIfAllowed(1);
            }
        });
        streetSelector.setLabel(1, GLOB.language.get("streetRiver"));
    }

    /**
     * Default to Preflop as the only street and Holdem as the only game. These keys are the same
     * ones the two toggle methods write.
     */
    private void setValuesFromUserConfig() {
        streetSelector.setEnabled(2, GLOB.userConfig.getBoolean("streetSelect.Preflop.range", true));
        streetSelector.setEnabled(3, GLOB.userConfig.getBoolean("streetSelect.Flop.range", false));
        streetSelector.setEnabled(0, GLOB.userConfig.getBoolean("streetSelect.Turn.range", false));
        streetSelector.setEnabled(1, GLOB.userConfig.getBoolean("streetSelect.River.range", false));

        gameSelector.setEnabled(0, GLOB.userConfig.getBoolean("gameSelect.Holdem.range", true));
        gameSelector.setEnabled(1, GLOB.userConfig.getBoolean("gameSelect.Omaha.range", false));
    }

    /**
     * Without premium, a click on a premium-only box opens the premium dialog and changes nothing.
     * An allowed click flips the box, then either reverts the flip or saves it.
     */
    protected void toggleStreetSelectorIfAllowed(int index) {
        // Turn (0) and flop (3) are premium-only
        if (PremiumCheck.hasPurchasedPremium() || !(index == 0 || index == 3)) {
            streetSelector.setEnabled(index, !streetSelector.isEnabled(index));

            // Counts unchecked boxes after the flip, to detect a click that removed the last
            // selected street.
            int cntDisableds = 0;

            for (int i = 0; i < 4; i++) {
                if (!streetSelector.isEnabled(i)) {
                    cntDisableds++;
                }
            }

            //If all checkboxes are disabled, just switch the value again
            if (cntDisableds == 4) {
                // Example: with only Preflop checked, clicking Preflop leaves all four unchecked,
                // so the count is 4 and this flip restores Preflop. Nothing is saved and no sound
                // plays, so at least one street stays selected.
                streetSelector.setEnabled(index, !streetSelector.isEnabled(index));
            } else {
                // Only the changed street's key is written, and the click sound plays only for an
                // accepted change.
                switch (index) {
                    case 2:
                        GLOB.userConfig.putBoolean("streetSelect.Preflop.range", streetSelector.isEnabled(index));
                        break;
                    case 3:
                        GLOB.userConfig.putBoolean("streetSelect.Flop.range", streetSelector.isEnabled(index));
                        break;
                    case 0:
                        GLOB.userConfig.putBoolean("streetSelect.Turn.range", streetSelector.isEnabled(index));
                        break;
                    case 1:
                        GLOB.userConfig.putBoolean("streetSelect.River.range", streetSelector.isEnabled(index));
                        break;
                }

                GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));
            }

        } else {
            openPremiumDialog();
        }


    }

    /**
     * Index 0 is Holdem and index 1 is Omaha; clicks are routed to toggleGameSelectorIfAllowed.
     */
    private void initGameSelector() {
        gameSelector = new TwoColumnCheckboxActor(1);
        gameSelector.setY(1420);
        gameSelector.setX(640 - gameSelector.getWidth() / 2);

        gameSelector.addClickedListener(0, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleGameSelectorIfAllowed(0);
            }
        });
        gameSelector.setLabel(0, GLOB.language.get("gameHoldem"));


        gameSelector.addClickedListener(1, new ClickedListenerIF() {
            @Override
            public void onClick() {
                toggleGameSelectorIfAllowed(1);
            }
        });
        gameSelector.setLabel(1, GLOB.language.get("gameOmaha"));
    }

    /**
     * Works like a radio group: afterwards only the clicked index is checked, even if it was
     * checked before.
     */
    protected void toggleGameSelectorIfAllowed(int index) {
        gameSelector.setEnabled(index, !gameSelector.isEnabled(index));


        for (int i=0; i<2; i++){
            gameSelector.setEnabled(i, false);
        }
        gameSelector.setEnabled(index, true);



        // Both keys are written so the saved state matches the checkboxes. Clicking Omaha stores
        // Holdem=false and Omaha=true.
        switch (index) {
            case 0:
                GLOB.userConfig.putBoolean("gameSelect.Omaha.range", false);
                GLOB.userConfig.putBoolean("gameSelect.Holdem.range", true);
                break;
            case 1:
                GLOB.userConfig.putBoolean("gameSelect.Holdem.range", false);
                GLOB.userConfig.putBoolean("gameSelect.Omaha.range", true);
                break;
        }

        GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));


    }

    /**
     * Actors go onto the content stage on each show. The lock icons are added last, so scene2d
     * draws them above the other actors and tests them first for touches.
     */
    @Override
    public void show() {
        super.show();
        Analytics.trackScreenView(TRACK_NAME);

        initLocks();

        addActor(StageIdentifier.CONTENT, gameSelector);
        addActor(StageIdentifier.CONTENT, streetSelector);
        addActor(StageIdentifier.CONTENT, startButton);
        addActor(StageIdentifier.CONTENT, headline);
        addActor(StageIdentifier.CONTENT, rangeSelectActor1);
        addActor(StageIdentifier.CONTENT, rangeSelectActor2);

        if (!PremiumCheck.hasPurchasedPremium()) {
            if (lock0 != null) {
                addActor(StageIdentifier.CONTENT, lock0);
            }

            if (lock1 != null) {
                addActor(StageIdentifier.CONTENT, lock1);
            }
        }

        AdManager.getInstance().getAdmobBanner().show();
    }

    /**
     * Takes the ranges from userConfig, with the same 0 and 1 defaults as the sliders, and takes
     * the streets and variations from the current checkbox states. The request is set on the
     * loading screen before switching to it, so the data is in place when that screen shows.
     */
    private void prepareRangeBundleDataAndGotToLoadingScreen() {
        RangeBundleRequestData requestData = new RangeBundleRequestData();
        requestData.setFrom1(GLOB.userConfig.getFloat("range1from", 0));
        requestData.setFrom2(GLOB.userConfig.getFloat("range2from", 0));
        requestData.setTo1(GLOB.userConfig.getFloat("range1to", 1));
        requestData.setTo2(GLOB.userConfig.getFloat("range2to", 1));

        // Map checkbox index to street id
        Array<Integer> selectedStreets = new Array<Integer>();
        int i;
        // Street ids run from 0 for preflop to 3 for river, but they are added in checkbox-index
        // order. With Preflop (2) and Turn (0) checked, i=0 adds 2 and i=2 adds 0, giving {2, 0}.
        for (i=0; i<4; i++) {
            if (streetSelector.isEnabled(i)) {

                switch (i) {
                    case 2:
                        selectedStreets.add(0);
                        break;
                    case 3:
                        selectedStreets.add(1);
                        break;
                    case 0:
                        selectedStreets.add(2);
                        break;
                    case 1:
                        selectedStreets.add(3);
                        break;
                }
            }
        }

        // Copies the boxed libGDX Array into a plain int[] of the same size for the request.
        int[] streetsData = new int[selectedStreets.size];
        for (i = 0; i < selectedStreets.size; i++) {
            streetsData[i] = selectedStreets.get(i);
        }
        requestData.setStreets(streetsData);

        Array<Integer> selectedVariations = new Array<Integer>();
        // Variation ids are the checkbox index plus one: Holdem gives 1 and Omaha gives 2.
        for (i=0; i<2; i++) {
            if (gameSelector.isEnabled(i)) {
                switch (i) {
                    case 0:
                        selectedVariations.add(1);
                        break;
                    case 1:
                        selectedVariations.add(2);
                        break;
                }
            }
        }

        int[] variationsData = new int[selectedVariations.size];
        for (i = 0; i < selectedVariations.size; i++) {
            variationsData[i] = selectedVariations.get(i);
        }
        requestData.setVariations(variationsData);


        GLOB.context.getScreenManager().getLoadRangeGameDataScreen().setRangeBundleRequestData(requestData);
        GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getLoadRangeGameDataScreen());
    }

    @Override
    public void hide() {
        super.hide();
        AdManager.getInstance().getAdmobBanner().hide();
    }

    @Override
    public boolean isValidBackscreen() {
        return true;
    }
}
