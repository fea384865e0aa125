/*
 * Platform hook with an init step and a call that starts app rating.
 */
package com.rentaro.app.osrelated.apprating;

public interface AppRatingResolverIF {

	public void init();
	
	public void callRatingProcess();
	
}
