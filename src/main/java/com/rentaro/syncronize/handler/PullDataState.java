/*
 * Starts a sync run by asking the server for its stored copy. On a 200 reply the body is parsed
 * into the handler, and on 204 the handler is told there is no server copy; both cases go on to
 * collecting local data. Any other status, a failure or a cancel ends the run in the idle state.
 */
package com.rentaro.syncronize.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

import java.io.PrintWriter;
import java.io.StringWriter;

class PullDataState extends SyncronizeState {

	public PullDataState(SyncronizeHandler handler) {
		super(handler);
	}

	@Override
	public void doWork() {
		Gdx.app.debug("rentaro", "PullDataState");

		handler.syncIsCurrentlyRunning = true;
		// These are cleared first because setPulledData(null) does not reset the hash or seed, so
		// a 204 reply or a loop back here after a 226 never reuses an earlier pull's values.
		handler.serverData = null;
		handler.seed = null;
		handler.pulledDataMd5 = null;
		handler.syncronizeApi.downloadStoredData(new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				String resultString = httpResponse.getResultAsString();
				HttpStatus status = httpResponse.getStatus();
								
				if (status.getStatusCode() == 200) {
					handler.setPulledData(resultString);
					Gdx.app.debug("rentaro", "SYNC 200: Pulled data from server");
					handler.setState(handler.collectLocalDataState);

				} else if (status.getStatusCode() == 204) {
					handler.setPulledData(null);
					Gdx.app.debug("rentaro", "SYNC 204: Pulled but server had to data for us.");
					handler.setState(handler.collectLocalDataState);
				}

				else {
					handler.setState(handler.idleState);
				}
			}

			@Override
			public void failed(Throwable t) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				t.printStackTrace(pw);
				Gdx.app.debug("rentaro", "SYNC PULL failed\n" + sw.toString());
				handler.setState(handler.idleState);
			}

			@Override
			public void cancelled() {
				Gdx.app.debug("rentaro", "SYNC PULL cancelled");
				handler.setState(handler.idleState);
			}

		});
	}
}
