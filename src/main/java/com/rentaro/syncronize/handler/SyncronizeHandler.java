package com.rentaro.syncronize.handler;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.container.SyncableData;
import com.rentaro.config.EBConfig;
import com.rentaro.syncronize.api.SyncDataResult;
import com.rentaro.syncronize.api.SyncronizeAPI;

/**
 * This is a singletonized Class which handles all syncronization between local data and data that should be stored on the server.<br>
 * A syncronization requested while another one is running is queued and started once the running one has finished.<br>
 * Use the syncronize() method (on every point of the game) as often as you want.
 * <br>
 * Additionally there is a time limit for the syncronization - unless forced, the handler won't execute anything if the last syncronization was started 90 seconds ago or less.
 * <p>
 * The pulled server data comes with a MD5 hash. The purpose of this is just to identify easily if the synced data is the same as the data on the server, so an unneeded push can be skipped.
 * </p>
 */
public class SyncronizeHandler {

	static private SyncronizeHandler INSTANCE = null;
	/** This holds the time in seconds at which the last syncronization was started. */
	static private long lastSyncTimestamp = 0;

	// These are used to manage the queue
	private volatile boolean newRunIsQueued = false;
	/**
	 * True from the start of a run until IdleState. A syncronize() call in between is queued instead
	 * of started.
	 */
	volatile boolean syncIsCurrentlyRunning = false;

	// These are all handler states
	SyncronizeState pullDataState = new PullDataState(this);
	SyncronizeState pushDataState = new PushDataState(this);
	SyncronizeState collectLocalDataState = new CollectLocalDataState(this);
	SyncronizeState syncronizeDataState = new SyncronizeDataState(this);
	SyncronizeState idleState = new IdleState(this);

	/**
	 * A run goes pull, collect local, merge, push, idle, with a 226 reply looping back to pull.
	 */
	SyncronizeState currentState = idleState;

	/** Data and other data that are processed during each handler run */
	SyncableData localData;
	SyncableData serverData;
	String syncedDataString;
	String pulledDataMd5;
	String seed;

	/**
	 * Captured once, so SyncronizeAPI.dispose() does not change the instance used here.
	 */
	SyncronizeAPI syncronizeApi = SyncronizeAPI.getInstance();
	private Json json = new Json();

	// private method - this is not intended to be directly used. Use the singleton method instead.
	private SyncronizeHandler() {
		json.setOutputType(JsonWriter.OutputType.json);
	}

	/**
	 * Use this method to get the <b>only</b> instance of this class.
	 */
	static public SyncronizeHandler getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SyncronizeHandler();
		}

		return INSTANCE;
	}

	/** This is only used to interact with the state machine. The state will be set to whatever is supplied as state. */
	public synchronized void setState(SyncronizeState state) {
		// Each doWork() calls setState() for the next step, so a run is a chain of nested calls.
		// HTTP callbacks continue that chain on their own thread.
		currentState = state;
		currentState.doWork();
	}

	/** This will start the syncing process of local with server data. If the last syncronization is some time before, the syncronization will be executed. */
	public void syncronize(boolean forceSync) {
		// Only one run can wait in the queue; further calls are dropped, forced or not. Unforced,
		// the window is strict in whole seconds: after a start at 1000 s, calls run from 1091 s
		// on.
		if (INSTANCE.newRunIsQueued == false && (forceSync || lastSyncTimestamp + EBConfig.SYN_INTERVAL_SECONDS < TimeUtils.millis() / 1000)) {
			if (INSTANCE.syncIsCurrentlyRunning == false) {
				// Stamped when a run starts, not when it finishes. Queuing alone does not stamp.
				lastSyncTimestamp = TimeUtils.millis() / 1000L;
				INSTANCE.syncIsCurrentlyRunning = true;
				// Runs off the caller's thread, so the caller never waits on the network.
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						INSTANCE.setState(INSTANCE.pullDataState);
					}
				});
				t.start();
			} else {
				INSTANCE.newRunIsQueued = true;
				// Polls every 10 ms until the running sync reaches IdleState, then retries. The
				// retry checks the time window again unless it was forced.
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						while (INSTANCE.syncIsCurrentlyRunning == true) {
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
						}
						INSTANCE.newRunIsQueued = false;
						syncronize(forceSync);
					}
				});
				t.start();
			}
		}
	}

	/** This will start the syncing process of local with server data. If the last syncronization is some time before, the syncronization will be executed. */
	public void syncronize() {
		syncronize(false);
	}

	/**
	 * data is a JSON SyncDataResult whose data field is Base64 JSON of SyncableData. null (a 204)
	 * leaves serverData null and keeps the hash and seed as PullDataState cleared them.
	 */
	void setPulledData(String data) {
		serverData = null;
		if (data != null) {
			SyncDataResult sdr = json.fromJson(SyncDataResult.class, data);
			String pulledDataString = sdr.getData();
			serverData = json.fromJson(SyncableData.class, Base64Coder.decodeString(pulledDataString));

			pulledDataMd5 = sdr.getDataMd5();
			seed = sdr.getSeed();
		} else
			System.out.println("no SERVER DATA");
	}

	public static void dispose() {
	}

}
