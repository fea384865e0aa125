/*
 * View contract the equity controller drives: text setters for score, timer, rounds and the
 * guessed and true equity. It has paired enable and disable calls for each interactive or
 * revealable actor, and listener registration for card clicks, numpad changes and the next button.
 * It also covers dealing with a completion check, placing its actors on a letterbox stage and a
 * fullscreen stage, and cleanUp to remove them.
 */
package com.rentaro.app.game.equity;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.domain.Equilation;
import com.rentaro.lib.listener.ClickedListenerIF;
import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

public interface EquityGameViewIF {
    void setScore(int score);

    void setRealEquityValue(CharSequence string);

    void disabledResultEquity();

    void enabledResultEquity();

    void disableInputEquityValue();

    void enableInputEquityValue();

    void startDealing();

    void setTimer(String timerText);

    void resetTimer();

    void addActorsToLetterboxStage(Stage stage);

    void addActorsToFullscreenStage(Stage stage);

    void addClickedListener(ClickedListenerIF listener);

    void setEquilation(Equilation equilation);

    void enableValueInputActor();

    void disableValueInputActor();

    void addIntegerValueChangeListener(IntegerValueChangeListenerIF listener);

    boolean isDealingFinished();

    void resetInputValues();

    void enableCardsTouchable();

    void disableCardsTouchable();

    void setInputEquityValue(CharSequence string);

    void disableNextButtonActor();

    void enableNextButtonActor();

    void setNextButtonClickedListener(ClickedListenerIF listener);

    void disableDealingCardsActor();

    void disableDividers();

    void cleanUp();

    void setRoundsLabel(CharSequence value);

}
