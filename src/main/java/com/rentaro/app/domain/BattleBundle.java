/*
 * Collects Battle objects in a libGDX Array that starts empty. setBattles replaces the whole
 * array, and later addBattle calls append to the new one.
 */
package com.rentaro.app.domain;

import com.badlogic.gdx.utils.Array;

public class BattleBundle {

	private Array<Battle> battles;

	public BattleBundle() {
		super();
		battles = new Array<Battle>();
	}


	public void addBattle(Battle battle) {
		battles.add(battle);
	}
	
	public Array<Battle> getBattles() {
		return battles;
	}
	public void setBattles(Array<Battle> battles) {
		this.battles = battles;
	}
}
