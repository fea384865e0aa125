/*
 * Operations the controller and states need from the result display. These cover stage set-up,
 * reset, the three medal thresholds and the user score as integers, and medal activation. They
 * also cover listeners for the Back, Again and Next buttons, the two bottom-button modes and
 * clean-up.
 */
package com.rentaro.app.game.result;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

public interface ResultViewIF
{

	public abstract void addActorsToLetterboxStage(Stage letterboxStage);

	public abstract void reset();

	public abstract void setBronzeValue(int bronze);

	public abstract void setSilverValue(int silver);

	public abstract void setGoldValue(int gold);

	public abstract void setUserScore(int totalScore);

	public abstract void activateBronze();

	public abstract void activateSilver();

	public abstract void activateGold();

	public abstract void addBackButtonInputListener(InputListener inputListener);

	public abstract void enableBottomButtonsWithAgain();

	public abstract void enableBottomButtonsWithNext();

	public abstract void addAgainButtonInputListener(InputListener inputListener);

	public abstract void addNextButtonInputListener(InputListener inputListener);
	
	public abstract void cleanUp();


}
