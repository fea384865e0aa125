/*
 * Result data the controller and its states read: score, level, user level data and one check per
 * medal tier.
 */
package com.rentaro.app.game.result;

import com.rentaro.app.enums.Levels;

import de.talvevex.gdxutilities.storage.StorageBundle;

public interface ResultModelIF
{

	public void setTotalScore(int totalScore);

	public int getTotalScore();

	public void setLevel(Levels level);

	public Levels getLevel();

	public void setUserLevelData(StorageBundle userLevelData);

	public boolean hasUserAchievedBronze();

	public boolean hasUserAchievedSilver();

	public boolean hasUserAchievedGold();

	public StorageBundle getUserLevelData();

}
