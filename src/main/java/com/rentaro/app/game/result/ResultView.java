/*
 * Adapter that forwards every call to one ResultActor, formatting integer scores and thresholds
 * with ScoreTool before they reach the actor. The actor is only seen after
 * addActorsToLetterboxStage puts it on a stage, and cleanUp takes it off again. Button listeners
 * and button modes are handed straight to the actor.
 */
package com.rentaro.app.game.result;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.actors.ResultActor;
import com.rentaro.app.tools.ScoreTool;

public class ResultView implements ResultViewIF
{
	/**
	 * One actor per view, kept across runs; InitState resets it through the controller before each
	 * new result is filled in.
	 */
	private ResultActor resultActor = new ResultActor();

	@Override
	public void addActorsToLetterboxStage(Stage letterboxStage) 
	{
		letterboxStage.addActor(resultActor);
	}

	@Override
	public void reset() 
	{
		resultActor.reset();
		
	}

	@Override
	public void setBronzeValue(int bronze) 
	{
		resultActor.setBronzeValue(ScoreTool.format(bronze));	
	}

	@Override
	public void setSilverValue(int silver) 
	{
		resultActor.setSilverValue(ScoreTool.format(silver));		
	}

	@Override
	public void setGoldValue(int gold) 
	{
		resultActor.setGoldValue(ScoreTool.format(gold));		
	}

	@Override
	public void setUserScore(int totalScore) 
	{
		resultActor.setUserScore(ScoreTool.format(totalScore));		
	}

	@Override
	public void activateBronze() 
	{
		resultActor.activateBronze();
	}

	@Override
	public void activateSilver() 
	{
		resultActor.activateSilver();
	}

	@Override
	public void activateGold()
	{
		resultActor.activateGold();		
	}

	@Override
	public void addBackButtonInputListener(InputListener inputListener)
	{
		resultActor.addBackButtonInputListener(inputListener);		
	}

	@Override
	public void addNextButtonInputListener(InputListener inputListener) 
	{
		resultActor.addNextButtonInputListener(inputListener);			
	}

	@Override
	public void addAgainButtonInputListener(InputListener inputListener)
	{
		resultActor.addAgainButtonInputListener(inputListener);
	}
	
	@Override
	public void enableBottomButtonsWithAgain() 
	{
		resultActor.enableBottomButtonsWithAgain();		
	}

	@Override
	public void enableBottomButtonsWithNext() 
	{
		resultActor.enableBottomButtonsWithNext();		
	}

	@Override
	public void cleanUp()
	{
		// Actor.remove detaches the actor from its parent, so a later run must add it to a stage
		// again.
		resultActor.remove();
	}

}
