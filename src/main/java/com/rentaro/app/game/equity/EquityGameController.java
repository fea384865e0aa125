/*
 * Runs one equity-guessing game as a state machine. The constructor builds every state object,
 * passing each one this controller. init wires the view listeners and starts the init state, and
 * each frame's update goes to whichever state is current. The public helpers below turn model
 * values into view text and show, hide or lock view actors. The user's guess arrives as an integer
 * in tenths of a percent and is kept in currentValue. It is later scored against the hero equity
 * held by the model, together with the elapsed round time.
 */
package com.rentaro.app.game.equity;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.game.equity.states.EquityGameStateIF;
import com.rentaro.app.game.equity.states.FinishedState;
import com.rentaro.app.game.equity.states.HandleResultState;
import com.rentaro.app.game.equity.states.InitState;
import com.rentaro.app.game.equity.states.ProcessUserInputState;
import com.rentaro.app.game.equity.states.ShowTutorialState;
import com.rentaro.app.game.equity.states.StartRoundState;
import com.rentaro.app.game.equity.states.WaitForDealFinishedState;
import com.rentaro.app.game.equity.states.WaitForNextInputState;
import com.rentaro.app.game.equity.states.WaitForUserInput;
import com.rentaro.app.game.equity.states.WaitUserIsReadyState;
import com.rentaro.app.game.loadgamedata.EquilationBundle;
import com.rentaro.app.tools.ScoreTool;
import com.rentaro.lib.listener.ClickedListenerIF;
import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

import java.util.Locale;

public class EquityGameController implements EquityGameControllerIF {

    public EquityGameModelIF equityGameModel;
    public EquityGameViewIF gameView;

    public InitState initState;
    public StartRoundState startRoundState;
    public WaitForUserInput waitForUserInputState;
    public WaitForDealFinishedState waitForDealFinishedState;
    public ProcessUserInputState processUserInputState;
    public WaitForNextInputState waitForNextInputState;
    /**
     * Typed as the interface so a subclass can swap in a different result state after the super
     * constructor has run, as TrainingGameController does.
     */
    public EquityGameStateIF handleResultState;
    public WaitUserIsReadyState waitUserIsReady;
    public FinishedState finishedState;
    public ShowTutorialState showTutorialState;

    /**
     * Null until init runs; setState and update both dereference it, so init must be called first.
     */
    private EquityGameStateIF currentState;


    /**
     * Latest numpad value in tenths of a percent, e.g. 523 means 52.3 %; read by
     * updatePlayerScore.
     */
    private int currentValue;

    private long currentRoundStartTime;
    /**
     * Elapsed round time in milliseconds as of the last updateTimerActor call; scoring uses this
     * value, not the live clock.
     */
    private long diffTimer;

    public EquityGameController(EquityGameModelIF equityGameModel, EquityGameViewIF gameView) {
        this.gameView = gameView;
        this.initState = new InitState(this);
        this.startRoundState = new StartRoundState(this);
        this.waitForUserInputState = new WaitForUserInput(this);
        this.waitForDealFinishedState = new WaitForDealFinishedState(this);
        this.processUserInputState = new ProcessUserInputState(this);
        this.waitForNextInputState = new WaitForNextInputState(this);
        this.handleResultState = new HandleResultState(this);
        this.waitUserIsReady = new WaitUserIsReadyState(this);
        this.finishedState = new FinishedState(this);
        this.showTutorialState = new ShowTutorialState(this);

        setEquityGameModel(equityGameModel);
    }

    @Override
    public void init() {
        // Clicks on the dealt cards go straight to the wait-for-input state object, whichever
        // state is current at the time.
        gameView.addClickedListener(waitForUserInputState);
        gameView.addIntegerValueChangeListener(new IntegerValueChangeListenerIF() {
            @Override
            public void onIntegerChange(int value) {
                updateUserInput(value);
            }
        });

        initNextButtonListener();

        // Assigned directly rather than through setState, because there is no previous state to
        // finish yet.
        this.currentState = initState;
        this.currentState.start();
    }

    private void initNextButtonListener() {
        gameView.setNextButtonClickedListener(new ClickedListenerIF() {
            @Override
            public void onClick() {
                loadNextRiddle();
            }
        });
    }

    @Override
    public void update(float delta) {
        currentState.update(delta);
    }

    @Override
    public void updateUserInput(int currentValue) {
        // Divides by ten for display, e.g. 523 becomes "52.3 %"; this format uses the default
        // locale, so the decimal separator follows it.
        gameView.setInputEquityValue(String.format("%.1f", currentValue / 10f) + " %");
        this.currentValue = currentValue;
    }

    public void setEquityGameModel(EquityGameModelIF equityGameModel) {
        this.equityGameModel = equityGameModel;
    }

    @Override
    public void setState(EquityGameStateIF state) {
        // The old state finishes before the new one starts, so its teardown always runs before the
        // next state's setup.
        this.currentState.finish();
        this.currentState = state;
        this.currentState.start();
    }

    @Override
    public void setEquilationBundle(EquilationBundle eb) {
        this.equityGameModel.setEquilationBundle(eb);
    }

    public void setEquilation(Equilation equilation) {
        this.gameView.setEquilation(equilation);
    }

    public void startDealing() {
        this.gameView.startDealing();
    }

    public boolean isDealingFinished() {
        return this.gameView.isDealingFinished();
    }

    public void resetEquityValueLabel() {
        this.gameView.resetInputValues();
    }

    public void disableValueInputActor() {
        this.gameView.disableValueInputActor();
    }

    public void enableValueInputActor() {
        this.gameView.enableValueInputActor();
    }

    public void startTimer() {
        this.currentRoundStartTime = TimeUtils.millis();
    }

    public void updateTimerActor() {
        this.diffTimer = TimeUtils.millis() - currentRoundStartTime;
        // Clamped at zero so a start time ahead of the clock never shows a negative value.
        if (diffTimer <= 0) {
            diffTimer = 0;
        }
        // Splits milliseconds into seconds and hundredths, e.g. 12345 ms gives 12 and 34, shown as
        // "12:34"; past 99 seconds the first field simply grows.
        long sec = diffTimer / 1000;
        long msec = (diffTimer - (sec * 1000)) / 10;
        this.gameView.setTimer(String.format(Locale.ENGLISH, "%02d:%02d", sec, msec));
    }

    public void enableCardsTouchable() {
        this.gameView.enableCardsTouchable();
    }

    public void disableCardsTouchable() {
        this.gameView.disableCardsTouchable();
    }

    public void enabledTrueResultEquity() {
        this.gameView.enabledResultEquity();
    }

    public void disableTrueResultEquity() {
        this.gameView.disabledResultEquity();
    }

    public void updateRealResultEquityValue() {
        // Hero equity is held in thousandths of a percent, e.g. 52300 is shown as "52.3 %".
        this.gameView.setRealEquityValue(
                String.format(
                        "%.1f",
                        equityGameModel.getCurrentEquilation().getHeroEquity() / 1000f
                ) + " %"
        );
    }

    public void disableInputEquityValue() {
        this.gameView.disableInputEquityValue();
    }

    public void enableInputEquityValue() {
        this.gameView.enableInputEquityValue();
    }

    public void disableNextButton() {
        this.gameView.disableNextButtonActor();
    }

    public void enableNextButton() {
        this.gameView.enableNextButtonActor();
    }

    public void loadNextRiddle() {
        // Also the next button's action, so each press sends the game back into the round-start
        // state.
        setState(startRoundState);
    }

    @Override
    public void addActorsToLetterboxStage(Stage stage) {
        this.gameView.addActorsToLetterboxStage(stage);
    }

    @Override
    public void addActorsToFullscreenStage(Stage stage) {
        this.gameView.addActorsToFullscreenStage(stage);
    }

    public void resetTimerActor() {
        this.gameView.resetTimer();
    }

    public void updatePlayerScore() {
        // currentValue times 100 brings the guess onto the hero equity scale, e.g. 523 becomes
        // 52300. diffTimer is only as fresh as the last updateTimerActor call. The model adds this
        // round's score to the running total rather than replacing it.
        equityGameModel.setCurrentRoundScore(ScoreTool.calc(equityGameModel.getCurrentEquilation().getHeroEquity(), currentValue * 100, diffTimer));
        this.gameView.setScore(equityGameModel.getTotalScore());
    }

    public void updateTotalScore() {
        this.gameView.setScore(equityGameModel.getTotalScore());
    }

    public void resetIntegerInputValueActor() {
        // Clears only the stored guess; the shown label and the numpad are reset through
        // resetEquityValueLabel.
        this.currentValue = 0;
    }

    public void updateRoundsValue() {
        // Shows e.g. "1/10" after the first riddle is fetched, since the model's round number is
        // its index plus one.
        this.gameView.setRoundsLabel(equityGameModel.getCurrentRound() + "/" + equityGameModel.getTotalRounds());
    }

    @Override
    public void setFinishState() {
        setState(finishedState);
    }
}
