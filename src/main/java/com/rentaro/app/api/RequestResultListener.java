package com.rentaro.app.api;

/**
 * Callbacks for request outcomes; only the OK and Created cases receive the result.
 */
public interface RequestResultListener {
	public void onOk(RequestResult requestResult);
	public void onCreated(RequestResult requestResult);
	public void onFail();
	public void onForbidden();
	public void onConflict();
}
