package com.rentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rentaro.app.globals.GLOB;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
		String user = GLOB.userConfig.getString("login.user", null);
		int status = pull(user, GLOB.userConfig.getString("login.password", null));
		assertTrue(status == 200 || status == 204);
		// The server created that user: another password is refused.
		assertEquals(403, pull(user, "wrong"));
	}

	private static int pull(String user, String password) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8080/data/pull").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.getOutputStream().write(("{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
		return connection.getResponseCode();
	}
}
