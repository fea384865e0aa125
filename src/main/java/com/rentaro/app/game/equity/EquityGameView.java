/*
 * Builds and owns the scene2d actors of the equity game screen: timer, rounds counter, guess and
 * result labels, score, two dividers, the dealt cards, a next button and a numpad. The constructor
 * creates each actor, places it at fixed coordinates and records it in usedActors; several start
 * hidden. The controller then splits the actors across two stages and toggles them through the
 * enable and disable pairs. cleanUp hides the cards and dividers and removes every recorded actor
 * from its stage.
 */
package com.rentaro.app.game.equity;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.actors.AutoCenterShadowTextActor;
import com.rentaro.app.actors.CurrentScoreActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.actors.SmallButtonActor;
import com.rentaro.app.actors.TimerActor;
import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.integerinput.interfaces.AbstractIntegerInputActor;
import com.rentaro.app.actors.integerinput.numpad.NumpadActor;
import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.listener.ClickedListenerIF;
import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

public class EquityGameView implements EquityGameViewIF {
    /**
     * Every listener registered through setNextButtonClickedListener is kept, and all of them are
     * notified on each press.
     */
    private Array<ClickedListenerIF> nextClickedListeners;

    protected TextureActor dividerTopActor;
    protected TextureActor dividerBottomActor;
    /**
     * Actors that cleanUp removes from their stages; each init method adds its actor here.
     */
    protected Array<Actor> usedActors;

    private CurrentScoreActor scoreActor;
    private TimerActor timerActor;
    private ShadowBitmapFontActor resultEquityValueActor;
    private AutoCenterShadowTextActor inputEquityValueActor;
    private AbstractIntegerInputActor valueInputActor;
    private ShadowBitmapFontActor roundsActor;

    private DealingCardsActor dealingCardsActor;

    private SmallButtonActor nextButtonActor;

    public EquityGameView() {
        nextClickedListeners = new Array<ClickedListenerIF>();
        usedActors = new Array<Actor>();

        initTimerActor();
        initRoundsActor();
        initEquityUserValueActor();
        initResultEquityValueActor();
        initScoreActor();
        initDividerTopActor();
        initDividerBottomActor();
        initDealingCardsActor();
        initNextButtonActor();
        initValueInputActor();
    }

    private void initNextButtonActor() {
        nextButtonActor = new SmallButtonActor();
        nextButtonActor.setText(GLOB.language.get("buttonNext"));
        nextButtonActor.setX(960 - (nextButtonActor.getWidth() / 2));
        nextButtonActor.setY(125);

        nextButtonActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Claiming the touch-down is what makes scene2d deliver the matching touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only a release still over the button counts, so dragging off it before lifting
                // cancels the press.
                if (nextButtonActor.hit(x, y, true) != null) {
                    GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));

                    for (int i = 0; i < nextClickedListeners.size; i++) {
                        nextClickedListeners.get(i).onClick();
                    }
                    // Cancelling stops the event from travelling further once the listeners have
                    // run.
                    event.cancel();
                }
            }
        });

        usedActors.add(nextButtonActor);
        // The button starts hidden and untouchable until enableNextButtonActor is called.
        disableNextButtonActor();
    }

    private void initDealingCardsActor() {
        // Obtained from the actor manager rather than created here, so listeners it already
        // carries are cleared before this view adds its own.
        this.dealingCardsActor = GLOB.context.getActorManager().getDealingCardsActor();
        this.dealingCardsActor.resetListeners();
        this.dealingCardsActor.setX(0);
        this.dealingCardsActor.setY(500);

        usedActors.add(this.dealingCardsActor);
    }

    private void initValueInputActor() {
        this.valueInputActor = new NumpadActor();
        this.valueInputActor.setWidth(1140);
        this.valueInputActor.setHeight(380);

        // Centres the 1140-wide numpad on x 640, giving x 70.
        this.valueInputActor.setX(640 - (this.valueInputActor.getWidth() / 2));
        this.valueInputActor.setY(50);

        usedActors.add(this.valueInputActor);
        // Hidden and untouchable until enableValueInputActor is called.
        disableValueInputActor();
    }

    private void initDividerBottomActor() {
        this.dividerBottomActor = new TextureActor(GLOB.assets.getDrawableAsset("dividerBottom"));
        this.dividerBottomActor.setWidth(696);
        this.dividerBottomActor.setHeight(184);

        this.dividerBottomActor.setX(440 - (this.dividerBottomActor.getWidth() / 2));
        this.dividerBottomActor.setY(800);

        usedActors.add(this.dividerBottomActor);

    }

    private void initDividerTopActor() {
        this.dividerTopActor = new TextureActor(GLOB.assets.getDrawableAsset("dividerTop"));
        this.dividerTopActor.setWidth(696);
        this.dividerTopActor.setHeight(184);

        this.dividerTopActor.setX(840 - (this.dividerTopActor.getWidth() / 2));
        this.dividerTopActor.setY(1300);

        usedActors.add(this.dividerTopActor);
    }

    private void initScoreActor() {
        scoreActor = new CurrentScoreActor();
        scoreActor.setX(640 - (scoreActor.getWidth() / 2));
        // Pins the score actor to the top edge of the viewport.
        scoreActor.setY(DeviceConfig.SCREEN_VIEWPORT_HEIGHT - scoreActor.getHeight());

        usedActors.add(scoreActor);
    }

    private void initResultEquityValueActor() {
        resultEquityValueActor = new AutoCenterShadowTextActor("0.0 %", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.SHADOW);
        resultEquityValueActor.setFontSize(FontSizes.LARGE_170);
        resultEquityValueActor.setX(320);
        resultEquityValueActor.setY(150);

        usedActors.add(resultEquityValueActor);
        // The true equity stays hidden until enabledResultEquity reveals it.
        disabledResultEquity();
    }

    private void initEquityUserValueActor() {
        inputEquityValueActor = new AutoCenterShadowTextActor("0.0 %", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.YELLOW_DARK, Colors.SHADOW);
        inputEquityValueActor.setFontSize(FontSizes.LARGE_170);

        inputEquityValueActor.setX(640);
        inputEquityValueActor.setY(440 + 50);

        usedActors.add(inputEquityValueActor);
        // The guess label also starts hidden until enableInputEquityValue is called.
        disableInputEquityValue();
    }

    private void initRoundsActor() {
        roundsActor = new ShadowBitmapFontActor("1/10", GLOB.assets.getBitmapFont(Fonts.UBUNTO_MONO_REGULAR), Colors.WHITE, Colors.SHADOW);
        roundsActor.setFontSize(FontSizes.LARGE_100);
        // Right-aligned 40 units from the viewport's right edge; the y formula matches the
        // timer's, so both sit on one row.
        roundsActor.setX(DeviceConfig.SCREEN_VIEWPORT_WIDTH - 40 - roundsActor.getWidth());
        roundsActor.setY(DeviceConfig.SCREEN_VIEWPORT_HEIGHT - 40 - 144 - roundsActor.getHeight() - 40);

        usedActors.add(roundsActor);
    }

    private void initTimerActor() {
        timerActor = new TimerActor("00:00", GLOB.assets.getBitmapFont(Fonts.UBUNTO_MONO_REGULAR), Colors.WHITE, Colors.SHADOW);
        timerActor.setFontSize(FontSizes.LARGE_100);
        timerActor.setX(40);
        // Same row as the rounds counter, with a 40-unit left margin mirroring its right margin.
        timerActor.setY(DeviceConfig.SCREEN_VIEWPORT_HEIGHT - 40 - 144 - timerActor.getHeight() - 40);

        usedActors.add(timerActor);
    }

    @Override
    public void disableNextButtonActor() {
        nextButtonActor.setVisible(false);
        nextButtonActor.setTouchable(Touchable.disabled);
    }

    @Override
    public void enableNextButtonActor() {
        nextButtonActor.setVisible(true);
        nextButtonActor.setTouchable(Touchable.enabled);
    }

    @Override
    public void disableValueInputActor() {
        this.valueInputActor.setVisible(false);
        this.valueInputActor.setTouchable(Touchable.disabled);
    }

    @Override
    public void enableValueInputActor() {
        this.valueInputActor.setVisible(true);
        this.valueInputActor.setTouchable(Touchable.enabled);
    }

    @Override
    public void setRoundsLabel(CharSequence value) {
        roundsActor.setText(value);
        // Re-aligned after every text change because the width changes, e.g. "10/10" is wider than
        // "9/10", which keeps the right margin at 40.
        roundsActor.setX(DeviceConfig.SCREEN_VIEWPORT_WIDTH - 40 - roundsActor.getWidth());
    }

    @Override
    public void addActorsToLetterboxStage(Stage stage) {
        stage.addActor(dividerTopActor);
        stage.addActor(dividerBottomActor);
        stage.addActor(dealingCardsActor);
        stage.addActor(nextButtonActor);

        stage.addActor(inputEquityValueActor);
        stage.addActor(valueInputActor);
        stage.addActor(resultEquityValueActor);
    }

    @Override
    public void addActorsToFullscreenStage(Stage stage) {
        stage.addActor(scoreActor);
        stage.addActor(timerActor);
        stage.addActor(roundsActor);
    }

    @Override
    public void resetTimer() {
        this.timerActor.setText("00:00");
    }

    @Override
    public void setTimer(String timerText) {
        this.timerActor.setText(timerText);
    }

    @Override
    public void setInputEquityValue(CharSequence string) {
        this.inputEquityValueActor.setText(string);
    }

    /**
     * Unlike the numpad and next button pairs, the two label toggles change only visibility, not
     * touchability.
     */
    @Override
    public void disableInputEquityValue() {
        this.inputEquityValueActor.setVisible(false);
    }

    @Override
    public void enableInputEquityValue() {
        this.inputEquityValueActor.setVisible(true);
    }

    @Override
    public void enabledResultEquity() {
        this.resultEquityValueActor.setVisible(true);
    }

    @Override
    public void disabledResultEquity() {
        this.resultEquityValueActor.setVisible(false);
    }

    @Override
    public void setRealEquityValue(CharSequence string) {
        this.resultEquityValueActor.setText(string);
    }

    @Override
    public void setScore(int score) {
        this.scoreActor.setScore(score);
    }

    @Override
    public void resetInputValues() {
        setInputEquityValue("0.0 %");
        // Clears both the shown guess and the numpad's own value, so the next entry starts from
        // zero.
        valueInputActor.resetCurrentValue();
    }

    @Override
    public void addIntegerValueChangeListener(IntegerValueChangeListenerIF listener) {
        this.valueInputActor.addIntegerValueChangeListener(listener);
    }

    @Override
    public void addClickedListener(ClickedListenerIF listener) {
        // Listeners go on the dealt cards actor, so they fire on card clicks only.
        dealingCardsActor.addClickedListener(listener);
    }

    @Override
    public void setEquilation(Equilation equilation) {
        this.dealingCardsActor.setEquilation(equilation);
    }

    @Override
    public void startDealing() {
        // The dividers may have been hidden by disableDividers or cleanUp, so they are shown again
        // before each deal.
        dividerTopActor.setVisible(true);
        dividerBottomActor.setVisible(true);
        dealingCardsActor.start();
    }

    @Override
    public boolean isDealingFinished() {
        return dealingCardsActor.isFinished();
    }

    @Override
    public void enableCardsTouchable() {
        this.dealingCardsActor.setTouchable(Touchable.enabled);
    }

    @Override
    public void disableCardsTouchable() {
        this.dealingCardsActor.setTouchable(Touchable.disabled);
    }

    @Override
    public void setNextButtonClickedListener(ClickedListenerIF listener) {
        // Adds rather than replaces, so registering twice yields two callbacks per press.
        nextClickedListeners.add(listener);
    }

    @Override
    public void disableDealingCardsActor() {
        dealingCardsActor.setVisible(false);
        dealingCardsActor.setTouchable(Touchable.disabled);
    }

    @Override
    public void disableDividers() {
        dividerTopActor.setVisible(false);
        dividerBottomActor.setVisible(false);
    }

    @Override
    public void cleanUp() {
        // The cards and dividers are hidden before removal; the cards actor came from the actor
        // manager, and the same object keeps its hidden, untouchable state afterwards.
        disableDealingCardsActor();
        disableDividers();


        for (int i = 0; i < usedActors.size; i++) {
            usedActors.get(i).remove();
        }

        // Emptying the list means a second cleanUp removes nothing.
        usedActors.clear();
    }
}
