package com.rentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rentaro.app.globals.GLOB;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsIntoTheMainMenuWithTheShippedResources() throws Exception {
		RunningGame.start();

		assertNotNull(GLOB.assets.getDrawableAsset("background"));
		assertEquals("Hold'em Challenge", GLOB.language.get("menuHoldemChallenge"));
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
	}
}
