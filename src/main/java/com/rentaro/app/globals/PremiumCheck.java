/*
 * Reports premium status: either the user-config purchase flag or the develop flag.
 */
package com.rentaro.app.globals;

import com.rentaro.config.EBConfig;

public class PremiumCheck {

	public static boolean hasPurchasedPremium(){
		
		// A missing key counts as not purchased.
		return GLOB.userConfig.getBoolean("hasPurchasedAppFree", false) || EBConfig.DEVELOP_PREMIUM_PURCHASED;
		
	}
	
}
