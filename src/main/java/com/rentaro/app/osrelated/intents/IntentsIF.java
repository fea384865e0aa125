/*
 * Platform actions: open a URL, compose an email, and show a toast.
 */
package com.rentaro.app.osrelated.intents;

public interface IntentsIF {

	public void openUrl(String url);
	
	public void sendEmail(String address, String subject, String text);
	
	public void showToast(String message, int duration);
	
}
