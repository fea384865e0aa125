/*
 * Migrates per-level scores from the older Base64-encoded UserLevelData entries into one
 * StorageBundle saved under "sb.levelData". Once that key exists the conversion is skipped, so it
 * runs at most once per user config after succeeding. Both game modes' old entries are decoded and
 * parsed as JSON, and each level's positive score is copied under the level's name.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.app.container.UserLevelData;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class OldDataConverterLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    public OldDataConverterLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() == Application.ApplicationType.HeadlessDesktop) {
            isFinished = true;
            return;
        }

        // Saving the bundle below creates this key, so its presence marks the migration as done.
        if (GLOB.userConfig.getJson("sb.levelData", null, StorageBundle.class) != null) {
            isFinished = true;
            return;
        }

        String holdemData = GLOB.userConfig.getString("userLevelData.HOLDEM_HvH");
        String decodedHoldemData = Base64Coder.decodeString(holdemData);

        String omahaData = GLOB.userConfig.getString("userLevelData.OMAHA_HvH");
        String decodedOmahaData = Base64Coder.decodeString(omahaData);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        // A parse that yields null is replaced below by an empty UserLevelData, so the getScore
        // calls in the loop always have an object.
        UserLevelData holdemUserLevelData = json.fromJson(UserLevelData.class, decodedHoldemData);
        UserLevelData omahaUserLevelData = json.fromJson(UserLevelData.class, decodedOmahaData);

        if (holdemUserLevelData == null) {
            holdemUserLevelData = new UserLevelData();
        }

        if (omahaUserLevelData == null) {
            omahaUserLevelData = new UserLevelData();
        }

        StorageBundle levelStorageData = new StorageBundle();
        for (int i = 0; i < Levels.values().length; i++) {
            Levels level = Levels.values()[i];
            // Levels with this prepared query id get no entry in the bundle.
            if (level.getPreparedQueryId() == 999999) {
                continue;
            }

            int value = holdemUserLevelData.getScore(level);

            // Scores of zero or less are not stored, so such levels have no key in the bundle.
            if (value > 0) {
                levelStorageData.putInteger(level.toString(), holdemUserLevelData.getScore(level));
            }

            // Both modes write under the same key, so the second write wins. For example, holdem
            // 120 and omaha 80 store 80, while holdem 120 and omaha 0 keep 120.
            if (omahaUserLevelData.getScore(level) > 0) {
                levelStorageData.putInteger(level.toString(), omahaUserLevelData.getScore(level));
            }
        }

        System.out.println(json.toJson(levelStorageData));

        // Stored as JSON under the marker key checked at the start of execute.
        GLOB.userConfig.putJson("sb.levelData", levelStorageData);

        isFinished = true;
    }

    @Override
    public float progress() {
        return isFinished ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {}
}
