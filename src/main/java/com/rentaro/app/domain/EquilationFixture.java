/*
 * Builds one fully populated Equilation through its validating setters, so every value here must
 * pass those checks or the call throws.
 */
package com.rentaro.app.domain;

public class EquilationFixture {

	public static Equilation getFixture(){
		
		Equilation eq = new Equilation();
		eq.setUid(5005);
		// These succeed only if 1 and 3 equal the PokerOptions constants that the setters accept;
		// other values would throw.
		eq.setGameUid(1);
		eq.setStreetUid(3);
		eq.setHeroCards(new int[] {25, 26});
		eq.setVillainCards(new int[] {33, 44});
		eq.setBoardCards(new int[] {50, 51, 52});
		eq.setHeroHandrank(5656);
		eq.setHeroPokerhand(6);
		eq.setHeroFlushOuts(17);
		eq.setHeroStraightOuts(8);
		eq.setVillainHandrank(2000);
		eq.setVillainPokerhand(4);
		eq.setVillainFlushOuts(0);
		eq.setVillainStraightOuts(2);
		eq.setHeroEquity(25000);
		
		return eq;
	}
}
