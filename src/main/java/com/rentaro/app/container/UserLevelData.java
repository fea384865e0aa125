/*
 * Keeps the best score per level, keyed by the level's string form, plus a storage key. The map
 * only grows and its values only increase.
 */
package com.rentaro.app.container;

import com.rentaro.app.enums.Levels;

import java.util.HashMap;

public class UserLevelData {
	
	private HashMap<String, Integer> scoreList;
	private String storageKey;
	
	public UserLevelData() {
		
		scoreList = new HashMap<String, Integer>();
		
	}

	/**
	 * Stores the score only if it beats the current one. An unseen level counts as 0, so a score
	 * of 0 or a negative score for a new level is never recorded.
	 */
	public void putScore(Levels level, int score) {
		if (getScore(level) < score ) {
			scoreList.put(level.toString(), score);
		}
	}
	
	/**
	 * A missing key reads as 0 rather than null, and putScore relies on that.
	 */
	public int getScore(Levels level) {
		return scoreList.containsKey(level.toString()) ? scoreList.get(level.toString()) : 0;
	}
	
	public void setStorageKey(String storageKey) {
		this.storageKey = storageKey;
	}
	
	public String getStorageKey() {
		return storageKey;
	}
}
