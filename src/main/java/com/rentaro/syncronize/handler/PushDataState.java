/*
 * Uploads the merged payload built by the merge state, unless it matches what was pulled. The
 * upload carries the pulled hash and a seed. A 201 reply ends the run, 226 restarts it from the
 * pull, and any other status, failure or cancel ends it in idle.
 */
package com.rentaro.syncronize.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;
import com.rentaro.app.api.requests.UploadSyncDataRequest;

import de.talvevex.gdxutilities.crypt.MD5;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

class PushDataState extends SyncronizeState {

	public PushDataState(SyncronizeHandler handler) {
		super(handler);
	}

	@Override
	public void doWork() {
		Gdx.app.debug("rentaro", "PushDataState");
		// The push is skipped when the MD5 of the merged payload equals the hash the server sent.
		// After a 204 reply the hash is null, so the push always happens.
		if (handler.pulledDataMd5 != null && handler.pulledDataMd5.equals(MD5.convert(handler.syncedDataString))) {
			Gdx.app.debug("rentaro", "No changes, we can skip the pushing.");
			handler.setState(handler.idleState);
			return;
		}

		UploadSyncDataRequest r = new UploadSyncDataRequest();
		r.setData(handler.syncedDataString);
		// The hash of the pulled data goes along with the upload. A 226 reply restarts from the pull,
		// so the merge and this hash take the server's new data.
		r.setOldDataMd5(handler.pulledDataMd5);

		// The server's seed is reused. A random one is made only when none came back (e.g. after a
		// 204).
		if (handler.seed == null)
			handler.seed = UUID.randomUUID().toString();
		r.setSeed(handler.seed);

		handler.syncronizeApi.pushData(r, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				String resultString = httpResponse.getResultAsString();
				HttpStatus status = httpResponse.getStatus();

				if (status.getStatusCode() == 201) {
					Gdx.app.debug("rentaro", "SYNC 201: New data pushed");

					try {
						// Holds this network callback thread for two seconds before going idle, so
						// syncIsCurrentlyRunning stays true and queued runs wait that long too.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					handler.setState(handler.idleState);

				} else if (status.getStatusCode() == 226) {
					Gdx.app.debug("rentaro", "SYNC 226: Data changed, syncing with new data.");
					handler.setState(handler.pullDataState);
				} else {
					// The body is logged as-is for any status other than 201 or 226, including
					// other 2xx codes.
					Gdx.app.debug("rentaro", "SYNC " + status.getStatusCode() + ": Request OK, but error: \n" + resultString);
					handler.setState(handler.idleState);
				}
			}

			@Override
			public void failed(Throwable t) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				t.printStackTrace(pw);
				Gdx.app.debug("rentaro", "SYNC PUSH failed\n" + sw.toString());
				handler.setState(handler.idleState);
			}

			@Override
			public void cancelled() {
				Gdx.app.debug("rentaro", "SYNC PUSH cancelled");
				handler.setState(handler.idleState);
			}

		});

	}
}
