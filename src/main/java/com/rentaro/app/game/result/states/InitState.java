/*
 * First step of each result run: clears the view, fills in the thresholds and score, then hands
 * over at once to the succeeded or failed state. It never remains current after start returns.
 */
package com.rentaro.app.game.result.states;

import com.rentaro.app.game.result.ResultController;

public class InitState extends AbstractResultState
{
	public InitState(ResultController rc)
	{
		super(rc);
	}
	
	@Override
	public void start() 
	{
		rc.resetView();
		setScoreValues();
		
		if(rc.resultModel.hasUserAchievedBronze())
			rc.setState(rc.levelSuccededState);
		else
			rc.setState(rc.levelFailedState);
	}

	private void setScoreValues()
	{
		rc.resultView.setBronzeValue(rc.resultModel.getLevel().getBronze());
		rc.resultView.setSilverValue(rc.resultModel.getLevel().getSilver());
		rc.resultView.setGoldValue(rc.resultModel.getLevel().getGold());
	
		rc.resultView.setUserScore(rc.resultModel.getTotalScore());		
	}
}
