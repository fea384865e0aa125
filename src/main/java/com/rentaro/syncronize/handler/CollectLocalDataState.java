/*
 * First step after a successful pull. It reads the stored level and achievement bundles from the
 * user config and serializes each to JSON into a fresh handler.localData, then hands control to
 * the merge state. A bundle that is missing is recorded as null rather than as an empty string.
 */
package com.rentaro.syncronize.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.app.container.SyncableData;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxutilities.storage.StorageBundle;

class CollectLocalDataState extends SyncronizeState {

	private Json json = new Json();

	public CollectLocalDataState(SyncronizeHandler handler) {
		super(handler);
		json.setOutputType(JsonWriter.OutputType.json);
	}

	@Override
	public void doWork() {
		Gdx.app.debug("rentaro", "CollectLocalDataState");

		// A fresh container is made each run, so values from an earlier run cannot carry into this
		// merge.
		handler.localData = new SyncableData();
		collectLevelData();
		collectAchievementData();
		
		Gdx.app.debug("rentaro", "COLLECTING LOCAL data");

		handler.setState(handler.syncronizeDataState);
	}

	private void collectAchievementData() {
		StorageBundle achievementData = GLOB.userConfig.getJson("sb.achievements", null, StorageBundle.class);
		if (achievementData != null) {
			handler.localData.setSerializedAchievementData(json.toJson(achievementData));
		} else {
			handler.localData.setSerializedAchievementData(null);
		}

	}

	/* Collect all saved level data. */
	private void collectLevelData() {
		StorageBundle holdemLevelData = GLOB.userConfig.getJson("sb.levelData", null, StorageBundle.class);
		if (holdemLevelData != null) {
			handler.localData.setSerializedLevelDataHvH(json.toJson(holdemLevelData));
		} else
			handler.localData.setSerializedLevelDataHvH(null);
	}

}
