/*
 * Holds the figures of one finished level run, namely the total score, the level and the stored
 * user level data. The medal checks compare the score with the level's thresholds.
 */
package com.rentaro.app.game.result;

import com.rentaro.app.enums.Levels;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class ResultModel implements ResultModelIF
{
	private int totalScore;
	private Levels level;
	private StorageBundle 						userLevelData;		
	

	
	@Override
	public  void setTotalScore(int totalScore)
	{
		this.totalScore = totalScore;		
	}

	@Override
	public  int getTotalScore()
	{
		return totalScore;
	}

	
	@Override
	public  void setLevel(Levels level)
	{
		this.level = level;		
	}

	@Override
	public  Levels getLevel()
	{
		return level;
	}

	@Override
	public void setUserLevelData(StorageBundle userLevelData) 
	{
		this.userLevelData = userLevelData;
		
	}

	@Override
	public boolean hasUserAchievedBronze() 
	{		
		// A medal needs the score strictly above its threshold: with a bronze of 1000, a score of
		// 1000 fails and 1001 passes. The level must be set first, or this throws
		// NullPointerException.
		return this.level.getBronze()<totalScore;
	}

	@Override
	public boolean hasUserAchievedSilver() 
	{
		return this.level.getSilver()<totalScore;
	}

	@Override
	public boolean hasUserAchievedGold() 
	{
		return this.level.getGold()<totalScore;

	}

	@Override
	public StorageBundle getUserLevelData() 
	{
		return this.userLevelData;
	}
}
