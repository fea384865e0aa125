package com.rentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.loadservice.CreateLoginLoadService;
import com.rentaro.lib.loadservice.DeviceRegisterService;
import com.rentaro.lib.loadservice.LoadServiceIF;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsIntoTheMainMenuWithTheShippedResources() throws Exception {
		RunningGame.start();

		assertNotNull(GLOB.assets.getDrawableAsset("background"));
		assertEquals("Hold'em Challenge", GLOB.language.get("menuHoldemChallenge"));
		// The start leaves the certificate and host checks of HTTPS in force.
		assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("other.example", null));
	}

	@Test
	public void startRegistersTheDeviceAndStoresTheCreatedLogin() throws Exception {
		RunningGame.start();
		RunningGame.waitFor(() -> GLOB.userConfig.getString("login.password", null) != null);

		assertTrue(GLOB.userConfig.getBoolean("device.isRegistered.v39", false));
		int status = RunningGame.post("/data/pull", GLOB.userConfig.getString("login.password", null), null).getResponseCode();
		assertTrue(status == 200 || status == 204);
		// The server created that user: another password is refused.
		assertEquals(403, RunningGame.post("/data/pull", "wrong", null).getResponseCode());

		// A later start, registered and with a login, finishes both steps without a request.
		for (LoadServiceIF step : new LoadServiceIF[] {new DeviceRegisterService(GLOB.context), new CreateLoginLoadService(GLOB.context)}) {
			step.execute();
			assertTrue(step.isFinished());
		}
	}
}
