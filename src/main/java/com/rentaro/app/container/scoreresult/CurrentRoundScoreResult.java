/*
 * Score holder in which addScore replaces rather than adds. Only the last value passed is kept,
 * and both getters return it.
 */
package com.rentaro.app.container.scoreresult;

public class CurrentRoundScoreResult implements ScoreResultIF {

	private int currentScore = 0;

	public CurrentRoundScoreResult() {
		super();
		resetScore();
	}

	@Override
	public int getCurrentRoundScore() {
		return currentScore;
	}

	@Override
	public void addScore(int value) {
		// For example, addScore(5) then addScore(3) leaves 3 as both the round score and the
		// total.
		currentScore = value;
	}

	@Override
	public void resetScore() {
		currentScore = 0;
	}
	
	@Override
	public int getTotalScore() {
		return currentScore;
	}
}
