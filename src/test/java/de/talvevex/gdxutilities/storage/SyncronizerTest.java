/*
 * Tests the bundle merger on its own. Keys given an IntegerHighSyncComparator keep the higher
 * value and the other keys keep the newer entry. After a reset, the next merge holds only the
 * bundles added since then.
 */
package de.talvevex.gdxutilities.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.talvevex.gdxutilities.storage.comparators.IntegerHighSyncComparator;

import org.junit.Test;

public class SyncronizerTest {

	private static StorageBundle bundle(String key, int value, long timestamp) {
		StorageBundle bundle = new StorageBundle();
		bundle.putObjectWithTimestamp(key, value, timestamp);
		return bundle;
	}

	@Test
	public void highestWinsWhereSetAndNewestElsewhere() {
		Syncronizer syncronizer = new Syncronizer();
		StorageBundle server = bundle("LEVEL_1", 900, 100);
		server.putObjectWithTimestamp("LEVEL_2", 50, 100);
		server.putObjectWithTimestamp("other", 1, 300);
		StorageBundle local = bundle("LEVEL_1", 400, 200);
		local.putObjectWithTimestamp("LEVEL_2", 70, 50);
		local.putObjectWithTimestamp("other", 2, 200);
		local.putObjectWithTimestamp("LEVEL_3", 5, 1);
		syncronizer.addBundle(server);
		syncronizer.addBundle(local);
		// The two LEVEL keys compare by value. The key other has no comparator, so its newer entry
		// wins (1, stamped 300, over 2, stamped 200). LEVEL_3, present in only one bundle, is
		// kept.
		syncronizer.setComparator("LEVEL_1", new IntegerHighSyncComparator());
		syncronizer.setComparator("LEVEL_2", new IntegerHighSyncComparator());

		StorageBundle merged = syncronizer.syncronize();

		assertEquals(900, (int) merged.getInteger("LEVEL_1", 0));
		// 70 wins even though its timestamp of 50 is older than the server's 100.
		assertEquals(70, (int) merged.getInteger("LEVEL_2", 0));
		assertEquals(1, (int) merged.getInteger("other", 0));
		assertEquals(5, (int) merged.getInteger("LEVEL_3", 0));
		// The winner keeps its own timestamp.
		assertEquals(50, merged.values.get(merged.keys.indexOf("LEVEL_2", false)).getTimestamp());
	}

	@Test
	public void mergeAfterResetHoldsOnlyItsOwnKeys() {
		Syncronizer syncronizer = new Syncronizer();
		syncronizer.addBundle(bundle("achievement.LOCAL.FLUSH", 3, 1));
		StorageBundle achievements = syncronizer.syncronize();

		// After the reset only the level bundle is added, so the merge must hold just its one key
		// and leave the earlier result without it.
		syncronizer.reset();
		syncronizer.addBundle(bundle("LEVEL_1", 10, 1));
		StorageBundle levels = syncronizer.syncronize();

		assertEquals(1, levels.keys.size);
		assertFalse(achievements.containsKey("LEVEL_1"));
	}
}
