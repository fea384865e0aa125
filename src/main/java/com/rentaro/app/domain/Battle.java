/*
 * Mutable record of a match: identifiers, a state code, a creation timestamp, and three growable
 * lists of players, equilations and results. The constructor creates the lists empty, and the add
 * methods only append to them. Their getters return the live arrays, so callers can change them
 * directly. Nothing here checks the state value or ties results to players.
 */
package com.rentaro.app.domain;

import com.badlogic.gdx.utils.Array;

public class Battle {
	
	/**
	 * State codes 0, 1 and 2. A new Battle is in STATE_CREATED because the int field defaults to
	 * 0, and setState accepts any int.
	 */
	public final static int STATE_CREATED = 0;
	public final static int STATE_MATCHED = STATE_CREATED + 1;
	public final static int STATE_FINISHED = STATE_MATCHED + 1;
	
	private Array<Player> players;
	private Array<Equilation> equilations;
	private Array<Result> results;
	
	private int uid;
	private int gameUid;
	private int state;
	/**
	 * Stays 0 until setCreateTime is called.
	 */
	private long createTimeMillis;

	public Battle() {
		super();
		players = new Array<Player>();
		equilations = new Array<Equilation>();
		results = new Array<Result>();
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUid() {
		return uid;
	}

	public int getGameUid() {
		return gameUid;
	}

	public void setGameUid(int gameUid) {
		this.gameUid = gameUid;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public Array<Player> getPlayers() {
		return players;
	}

	public void addEquilation(Equilation equilation) {
		equilations.add(equilation);
	}

	public Array<Equilation> getEquilations() {
		return equilations;
	}

	public void addResult(Result result) {
		results.add(result);
	}

	public Array<Result> getResults() {
		return results;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public long getCreateTimeMillis() {
		return createTimeMillis;
	}

	public void setCreateTime(long createTimeMillis) {
		this.createTimeMillis = createTimeMillis;
	}
}
