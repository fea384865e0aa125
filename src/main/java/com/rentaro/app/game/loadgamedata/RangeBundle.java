/*
 * Carries the data for one range-game round: an int array of board cards and two float equities,
 * as a serializable bean with an empty constructor and plain accessors.
 */
package com.rentaro.app.game.loadgamedata;

import java.io.Serializable;

public class RangeBundle implements Serializable {

    private static final long serialVersionUID = 1303345300311386L;

    private int[] boardCards;

    private float equity1;

    private float equity2;


    public RangeBundle() {

    }

    public int[] getBoardCards() {
        return boardCards;
    }

    public void setBoardCards(int[] boardCards) {
        this.boardCards = boardCards;
    }

    public float getEquity1() {
        return equity1;
    }

    public void setEquity1(float equity1) {
        this.equity1 = equity1;
    }

    /**
     * RangeGameController.updatePlayerScore reads this value and scales it by 100000 to get the
     * target it scores the player's answer against.
     */
    public float getEquity2() {
        return equity2;
    }

    public void setEquity2(float equity2) {
        this.equity2 = equity2;
    }
}
