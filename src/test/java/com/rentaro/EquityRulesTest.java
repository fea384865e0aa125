/*
 * Pins the scoring, medal and station-unlock rules that the equity games depend on. The checks are
 * fixed numbers fed to ScoreTool.calc, medal flags read from a ResultModel given a level and a
 * total, and lock states of two RoadModels before and after scores are set. Only the station test
 * starts the running game.
 */
package com.rentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.result.ResultModel;
import com.rentaro.app.game.road.RoadModel;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.app.tools.ScoreTool;

import org.junit.Test;

import de.talvevex.gdxutilities.storage.StorageBundle;

/**
 * The rules the equity game jobs rest on: scoring, medals and the unlocking of road stations.
 */
public class EquityRulesTest {

	/**
	 * Arguments are target equity, answered equity and answer time; the score falls as either
	 * distance or time grows.
	 */
	@Test
	public void aHandScoresLessTheFurtherOffAndTheSlowerTheAnswer() {
		// equity in thousandths of a percent, time in milliseconds
		assertEquals(31250, ScoreTool.calc(50000, 50000, 0));
		// An answer 1,000 off on either side scores the same, 24337, so direction does not count,
		// only distance.
		assertEquals(24337, ScoreTool.calc(50000, 51000, 0));
		assertEquals(24337, ScoreTool.calc(50000, 49000, 0));
		// An exact answer given after 10 seconds drops from 31250 to 17150.
		assertEquals(17150, ScoreTool.calc(50000, 50000, 10000));
		// Target 0 with answer 100,000 is as far off as possible and scores 0.
		assertEquals(0, ScoreTool.calc(0, 100000, 0));
	}

	@Test
	public void medalsFollowTheLevelThresholds() {
		// a level of ten hands: bronze 100,000, silver 150,000, gold 200,000
		assertEquals(100000, Levels.LEVEL_2.getBronze());
		// One point under bronze wins no medal.
		assertMedals(Levels.LEVEL_2, 99999, false, false, false);
		assertMedals(Levels.LEVEL_2, 120000, true, false, false);
		// 150,001 is just past silver, so bronze and silver hold but gold does not.
		assertMedals(Levels.LEVEL_2, 150001, true, true, false);
		assertMedals(Levels.LEVEL_2, 250000, true, true, true);
	}

	@Test
	public void aStationOpensWhenTheStationBeforeReachesBronze() throws Exception {
		// The road models are built while the game runs.
		RunningGame.start();
		// Both roads share one score bundle, so the Omaha checks below also show that Hold'em
		// scores do not unlock Omaha stations.
		StorageBundle scores = new StorageBundle();
		RoadModel holdem = new RoadModel(RoadTypes.HOLDEM_HvH, scores);
		RoadModel omaha = new RoadModel(RoadTypes.OMAHA_HvH, scores);
		assertFalse(holdem.isLocked(RoadStations.HOLDEM_1));
		assertTrue(holdem.isLocked(RoadStations.HOLDEM_2));

		// One point under LEVEL_1's bronze keeps HOLDEM_2 locked; the exact bronze value unlocks
		// it, so the threshold is inclusive.
		holdem.setScore(RoadStations.HOLDEM_1, Levels.LEVEL_1.getBronze() - 1);
		assertTrue(holdem.isLocked(RoadStations.HOLDEM_2));
		holdem.setScore(RoadStations.HOLDEM_1, Levels.LEVEL_1.getBronze());
		assertFalse(holdem.isLocked(RoadStations.HOLDEM_2));
		// Unlocking opens only the next station, not the one after it.
		assertTrue(holdem.isLocked(RoadStations.HOLDEM_3));
		assertTrue(omaha.isLocked(RoadStations.OMAHA_2));

		omaha.setScore(RoadStations.OMAHA_1, Levels.LEVEL_2001.getBronze());
		assertFalse(omaha.isLocked(RoadStations.OMAHA_2));
		// The test expects the score set on OMAHA_1 to be read back under LEVEL_2001.
		assertEquals(Levels.LEVEL_2001.getBronze(), omaha.getScore(Levels.LEVEL_2001));
	}

	/**
	 * Builds a result for the level and total score and checks each of the three medal flags
	 * against the expected value.
	 */
	private static void assertMedals(Levels level, int score, boolean bronze, boolean silver, boolean gold) {
		ResultModel result = new ResultModel();
		result.setLevel(level);
		result.setTotalScore(score);
		assertEquals(bronze, result.hasUserAchievedBronze());
		assertEquals(silver, result.hasUserAchievedSilver());
		assertEquals(gold, result.hasUserAchievedGold());
	}
}
