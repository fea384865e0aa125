package com.rentaro.app.game.result.states;

import com.rentaro.app.game.result.ResultController;

public class InitState extends AbstractResultState
{
	public InitState(ResultController egc)
	{
		super(egc);
	}
	
	@Override
	public void start() 
	{
		// The view is reset and filled before branching, because setState runs the next state's
		// start() before this method returns.
		egc.resetView();
		setScoreValues();
		
		if(egc.resultModel.hasUserAchievedBronze())
			egc.setState(egc.levelSuccededState);
		else
			egc.setState(egc.levelFailedState);
	}

	private void setScoreValues()
	{
		egc.resultView.setBronzeValue(egc.resultModel.getLevel().getBronze());
		egc.resultView.setSilverValue(egc.resultModel.getLevel().getSilver());
		egc.resultView.setGoldValue(egc.resultModel.getLevel().getGold());
	
		egc.resultView.setUserScore(egc.resultModel.getTotalScore());		
	}
}
