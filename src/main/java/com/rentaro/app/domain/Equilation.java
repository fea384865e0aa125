/*
 * Holds one poker hand scenario for two sides, hero and villain. It keeps identifiers for the
 * record, the street and the game; card arrays for each hand and the board; and, per side, numbers
 * for equity, hand rank, hand category, flush outs and straight outs. The identifier and numeric
 * setters validate their input and throw IllegalArgumentException on a bad value, leaving the old
 * value in place. The card setters store the given arrays as they are, with no length or range
 * check. Shared private validators keep hero and villain values under the same bounds.
 */
package com.rentaro.app.domain;

import com.rentaro.app.enums.PokerOptions;

import java.io.Serializable;

public class Equilation implements Serializable {

	private static final long serialVersionUID = -3440029108311960859L;

	private int uid;
	private int streetId;
	private int gameUid;

	private int[] heroCards;
	private int[] villainCards;
	private int[] boardCards;
	private int heroEquity;
	private int heroHandrank;
	private int heroPokerhand;
	private int heroFlushOuts;
	private int heroStraightOuts;
	private int villainHandrank;
	private int villainPokerhand;
	private int villainFlushOuts;
	private int villainStraightOuts;

	/**
	 * The defaults (uid 1, street 0, game 1) are assigned directly, bypassing the setters, so they
	 * are not checked against PokerOptions.
	 */
	public Equilation() {
		super();
		this.uid = 1;
		this.streetId = 0;
		this.gameUid = 1;
	}

	/**
	 * Rejects 0 and negative values; 5005, as used in EquilationFixture, is accepted.
	 */
	public void setUid(int uid) {
		if (uid < 1) {
			throw new IllegalArgumentException("uid must be greater than 0. Given: " + uid);
		}
		this.uid = uid;
	}

	public int getUid() {
		return uid;
	}

	/**
	 * Only the four PokerOptions street ids pass; any other value throws.
	 */
	public void setStreetUid(int streetId) {
		if (streetId != PokerOptions.STREET_PREFLOP_ID && streetId != PokerOptions.STREET_FLOP_ID && streetId != PokerOptions.STREET_TURN_ID && streetId != PokerOptions.STREET_RIVER_ID) {
			throw new IllegalArgumentException("Street ID unknown. Given: " + streetId);
		}
		this.streetId = streetId;
	}

	public int getStreetUid() {
		return streetId;
	}

	/**
	 * Only PokerOptions.GAME_HOLDEM_ID and GAME_OMAHA_ID pass.
	 */
	public void setGameUid(int gameId) {
		if (gameId != PokerOptions.GAME_HOLDEM_ID && gameId != PokerOptions.GAME_OMAHA_ID) {
			throw new IllegalArgumentException("Game ID unknown. Given: " + gameId);
		}
		this.gameUid = gameId;
	}

	public int getGameUid() {
		return gameUid;
	}

	/**
	 * Stores the caller's array reference and accepts null or any length. Later changes to that
	 * array show through getHeroCards; the villain and board setters behave the same way.
	 */
	public void setHeroCards(int[] cards) {
		this.heroCards = cards;
	}

	public int[] getHeroCards() {
		return heroCards;
	}

	public void setVillainCards(int[] cards) {
		this.villainCards = cards;
	}

	public int[] getVillainCards() {
		return villainCards;
	}

	public void setBoardCards(int[] cards) {
		this.boardCards = cards;
	}

	public int[] getBoardCards() {
		return boardCards;
	}

	/**
	 * Accepts 0 through 100000 inclusive. For example, 25000 passes and 100001 throws.
	 */
	public void setHeroEquity(int equity) {
		if (equity < 0 || equity > 100000) {
			throw new IllegalArgumentException("heroEquity must be between 0 and 100000. Given: " + equity);
		}
		this.heroEquity = equity;
	}

	public int getHeroEquity() {
		return heroEquity;
	}

	public void setHeroHandrank(int handrank) {
		validateHandrank(handrank);
		this.heroHandrank = handrank;
	}

	public int getHeroHandrank() {
		return heroHandrank;
	}

	public void setVillainHandrank(int handrank) {
		validateHandrank(handrank);
		this.villainHandrank = handrank;
	}

	public int getVillainHandrank() {
		return villainHandrank;
	}

	/**
	 * Shared by the hero and villain setters, so both sides obey the same inclusive bound. The
	 * check runs before the assignment, so a throw leaves the field untouched.
	 */
	private void validateHandrank(int handrank) throws IllegalArgumentException {
		if (handrank < 0 || handrank > 7462) {
			throw new IllegalArgumentException("handrank must be between 0 and 7462. Given: " + handrank);
		}
	}

	public void setHeroPokerhand(int pokerhand) {
		validatePokerhand(pokerhand);
		this.heroPokerhand = pokerhand;
	}

	public int getHeroPokerhand() {
		return heroPokerhand;
	}

	/**
	 * Allows -1 through 8 inclusive, so -1 is a legal stored value alongside 0..8.
	 */
	private void validatePokerhand(int pokerhand) throws IllegalArgumentException {
		if (pokerhand < -1 || pokerhand > 8) {
			throw new IllegalArgumentException("pokerhand must be between -1 and 8. Given: " + pokerhand);
		}
	}

	public void setVillainPokerhand(int pokerhand) {
		validatePokerhand(pokerhand);
		this.villainPokerhand = pokerhand;
	}

	public int getVillainPokerhand() {
		return villainPokerhand;
	}

	public void setHeroFlushOuts(int outs) {
		validateOuts(outs);
		this.heroFlushOuts = outs;
	}

	public int getHeroFlushOuts() {
		return heroFlushOuts;
	}

	public void setVillainFlushOuts(int outs) {
		validateOuts(outs);
		this.villainFlushOuts = outs;
	}

	public int getVillainFlushOuts() {
		return villainFlushOuts;
	}

	/**
	 * Sets only a lower bound: any non-negative count passes, with no upper limit. All four outs
	 * setters share it.
	 */
	private void validateOuts(int outs) throws IllegalArgumentException {
		if (outs < 0) {
			throw new IllegalArgumentException("Outs must be in range [0[. Given: " + outs);
		}
	}

	public void setHeroStraightOuts(int outs) {
		validateOuts(outs);
		this.heroStraightOuts = outs;
	}

	public int getHeroStraightOuts() {
		return heroStraightOuts;
	}

	public void setVillainStraightOuts(int outs) {
		validateOuts(outs);
		this.villainStraightOuts = outs;
	}

	public int getVillainStraightOuts() {
		return villainStraightOuts;
	}
}
