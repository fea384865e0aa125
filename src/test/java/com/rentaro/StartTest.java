package com.rentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.rentaro.app.globals.GLOB;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsIntoTheMainMenuWithTheShippedResources() throws Exception {
		RunningGame.start();

		assertNotNull(GLOB.assets.getDrawableAsset("background"));
		assertEquals("Hold'em Challenge", GLOB.language.get("menuHoldemChallenge"));
	}
}
