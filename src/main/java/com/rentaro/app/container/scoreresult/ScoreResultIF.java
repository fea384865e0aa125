/*
 * Contract for score holders: a last-round score, a total, a way to record a value, and a reset.
 */
package com.rentaro.app.container.scoreresult;

public interface ScoreResultIF {

	public int getCurrentRoundScore();
	public int getTotalScore();
	public void addScore(int value);
	public void resetScore();
	
}
