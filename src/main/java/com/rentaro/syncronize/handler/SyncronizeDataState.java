/*
 * Merges the server and local copies of level data and achievements, and writes the merged results
 * back: levels to the user config, achievement values to the AchievementManager. It also stores
 * their Base64-encoded JSON as handler.syncedDataString for the push state. Achievements are
 * merged first, then levels. Each merge resets the shared Syncronizer, adds the server bundle if
 * there is one and then the local one, and registers a comparator for every known key before
 * syncronize().
 */
package com.rentaro.syncronize.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.app.achievements.AchievementManager;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.container.SyncableData;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxutilities.storage.StorageBundle;
import de.talvevex.gdxutilities.storage.Syncronizer;
import de.talvevex.gdxutilities.storage.comparators.IntegerHighSyncComparator;

class SyncronizeDataState extends SyncronizeState {

	private Json json = new Json();
	/**
	 * One Syncronizer instance serves both merges and every run; each merge starts with reset().
	 */
	private Syncronizer syncronizer;

	/**
	 * Taken from the handler or newly made at the start of doWork(), and valid only for the
	 * current run.
	 */
	private SyncableData localData;
	private SyncableData serverData;
	private SyncableData pushData;

	public SyncronizeDataState(SyncronizeHandler handler) {
		super(handler);
		json.setOutputType(JsonWriter.OutputType.json);
		syncronizer = new Syncronizer();
	}

	@Override
	public void doWork() {
		Gdx.app.debug("rentaro", "SyncronizeDataState");

		localData = handler.localData;
		serverData = handler.serverData;
		pushData = new SyncableData();

		Gdx.app.debug("rentaro", "SYNCING DATA");

		syncAchievements();
		syncHoldem();

		// The data is JSON then Base64, the same form setPulledData decodes from the server's data
		// field; the push state hashes this string.
		handler.syncedDataString = Base64Coder.encodeString(json.toJson(pushData));

		handler.setState(handler.pushDataState);
	}

	/*
	 * Syncronizes all saved game data between local data and server data.
	 */
	private void syncHoldem() {
		syncronizer.reset();
		// With no server copy (a 204 reply, or no level data in it), only the local bundle is
		// merged.
		if (serverData != null && serverData.getSerializedLevelDataHvH() != null) {
			StorageBundle serverLevelData = json.fromJson(StorageBundle.class, serverData.getSerializedLevelDataHvH());
			syncronizer.addBundle(serverLevelData);
		}
		StorageBundle localLevelData = json.fromJson(StorageBundle.class, localData.getSerializedLevelDataHvH());
		syncronizer.addBundle(localLevelData);

		for (int i = 0; i < Levels.values().length; i++) {
			Levels level = Levels.values()[i];
			String identifier = level.toString();
			// The comparator is keyed by the level's toString name, so bundle keys must match
			// those names exactly.
			syncronizer.setComparator(identifier, new IntegerHighSyncComparator());
		}

		StorageBundle syncedData = syncronizer.syncronize();

		// Set synced values to local storage
		GLOB.userConfig.putJson("sb.levelData", syncedData);

		pushData.setSerializedLevelDataHvH(json.toJson(syncedData));
	}

	/* Syncronizes all saved achievement data of game between local data and server data . */
	private void syncAchievements() {
		syncronizer.reset();
		if (serverData != null && serverData.getSerializedAchievementData() != null) {
			StorageBundle serverAchievements = json.fromJson(StorageBundle.class, serverData.getSerializedAchievementData());
			syncronizer.addBundle(serverAchievements);
		}

		StorageBundle localAchievements = json.fromJson(StorageBundle.class, localData.getSerializedAchievementData());
		syncronizer.addBundle(localAchievements);

		for (int i = 0; i < Achievements.values().length; i++) {
			Achievements ach = Achievements.values()[i];
			// The same prefixed key form is read back below when filling the AchievementManager.
			String identifier = "achievement.LOCAL." + ach.toString();
			syncronizer.setComparator(identifier, new IntegerHighSyncComparator());
		}

		StorageBundle syncedData = syncronizer.syncronize();
		AchievementManager am = GLOB.context.getAchievementManager();
		// store the local values also into the AchievementManger (the the synced values are also in memory and not only in the userConfig)
		for (int i = 0; i < Achievements.values().length; i++) {
			Achievements ach = Achievements.values()[i];
			String identifier = ach.toString();
			// Achievements absent from the merged bundle are set to 0, and the manager is keyed by
			// the plain name without the prefix.
			am.setAchievedValue(identifier, syncedData.getInteger("achievement.LOCAL." + ach.toString(), 0));
		}
		pushData.setSerializedAchievementData(json.toJson(syncedData));

	}
}
