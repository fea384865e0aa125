package com.rentaro.syncronize.api;

import com.badlogic.gdx.Net;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.requests.AuthRequest;
import com.rentaro.app.api.requests.DownloadSyncDataRequest;
import com.rentaro.app.api.requests.UploadSyncDataRequest;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;

/**
 * This class holds the methods for syncronizing data with a server via it's RESTful methods.
 */
public class SyncronizeAPI {

	private static SyncronizeAPI INSTANCE = null;

	public static final SyncronizeAPI getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SyncronizeAPI();

		return INSTANCE;
	}

	/**
	 * Only drops the reference. SyncronizeHandler keeps the instance it got at construction.
	 */
	public static final void dispose() {
		INSTANCE = null;
	}

	/** This will initiate a request to the api to get the data, that is stored on the server. The API Endpoint is expected to return a data String which holds Base64 encoded JSON SyncData. */
	public void downloadStoredData(Net.HttpResponseListener listener) {
		DownloadSyncDataRequest r = new DownloadSyncDataRequest();
		setAuthData(r);
		// Both endpoints POST a JSON body, so the credentials travel in the body rather than in
		// the URL.
		Api.client.request(EBConfig.SERVER_URI + "/data/pull", "POST", r.toJson(), listener);
	}

	/** This will initiate a request to the api to push the data to the server. */
	public void pushData(UploadSyncDataRequest r, Net.HttpResponseListener listener) {
		setAuthData(r);
		Api.client.request(EBConfig.SERVER_URI + "/data/push", "POST", r.toJson(), listener);
	}

	/** Retreives the current stored UserData and adds them to the request. Use this every time before doing a request to the api. */
	private void setAuthData(AuthRequest r) {
		// Credentials are read on every request, so a changed login applies to the next call. A
		// missing key is sent as null.
		r.setUser(GLOB.userConfig.getString("login.user", null));
		r.setPassword(GLOB.userConfig.getString("login.password", null));
	}

}
