/*
 * Base class for sync steps; handler.setState() runs the new step's doWork() at once.
 */
package com.rentaro.syncronize.handler;

abstract class SyncronizeState {

	protected SyncronizeHandler handler;

	public SyncronizeState(SyncronizeHandler handler) {
		this.handler = handler;
	}

	public abstract void doWork();

}
