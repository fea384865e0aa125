/*
 * Pairs a player uid with an integer value. Battle collects these in its results list without
 * checking that the uid belongs to one of its players.
 */
package com.rentaro.app.domain;

public class Result {
	
	private int playerUid;
	private int value;
	public int getPlayerUid() {
		return playerUid;
	}
	public void setPlayerUid(int playerUid) {
		this.playerUid = playerUid;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}

}
