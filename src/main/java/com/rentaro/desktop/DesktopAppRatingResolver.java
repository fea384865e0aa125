package com.rentaro.desktop;

import com.badlogic.gdx.Gdx;
import com.rentaro.app.osrelated.apprating.AppRatingResolverIF;

/**
 * The desktop has no app store to rate in: the request is only logged.
 */
public class DesktopAppRatingResolver implements AppRatingResolverIF {

	@Override
	public void init() {
	}

	@Override
	public void callRatingProcess() {
		Gdx.app.log("AppRating", "No app store to rate in on the desktop.");
	}
}
