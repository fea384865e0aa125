/*
 * Keeps the queue of RangeBundle results waiting to be played, the request they belong to and a
 * count of bundles handed out, and passes round scores to a shared CurrentRoundScoreResult.
 * Bundles are appended by queueRangeResultBundle and taken from the front by nextRangeBundle,
 * which also makes the taken bundle the current one.
 */
package com.rentaro.app.game.range;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.api.requests.RangeBundleRequest;
import com.rentaro.app.container.scoreresult.CurrentRoundScoreResult;
import com.rentaro.app.game.loadgamedata.RangeBundle;

public class RangeGameModel {

    private int delivered = 0;
    private CurrentRoundScoreResult currentRoundScoreResult;

    private Array<RangeBundle> rangeBundleArray;

    private RangeBundleRequest rangeBundleRequest;
    RangeBundle currentRangeBundle;


    public RangeGameModel(CurrentRoundScoreResult currentRoundScoreResult) {
        this.currentRoundScoreResult = currentRoundScoreResult;
        rangeBundleArray = new Array<RangeBundle>();
    }

    public int currentRound() {
        return delivered;
    }

    public boolean hasNext() {
        return rangeBundleArray.size > 0;
    }

    /**
     * Call hasNext first: on an empty queue Array.get(0) throws, and delivered has already been
     * incremented by then.
     */
    public RangeBundle nextRangeBundle() {
        delivered++;
        RangeBundle rangeBundle = rangeBundleArray.get(0);
        rangeBundleArray.removeIndex(0);
        currentRangeBundle = rangeBundle;
        return rangeBundle;
    }

    /**
     * Before the first nextRangeBundle call, this falls back to the head of the queue without
     * removing it, so nextRangeBundle later returns that same bundle again.
     */
    public RangeBundle currentRangeBundle() {
        if (currentRangeBundle == null) {
            currentRangeBundle =  rangeBundleArray.get(0);
        }
        return currentRangeBundle;
    }

    public void queueRangeResultBundle(RangeBundle rangeBundle) {
        rangeBundleArray.add(rangeBundle);
    }

    public void setRangeBundleRequest(RangeBundleRequest rangeBundleRequest) {
        this.rangeBundleRequest = rangeBundleRequest;
    }

    public RangeBundleRequest getRangeBundleRequest() {
        return rangeBundleRequest;
    }

    public void setCurrentRoundScore(int currentRoundScore) {
        currentRoundScoreResult.addScore(currentRoundScore);
    }

    public int getTotalScore() {
        return currentRoundScoreResult.getTotalScore();
    }

    /**
     * The game counts as finished only when exactly 10 bundles have been handed out; nothing here
     * resets the count.
     */
    public boolean isFinished() {
        return delivered == 10;
    }
}
