/*
 * Holds only public string constants, grouped by the existing comments into a tracking id, action
 * names, label names and category names. As static final String literals they are compile-time
 * constants copied into calling classes, so changing one requires recompiling the classes that use
 * it.
 */
package com.rentaro.app.config;

public class GA_CFG
{
	//tracking id's
	public static final String TRACKER_APP = "UA-00000000-0";

	//actions
	public static final String ACTION_CANCEL = "cancelled";
	public static final String ACTION_ERROR = "error";
	public static final String ACTION_COMPLETE = "completed";
	public static final String ACTION_CLICK = "click";
	
	//labels
	public static final String LABEL_HANDLE_PURCHASE = "handlePurchase";
	public static final String LABEL_HANDLE_PURCHASE_ERROR = "handlePurchaseError";
	/**
	 * The feedback-cycle labels come in YES/NO pairs for each of three steps: ENJOY, RATE and
	 * FEEDBACK.
	 */
	public static final String LABEL_FEEDBACK_CYCLE_ENJOY_YES = "ENJOY_YES";
	public static final String LABEL_FEEDBACK_CYCLE_ENJOY_NO = "ENJOY_NO";
	public static final String LABEL_FEEDBACK_CYCLE_RATE_YES = "RATE_YES";
	public static final String LABEL_FEEDBACK_CYCLE_RATE_NO = "RATE_NO";
	public static final String LABEL_FEEDBACK_CYCLE_FEEDBACK_YES = "FEEDBACK_YES";
	public static final String LABEL_FEEDBACK_CYCLE_FEEDBACK_NO = "FEEDBACK_NO";
	
	//categories
	public static final String CAT_PURCHASE_PREMIUM = "PURCHASE_PREMIUM";
	public static final String CAT_PURCHASE_PREMIUM_BUTTON = "PURCHASE_PREMIUM_BUTTON";
	public static final String CAT_FEEDBACK_CYCLE = "FEEDBACK_CYCLE";
	
}
