/*
 * Contract the result screen and its states use: model and stage set-up, start, per-frame update,
 * state switching, bottom buttons and clean-up.
 */
package com.rentaro.app.game.result;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.game.result.states.AbstractResultState;

public interface ResultControllerIF 
{
	
	public abstract void update(float delta);

	public abstract void addActorsToLetterboxStage(Stage letterboxStage);

	public abstract void setResultModel(ResultModelIF resultModel);


	public abstract void start();

	/**
	 * Finishes the current state, then starts the given one.
	 */
	public abstract void setState(AbstractResultState newState);

	public abstract void resetView();

	public abstract void enableBottomButtons();


	public abstract void cleanUp();





}
