/*
 * Screen viewport size, with the height following the device aspect ratio read when the class
 * first loads.
 */
package com.rentaro.app.config;

import com.badlogic.gdx.Gdx;
import com.rentaro.lib.container.Letterbox;

public class DeviceConfig extends AbstractConfig
{
	public static final float SCREEN_VIEWPORT_WIDTH = 1280.0f;

	public static final float ASPECT_RATIO = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();

	/**
	 * For example, a 1280x720 screen gives a ratio of 0.5625, so the height is 1280 × 0.5625 =
	 * 720.
	 */
	public static final float SCREEN_VIEWPORT_HEIGHT = SCREEN_VIEWPORT_WIDTH * ASPECT_RATIO;

	private Letterbox letterbox;

}
