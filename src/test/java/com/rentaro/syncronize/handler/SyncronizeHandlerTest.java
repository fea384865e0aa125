/*
 * Runs the game's sync handler end to end against an HTTP server reached through RunningGame.post,
 * sending the password the game stored under login.password. Each test starts the game and then
 * either changes the stored level or achievement bundles on the render thread, or sets the
 * handler's fields and state while holding its monitor. It then polls with RunningGame.waitFor
 * until the server's copy and the local copy show the expected values. The helpers at the end act
 * as a second device on the same login: they pull to get dataMd5, push a Base64-encoded
 * SyncableData, or decode that same shape to read one integer back.
 */
package com.rentaro.syncronize.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.RunningGame;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.container.SyncableData;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxutilities.crypt.MD5;
import de.talvevex.gdxutilities.storage.StorageBundle;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class SyncronizeHandlerTest {

	/**
	 * The keys the test reads back: FLUSH is the achievement's key in sb.achievements and in the
	 * server's achievement bundle, made of achievement.LOCAL. plus the enum constant's text.
	 */
	private static final String LEVEL = Levels.LEVEL_140.toString();
	private static final String FLUSH = "achievement.LOCAL." + Achievements.FLUSH;
	/**
	 * Standard JSON output, used both to build the pushed SyncableData and to read the pulled one
	 * back.
	 */
	private final Json json = new Json(JsonWriter.OutputType.json);

	@Test
	public void syncPushesLocalValuesAndTakesHigherServerValues() throws Exception {
		RunningGame.start();
		// Polls until the game has stored a password, because every request the helpers send
		// carries it.
		RunningGame.waitFor(() -> GLOB.userConfig.getString("login.password", null) != null);
		// The level bundle is read, changed and written back whole under sb.levelData; if none is
		// stored yet, it starts empty.
		RunningGame.onRenderThread(() -> {
			StorageBundle levels = GLOB.userConfig.getJson("sb.levelData", new StorageBundle(), StorageBundle.class);
			levels.putInteger(LEVEL, 1000);
			GLOB.userConfig.putJson("sb.levelData", levels);
			GLOB.context.getAchievementManager().setAchievedValue(Achievements.FLUSH.toString(), 300);
			return null;
		});

		// The wait that follows holds until a pull from the server shows both local values, 1000
		// and 300.
		SyncronizeHandler.getInstance().syncronize(true);
		RunningGame.waitFor(() -> serverValue(true, LEVEL) == 1000 && serverValue(false, FLUSH) == 300);

		// Another device of this login reached more; the next run brings it back.
		assertEquals(201, pushFromOtherDevice(bundle(LEVEL, 2000), bundle(FLUSH, 700)));
		// The other device's values are higher (2000 over 1000, 700 over 300), so this run must
		// bring them into the local data.
		SyncronizeHandler.getInstance().syncronize(true);

		// Both the stored level bundle and the stored achievement bundle must show the higher
		// values, and then so must the achievement manager itself.
		RunningGame.waitFor(() -> levelData().getInteger(LEVEL, 0) == 2000
				&& GLOB.userConfig.getJson("sb.achievements", StorageBundle.class).getInteger(FLUSH, 0) == 700);
		assertEquals(700, GLOB.context.getAchievementManager().getAchievement(Achievements.FLUSH.toString()).getAchievedValue());
		// Walks the keys array of the merged level bundle's JSON; Levels.valueOf throws on any key
		// that is not a level name, such as an achievement key mixed into the level data, and that
		// fails the test.
		JsonValue keys = new JsonReader().parse(json.toJson(levelData())).get("keys");
		for (JsonValue key = keys.child; key != null; key = key.next) {
			Levels.valueOf(key.asString());
		}
	}

	/**
	 * This device's 500 on level 139 and the other device's 900 on level 138 must both end up on
	 * the server and in local data.
	 */
	@Test
	public void pushAnsweredThatTheServerDataChangedPullsAgainAndMergesBoth() throws Exception {
		RunningGame.start();
		RunningGame.waitFor(() -> GLOB.userConfig.getString("login.password", null) != null);
		String mine = Levels.LEVEL_139.toString(), theirs = Levels.LEVEL_138.toString();
		RunningGame.onRenderThread(() -> {
			StorageBundle levels = GLOB.userConfig.getJson("sb.levelData", new StorageBundle(), StorageBundle.class);
			levels.putInteger(mine, 500);
			GLOB.userConfig.putJson("sb.levelData", levels);
			return null;
		});
		SyncronizeHandler handler = SyncronizeHandler.getInstance();
		// Holds the handler's monitor and waits until no run is active, so no run can change the
		// fields set below; wait(50) releases the lock while it waits.
		synchronized (handler) {
			while (handler.syncIsCurrentlyRunning) {
				handler.wait(50);
			}
			// Another device stored its data after this game's pull.
			assertEquals(201, pushFromOtherDevice(bundle(theirs, 900), new StorageBundle()));
			// Invented merged data and pull MD5, with the handler sent straight to its push state,
			// so the push runs as if after a pull that the other device's push has since outdated.
			handler.syncedDataString = "merged with the earlier pull";
			handler.pulledDataMd5 = "md5 of the earlier pull";
			handler.setState(handler.pushDataState);
		}

		// Passes only if the handler pulled again after its push and merged: the server holds this
		// device's 500 and local data holds the other device's 900.
		RunningGame.waitFor(() -> serverValue(true, mine) == 500 && levelData().getInteger(theirs, 0) == 900);
	}

	@Test
	public void aSecondSyncRequestedBeforeTheFirstRunStartsIsQueued() throws Exception {
		RunningGame.start();
		SyncronizeHandler handler = SyncronizeHandler.getInstance();
		synchronized (handler) {
			// The flag is read by reflection; waiting until neither a run nor a queued run is
			// pending makes the flag start out false.
			while (handler.syncIsCurrentlyRunning || RunningGame.<Boolean>field(handler, "newRunIsQueued")) {
				handler.wait(50);
			}
			// The run's thread waits for this lock before its pull.
			handler.syncronize(true);
			// The first run is still pending, so this second call must only set the queue flag.
			handler.syncronize(true);
			assertTrue(RunningGame.<Boolean>field(handler, "newRunIsQueued"));
		}
		// Once the lock is released, both runs must finish and the flag must clear.
		RunningGame.waitFor(() -> !handler.syncIsCurrentlyRunning && !RunningGame.<Boolean>field(handler, "newRunIsQueued"));
	}

	@Test
	public void pushIsSkippedWhenTheServerHoldsTheMergedDataAlready() throws Exception {
		RunningGame.start();
		SyncronizeHandler handler = SyncronizeHandler.getInstance();
		// The test waits outside the lock and then again inside it, because a run could start
		// between the two.
		RunningGame.waitFor(() -> !handler.syncIsCurrentlyRunning);
		synchronized (handler) {
			while (handler.syncIsCurrentlyRunning) {
				handler.wait(50);
			}
			// The MD5 of the merged string equals the pulled MD5, so setState must go from the
			// push state to idle straight away, inside this block.
			handler.syncedDataString = "unchanged";
			handler.pulledDataMd5 = MD5.convert("unchanged");
			handler.setState(handler.pushDataState);
			assertSame(handler.idleState, handler.currentState);
		}
	}

	private static StorageBundle bundle(String key, int value) {
		StorageBundle bundle = new StorageBundle();
		bundle.putInteger(key, value);
		return bundle;
	}

	private static StorageBundle levelData() {
		return GLOB.userConfig.getJson("sb.levelData", StorageBundle.class);
	}

	/** Pushes another device's data for the stored login, after its own pull; the status. */
	private int pushFromOtherDevice(StorageBundle levels, StorageBundle achievements) throws java.io.IOException {
		// Pulls first to learn the server's current dataMd5; any answer other than 200 sends
		// oldDataMd5 as JSON null.
		HttpURLConnection pull = post("/data/pull", null);
		String md5 = pull.getResponseCode() != 200 ? null
				: new JsonReader().parse(new String(pull.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("dataMd5");
		SyncableData other = new SyncableData();
		other.setSerializedLevelDataHvH(json.toJson(levels));
		other.setSerializedAchievementData(json.toJson(achievements));
		// Each bundle travels as a JSON string inside SyncableData, which is itself serialised to
		// JSON and Base64-encoded into the data field.
		String data = Base64Coder.encodeString(json.toJson(other));
		return post("/data/push", "\"data\":\"" + data + "\",\"oldDataMd5\":" + (md5 == null ? "null" : "\"" + md5 + "\"")).getResponseCode();
	}

	/** The value the server holds for the stored login, pulled over HTTP; -1 when none. */
	private int serverValue(boolean level, String key) {
		try {
			HttpURLConnection pull = post("/data/pull", null);
			if (pull.getResponseCode() != 200) {
				return -1;
			}
			String body = new String(pull.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// Undoes pushFromOtherDevice's encoding; level picks the level bundle, otherwise the
			// achievement bundle is read.
			String data = Base64Coder.decodeString(new JsonReader().parse(body).getString("data"));
			SyncableData stored = json.fromJson(SyncableData.class, data);
			String bundle = level ? stored.getSerializedLevelDataHvH() : stored.getSerializedAchievementData();
			return json.fromJson(StorageBundle.class, bundle).getInteger(key, -1);
		} catch (java.io.IOException e) {
			// An I/O error fails the caller with an unchecked exception instead of returning -1.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every request carries the password stored under login.password.
	 */
	private static HttpURLConnection post(String path, String field) throws java.io.IOException {
		return RunningGame.post(path, GLOB.userConfig.getString("login.password", null), field);
	}
}
