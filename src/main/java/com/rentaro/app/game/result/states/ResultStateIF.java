/*
 * Lifecycle of a result state: start on entry, finish on exit, update every frame.
 */
package com.rentaro.app.game.result.states;

public interface ResultStateIF
{

	public void start();

	public void finish();

	public void update(float delta); 

}
