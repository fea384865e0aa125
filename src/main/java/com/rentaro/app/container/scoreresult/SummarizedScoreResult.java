/*
 * Keeps the latest recorded value as the round score and adds every value to a running total until
 * reset.
 */
package com.rentaro.app.container.scoreresult;

public class SummarizedScoreResult implements ScoreResultIF {

	private int currentScore = 0;
	private int totalScore = 0;

	public SummarizedScoreResult() {
		super();
		resetScore();
	}

	@Override
	public int getCurrentRoundScore() {
		return currentScore;
	}

	@Override
	public void addScore(int value) {
		// For example, addScore(5) then addScore(3) gives a round score of 3 and a total of 8. The
		// int total can overflow on very large sums.
		currentScore = value;
		totalScore += value;
	}

	@Override
	public void resetScore() {
		currentScore = 0;
		totalScore = 0;
	}

	@Override
	public int getTotalScore() {
		return totalScore;
	}
}
