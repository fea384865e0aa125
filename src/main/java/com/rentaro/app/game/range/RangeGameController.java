/*
 * Drives the range game as a state machine: the constructor creates one instance of each state,
 * init fills the view's headline and range labels from the model's request, wires the input
 * listeners and starts in the background loading state, and update forwards each frame to the
 * current state. Every switch through setState finishes the old state before starting the new one.
 * The controller also keeps the player's slider value and the round timer, and scores a round by
 * combining them with the current bundle's equity2.
 */
package com.rentaro.app.game.range;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.api.requests.RangeBundleRequest;
import com.rentaro.app.domain.RangeBundleRequestData;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.game.range.states.AbstractRangeGameState;
import com.rentaro.app.game.range.states.BackgroundRangeLoadingState;
import com.rentaro.app.game.range.states.FinishState;
import com.rentaro.app.game.range.states.HandleResultState;
import com.rentaro.app.game.range.states.InitState;
import com.rentaro.app.game.range.states.ProcessUserInput;
import com.rentaro.app.game.range.states.StartRoundState;
import com.rentaro.app.game.range.states.WaitForDealFinishedState;
import com.rentaro.app.game.range.states.WaitForNextInputState;
import com.rentaro.app.game.range.states.WaitForUserInputState;
import com.rentaro.app.game.range.states.WaitUserIsReadyState;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.tools.ScoreTool;
import com.rentaro.lib.listener.ClickedListenerIF;
import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

import java.util.Locale;

public class RangeGameController implements RangeGameControllerIF {

    /**
     * init assigns the first state; update and setState dereference this field, so init must run
     * before either.
     */
    private AbstractRangeGameState currentState;

    public InitState initState;
    public WaitUserIsReadyState waitUserIsReadyState;
    public StartRoundState startRoundState;
    public FinishState finishState;
    public WaitForDealFinishedState waitForDealFinishedState;
    public WaitForUserInputState waitForUserInputState;
    public WaitForNextInputState waitForNextInputState;
    public ProcessUserInput processUserInput;
    public BackgroundRangeLoadingState backgroundRangeLoadingState;
    public HandleResultState handleResultState;

    /**
     * Last value from the view's integer listener, in tenths of a percent (425 is shown as 42.5
     * %); loadNextRiddle resets it to 0.
     */
    private int currentValue;

    /**
     * Elapsed milliseconds of the current round, refreshed by updateTimerActor and reused as the
     * time input to scoring.
     */
    private long diffTimer;
    private long currentRoundStartTime;
    public RangeBundleRequestData rangeBundleRequestData;

    public RangeGameModel rangeGameModel;
    public RangeGameView rangeGameView;

    public RangeGameController(RangeGameModel rangeGameModel, RangeGameView rangeGameView) {
        this.rangeGameModel = rangeGameModel;
        this.rangeGameView = rangeGameView;

        // State Init
        initState = new InitState(this);
        waitUserIsReadyState = new WaitUserIsReadyState(this);
        startRoundState = new StartRoundState(this);
        finishState = new FinishState(this);
        waitForDealFinishedState = new WaitForDealFinishedState(this);
        waitForUserInputState = new WaitForUserInputState(this);
        waitForNextInputState = new WaitForNextInputState(this);
        processUserInput = new ProcessUserInput(this);
        backgroundRangeLoadingState = new BackgroundRangeLoadingState(this);
        handleResultState = new HandleResultState(this);
    }

    @Override
    public void init() {

        RangeBundleRequest data = rangeGameModel.getRangeBundleRequest();
        // Variation 1 selects the Hold'em headline; any other value selects Omaha.
        rangeGameView.setHeadlineValue(data.getVariation() == 1 ? GLOB.language.get("gameHoldem") : GLOB.language.get("gameOmaha"));

        // Fractions are turned into whole percentages by truncation: from2 0.25 and to2 0.5 give
        // "25 - 50%", while a from value of 0 or less shows only the upper bound, such as "50%".
        if (data.getFrom2() > 0) {
            rangeGameView.setRangeBottomValue(((int) (data.getFrom2() * 100)) + " - " + ((int) (data.getTo2() * 100)) + "%");
        } else {
            rangeGameView.setRangeBottomValue(((int) (data.getTo2() * 100)) + "%");
        }

        if (data.getFrom1() > 0) {
            rangeGameView.setRangeTopValue(((int) (data.getFrom1() * 100)) + " - " + ((int) (data.getTo1() * 100)) + "%");
        } else {
            rangeGameView.setRangeTopValue(((int) (data.getTo1() * 100)) + "%");
        }


        // The waitForUserInputState object itself receives the view's click events directly, not
        // through currentState.
        rangeGameView.addClickedListener(waitForUserInputState);
        rangeGameView.addIntegerValueChangeListener(new IntegerValueChangeListenerIF() {
            @Override
            public void onIntegerChange(int value) {
                updateUserInput(value);
            }
        });

        initNextButtonListener();

        // Starts the first state with start() rather than setState because there is no previous
        // state to finish yet.
        currentState = backgroundRangeLoadingState;
        currentState.start();

    }

    private void initNextButtonListener() {
        rangeGameView.setNextButtonClickedListener(new ClickedListenerIF() {
            @Override
            public void onClick() {
                loadNextRiddle();
            }
        });
    }

    /**
     * Clears the previous answer before starting a round, so a round with no slider input scores
     * with a value of 0.
     */
    public void loadNextRiddle() {
        currentValue = 0;
        setState(startRoundState);
    }

    private void updateUserInput(int value) {
        // Tenths of a percent become one decimal: 425 becomes "42.5 %"; unlike the timer, this
        // uses the default locale, which decides the decimal separator.
        rangeGameView.setInputEquityValue(String.format("%.1f", value / 10f) + " %");
        currentValue = value;
    }

    @Override
    public void update(float delta) {
        currentState.update(delta);
    }

    @Override
    public void setRangeBundle(RangeBundle rangeBundle) {
        rangeGameModel.queueRangeResultBundle(rangeBundle);
    }

    @Override
    public void setRangeBundleRequestData(RangeBundleRequestData rangeBundleRequestData) {
        this.rangeBundleRequestData = rangeBundleRequestData;
        rangeGameModel.setRangeBundleRequest(rangeBundleRequestData.buildRequest());
    }

    @Override
    public void setState(AbstractRangeGameState state) {
        currentState.finish();
        currentState = state;
        currentState.start();
    }

    @Override
    public void addActorsToLetterboxStage(Stage stage) {
        rangeGameView.addActorsToLetterboxStage(stage);
    }

    @Override
    public void addActorsToFullscreenStage(Stage stage) {
        rangeGameView.addActorsToFullscreenStage(stage);
    }

    @Override
    public void setFinishState() {
        setState(finishState);
    }

    @Override
    public void startDealing() {
        rangeGameView.startDealing();
    }

    public boolean isDealingFinished() {
        return rangeGameView.isDealingFinished();
    }

    public void disableCardsTouchable() {
        rangeGameView.disableCardsTouchable();
    }

    public void startTimer() {
        currentRoundStartTime = TimeUtils.millis();
    }

    public void updateTimerActor() {
        diffTimer = TimeUtils.millis() - currentRoundStartTime;
        // Clamps a negative difference to zero so the display never shows negative time.
        if (diffTimer <= 0) {
            diffTimer = 0;
        }
        // Splits milliseconds into seconds and hundredths: 2345 ms gives sec 2 and msec (2345 -
        // 2000) / 10 = 34, shown as "02:34".
        long sec = diffTimer / 1000l;
        long msec = (diffTimer - (sec * 1000l)) / 10l;
        rangeGameView.setTimer(String.format(Locale.ENGLISH, "%02d:%02d", sec, msec));
    }

    public void updatePlayerScore() {
        // Both inputs are brought to the same unit: equity2 0.425 times 100000 gives 42500, and an
        // input of 425 (42.5 %) times 100 also gives 42500; the elapsed milliseconds are passed as
        // well. The model adds the result to the running total, which the view then shows.
        rangeGameModel.setCurrentRoundScore(ScoreTool.calc((int) (rangeGameModel.currentRangeBundle().getEquity2() * 100000), currentValue*100, diffTimer));
        rangeGameView.setScore(rangeGameModel.getTotalScore());
    }

}
