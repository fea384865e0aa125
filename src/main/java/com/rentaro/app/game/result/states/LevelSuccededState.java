/*
 * Plays the success sound, updates the master achievements from stored scores, then reveals earned
 * medals one by one on a timer. The back button and back key stay disabled throughout. Each frame,
 * update lights any medal whose delay has passed. Once the highest earned medal is lit, it waits
 * 4100 ms after the last light before switching to the wait-for-input state.
 */
package com.rentaro.app.game.result.states;

import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.achievements.Achievement;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.result.ResultController;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.BackKeyCaptureActor;

public class LevelSuccededState extends AbstractResultState
{
	/**
	 * Set in start; all medal delays are measured from it.
	 */
	private long startStateTime;

	private boolean bronzeActivated   = false;
	private boolean silverActivated   = false;
	private boolean goldActivated 	  = false;
	
	/**
	 * Time of the latest medal light; the 4100 ms wait runs from here.
	 */
	long waitBeforeContinueTime 	  = 0;
	
	boolean gotoWaitState			  = false;
	
	public LevelSuccededState(ResultController rc)
	{
		super(rc);
	}
	
	@Override
	public void start() 
	{
		GLOB.context.getActorManager().getBackButtonActor().setVisible(false);
		BackKeyCaptureActor.isEnabled=false;

		startStateTime   =  TimeUtils.millis();
		
		GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("levelSucceded") , 0.04f);
		// The state object is reused across runs, so the flags reset here. waitBeforeContinueTime
		// needs no reset, because a medal lighting sets it before gotoWaitState can turn true.
		bronzeActivated  = false;
		silverActivated  = false;
		goldActivated	 = false;
		gotoWaitState	 = false;
		
		updateMasterAchievements();
	}

	
	/**
	 * Counts, across all levels, how many have a stored score at or above each threshold. Levels
	 * are split by prepared query id: below 20000 into the Holdem counters, 20000 to 29999 into
	 * the Omaha counters, and other ids count toward neither.
	 */
	private void updateMasterAchievements() 
	{
		int countHoldemBronze=0;
		int countHoldemSilver=0;
		int countHoldemGold=0;
		
		int countOmahaBronze=0;
		int countOmahaSilver=0;
		int countOmahaGold=0;
		
		int totalHoldem=0;
		int totalOmaha=0;
		
		for(int i=0;i<Levels.values().length;i++)
		{
			Levels currentLevel = Levels.values()[i];
			if(currentLevel.getPreparedQueryId()<20000)
			{
				// The score is read from the user data under the level's name, with 0 for a level
				// that has no entry.
				int score = rc.resultModel.getUserLevelData().getInteger(currentLevel.toString(),0);
				// Unlike the model's checks, this uses at-or-above, so a score equal to the
				// threshold counts.
				if(currentLevel.getBronze()<=score)
					countHoldemBronze++;
				if(currentLevel.getSilver()<=score)
					countHoldemSilver++;
				if(currentLevel.getGold()<=score)
					countHoldemGold++;
				totalHoldem++;
			}
			if(currentLevel.getPreparedQueryId()>=20000 && currentLevel.getPreparedQueryId()<30000)
			{
				int score = rc.resultModel.getUserLevelData().getInteger(currentLevel.toString(),0);
				
				if(currentLevel.getBronze()<=score)
					countOmahaBronze++;
				if(currentLevel.getSilver()<=score)
					countOmahaSilver++;
				if(currentLevel.getGold()<=score)
					countOmahaGold++;
				totalOmaha++;
			}
		}

		Achievement  auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.HOLDEM_MASTER_BRONZE.toString() );
		// Only a positive difference is added, so each achievement's value climbs to the current
		// count and never drops. A count of 5 with 3 recorded adds 2, and a count of 2 with 3
		// recorded adds 0.
		int diff = countHoldemBronze-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.HOLDEM_MASTER_BRONZE.toString(),Math.max(0, diff));
		
		auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.HOLDEM_MASTER_SILVER.toString() );
		diff = countHoldemSilver-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.HOLDEM_MASTER_SILVER.toString(),Math.max(0, diff));

		auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.HOLDEM_MASTER_GOLD.toString() );
		diff = countHoldemGold-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.HOLDEM_MASTER_GOLD.toString(),Math.max(0, diff));
	
		auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.OMAHA_MASTER_BRONZE.toString() );
		diff = countOmahaBronze-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.OMAHA_MASTER_BRONZE.toString(),Math.max(0, diff));

		auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.OMAHA_MASTER_SILVER.toString() );
		diff = countOmahaSilver-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.OMAHA_MASTER_SILVER.toString(),Math.max(0, diff));
		
		auxAchievement = GLOB.context.getAchievementManager().getAchievement( Achievements.OMAHA_MASTER_GOLD.toString() );
		diff = countOmahaGold-auxAchievement.getAchievedValue();
		GLOB.context.getAchievementManager().addAchievedValue(Achievements.OMAHA_MASTER_GOLD.toString(),Math.max(0, diff));

	}
	
	@Override
	public void update(float delta) 
	{
		// Call order does not matter here; the time gates decide which medal lights first.
		activateBronze();
		activateGold();
		activateSilver();
		
		// The run moves on only once the highest medal the score earns is lit; for a gold score,
		// the lit bronze and silver do not trigger the move.
		if(rc.resultModel.hasUserAchievedGold() && goldActivated)
			gotoWaitState();
		else if(rc.resultModel.hasUserAchievedSilver() && silverActivated && !rc.resultModel.hasUserAchievedGold() )
			gotoWaitState();
		else if(rc.resultModel.hasUserAchievedBronze() && bronzeActivated && !rc.resultModel.hasUserAchievedSilver() )
			gotoWaitState();
	
		if(gotoWaitState )
		{
			// For a gold score, gold lights at about 1900 ms, so the switch comes a little after
			// 6000 ms from start.
			if(waitBeforeContinueTime+4100<TimeUtils.millis() )
				rc.setState(rc.waitForUserInputState);
		}
	}
	
	private void gotoWaitState()
	{
		gotoWaitState=true;
	}


	private void activateBronze()
	{
		// Bronze lights on the first frame more than 100 ms after start.
		if(rc.resultModel.hasUserAchievedBronze() && !bronzeActivated && TimeUtils.millis()-100>startStateTime)
		{
			rc.activateBronze();
			GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("coinActivate"));
			waitBeforeContinueTime= TimeUtils.millis();    
			bronzeActivated=true;
		}
	}
	
	private void activateSilver()
	{
		// Silver waits for more than 1000 ms (100 + 800 + 100).
		if(rc.resultModel.hasUserAchievedSilver() && ! silverActivated && TimeUtils.millis()-100-800-100>startStateTime )
		{
			rc.activateSilver();
			GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("coinActivate"));
			waitBeforeContinueTime=	TimeUtils.millis();
			silverActivated=true;
		}
	}
	
	private void activateGold()
	{
		// Gold waits for more than 1900 ms (100 + 800 + 100 + 800 + 100).
		if(rc.resultModel.hasUserAchievedGold()  && ! goldActivated && TimeUtils.millis()-100-800-100-800-100>startStateTime  ) 
		{
			rc.activateGold();
			GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("coinActivate"));
			waitBeforeContinueTime =TimeUtils.millis();
			goldActivated=true;
		}	
	}

}
