package com.rentaro.app.api;

/**
 * No-op version of every listener callback, so subclasses override only the cases they need.
 */
public class RequestResultListenerAdapter implements RequestResultListener {

	public void onOk(RequestResult requestResult){}
	public void onCreated(RequestResult requestResult){}
	public void onFail(){}
	public void onForbidden(){}
	public void onConflict(){}

}
