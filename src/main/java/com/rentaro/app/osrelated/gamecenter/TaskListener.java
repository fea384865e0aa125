/*
 * Callback with one success and one failure outcome for a game-center task.
 */
package com.rentaro.app.osrelated.gamecenter;

public interface TaskListener {

	public void onComplete();
	
	public void onFail();
	
}
