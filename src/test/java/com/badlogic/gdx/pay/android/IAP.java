package com.badlogic.gdx.pay.android;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseSystem;

/**
 * Stands, in the tests alone, for the Android store's entry point, which PurchaseSystem looks up
 * by this name when the application says it runs on Android.
 */
public class IAP {

	public static PurchaseManager store;

	public static void setup() {
		PurchaseSystem.setManager(store);
	}
}
