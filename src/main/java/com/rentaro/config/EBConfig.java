package com.rentaro.config;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ArrayMap;

import java.util.regex.Pattern;

/**
 * Global constants. The flavor-dependent finals are fixed once, when the class loads, from
 * generated/FLAVORS.
 */
public abstract class EBConfig
{
	public static final float WORLD_WIDTH				= 1280.0f;
	public static final float WORLD_HEIGHT				= 1920.0f;

    public static final String LOG_TAG					= "rentaro";

	public static final String VERSION					= "1.2.6";

	public static final int AMOUNT_TRAINING_EQUILATIONS = 10;
	public static final int SERVER_TIMEOUT				= 10000;
	public static final boolean SERVER_ALLOW_SSC		= true;

	public static final String SKEY_USER_LEVEL_DATA		= "userLevelData.";

	public static final String INSTALL_IDENTIFIER_FILENAME	= "installIdent";
	public static final String USER_CONFIG_FILENAME			= "user.config";

	public static final String FEEDBACK_EMAIL_ADDRESS	= "feedback@app.example";
	public static final String FEEDBACK_EMAIL_SUBJECT	= "Equity Battle Feedback";

	public static final long  SECONDS_BETWEEN_INTERSTITIALS		= 70;
	public static final long  SECONDS_TILL_INACTIVITY	 		= 120;
	public static final long  MIN_APP_STARTS_BEFORE_INTERSTITIAL = 4;

	// Save timer synchronization
	public static final int SYN_INTERVAL_SECONDS			= 90;

	// Web Connection settings
	public static final String SERVER_URI;

	// Software Purchase
	public static final String PURCHASE_PREMIUM_IDENTIFIER_IOS	= "ebpremium1112201402";
	public static final String PURCHASE_PREMIUM_IDENTIFIER_ANDROID	= "com.rentaro.product.premium";

	// URLs
	public static final String URL_IMPRINT				= "https://site.example/impressum/";
	public static final String URL_PRIVACY_POLICY		= "https://site.example/datenschutz/";

	// GAME SERVICE SETTINGS
	public static final boolean AUTO_LOGIN_GAME_SERVICE	= false;

	// APPRATING DIALOG
	public static final int APPRATING_DISABLED_DURATION = (60 * 60 * 24 * 3);
	public static final int APPRATING_MIN_APP_STARTS = 6;


	//////
	//	Compile time flavor information

	/**
	 * Will be parsed from the file "FLAVORS" file
	 */
	private static ArrayMap<String, String> flavors = new ArrayMap<String, String>();

	/**
	 * The AD COLONY Appid, dependes per platform
	 */
	public static final String AD_COLONY_APP_ID;

	/**
	 * The Enabled state of the ads
	 */
	public static final boolean  ADS_ENABLED;

	/**
	 * Wheter to use testmode
	 */
	public static final boolean ADS_TESTMODE;

	/**
	 * Mapping to the zoneId to be used for the interstitials
	 */
	public static final String AD_COLONY_ZONE_ID_INTERSTITIAL;
	public static final String AD_COLONY_ZONE_ID_V4VC;

	/**
	 * Log output default LVL
	 */
	public static final int LOG_LEVEL;

	/**
	 * Enable custom analytics
	 */
	public static final boolean ENABLE_ANALYTICS;

	/**
	 * Disable shop and premium functionality
	 */
	public static final boolean DEVELOP_PREMIUM_PURCHASED;

	/****
	 * Static initializer block, to init the 'final' fields from the flavors
	 */
	static
	{
		// This must run first because every getter below reads the flavors map. Gdx.files and
		// Gdx.app must already be set when this class loads, or the initializer throws.
		parseFlavorsFile();

		SERVER_URI = getServer();

		ADS_TESTMODE = adsTestmode();
		ADS_ENABLED = enableAds();

		AD_COLONY_APP_ID = getAdColonyAppId();
		AD_COLONY_ZONE_ID_INTERSTITIAL = getZoneIdInterstitial();
		AD_COLONY_ZONE_ID_V4VC = getZoneIdV4VC();
		LOG_LEVEL = getDebugLevel();
		ENABLE_ANALYTICS = getEnableAnalytics();
		DEVELOP_PREMIUM_PURCHASED = getPremiumPurchased();

		// Free memory
		flavors.clear();
		// After this, the flavor getters can no longer be called, since the map is null. They are
		// only valid inside this block.
		flavors = null;
	}


	//////
	//	SERVER SETTINGS
	private class SERVER
	{
		public static final String RELEASE_URI = "https://api.example:8080";
		public static final String DEVELOP_URI = "http://localhost:8080";
	}

	//////
	//	AD COLONY SETTINGS
	//
	private class AD_COLONY
	{
		public static final String AD_COLONY_APP_ID_IOS = "ADCOLONY_APP_ID_IOS";
		public static final String AD_COLONY_ZONE_ID_INTERSTITIAL_IOS_REAL = "ADCOLONY_ZONE_INTERSTITIAL_IOS_REAL";
		public static final String AD_COLONY_ZONE_ID_INTERSTITIAL_IOS_TEST = "ADCOLONY_ZONE_INTERSTITIAL_IOS_TEST";

		public static final String AD_COLONY_ZONE_ID_V4VC_IOS_REAL = "ADCOLONY_ZONE_V4VC_IOS_REAL";
		public static final String AD_COLONY_ZONE_ID_V4VC_IOS_TEST = "ADCOLONY_ZONE_V4VC_IOS_TEST";


		public static final String AD_COLONY_APP_ID_GOOGLE = "ADCOLONY_APP_ID_GOOGLE";
		public static final String AD_COLONY_ZONE_ID_INTERSTITIAL_GOOGLE_REAL = "ADCOLONY_ZONE_INTERSTITIAL_GOOGLE_REAL";
		public static final String AD_COLONY_ZONE_ID_INTERSTITIAL_GOOGLE_TEST = "ADCOLONY_ZONE_INTERSTITIAL_GOOGLE_TEST";

		public static final String AD_COLONY_ZONE_ID_V4VC_GOOGLE_REAL = "ADCOLONY_ZONE_V4VC_GOOGLE_REAL";
		public static final String AD_COLONY_ZONE_ID_V4VC_GOOGLE_TEST = "ADCOLONY_ZONE_V4VC_GOOGLE_TEST";
	}
	//
	//////

	//////
	//	User settings
	//
	public static final boolean FB_STREET_PREFLOP= true;
	public static final boolean FB_STREET_FLOP	= false;
	public static final boolean FB_STREET_TURN	= false;
	public static final boolean FB_STREET_RIVER	= false;
	//
	public static final boolean FB_GAME_HOLDEM	= true;
	public static final boolean FB_GAME_OMAHA	= false;
	//
	public static final int FB_SETTINGS_DECK	= 0;
	public static final boolean FB_SETTINGS_4COLOR	= false;
	//
	public static final int FB_SOUND_VOLUME		= 1;
	public static final boolean FB_PURCHASED_PREMIUM = false;




	//
	//////

	/**
	 * Parsing of the EBConfig. This method will go through the FLAVORS file
	 * provided in the assets internal folder and attempts to parse it into the flavors
	 * map to enable parse access to flavor file values.
	 */
	private static void parseFlavorsFile()
	{
		// If the file is missing, the map stays empty. Every flag is then false except
		// ADS_TESTMODE, LOG_LEVEL is 3, and the develop server is used.
		FileHandle f = Gdx.files.internal("generated/FLAVORS");

		if (f.exists())
		{
			// The whole file is lowercased, so keys and values are matched in lowercase regardless
			// of how they were written.
			String str = f.readString().toLowerCase();
			// Entries are separated by single spaces only, in the form key=value.
			String [] segments = str.split(Pattern.quote(" "));

			for (int i = 0; i < segments.length; i++)
			{
				String[] flav = segments[i].split(Pattern.quote("="));

				// Tokens without exactly one '=' are dropped. A repeated key keeps its last value.
				if (flav.length == 2)
				{
					flavors.put(flav[0], flav[1]);
				}
			}
		}
	}

	/***
	 * Get the enable ads state from the config
	 */
	private static boolean enableAds()
	{
		return validateValue("ads.enabled", "true");
	}


	/**
	 * Check a flavor value against the compile time flavor map.
	 */
	private static boolean validateValue(String key, String value)
	{
		// An absent key never matches, so every flag that checks for "true" defaults to off.
		return flavors.containsKey(key) && flavors.get(key).equals(value);
	}

	/***
	 * Helper method, based on the custom value inspection to acquire the testing flag
	 */
	private static boolean adsTestmode()
	{
		// Test mode stays on unless the file sets ads.testmode=false explicitly.
		return !validateValue("ads.testmode", "false"); // we only allow one value to be release
	}

	/**
	 * Flavor flag to treat premium as purchased.
	 */
	private static boolean getPremiumPurchased()
	{
		return validateValue("premium.purchased", "true");
	}

	/***
	 * Enable / disable the analytics
	 */
	private static boolean getEnableAnalytics()
	{
		return validateValue("analytics.enabled", "true");
	}

	/***
	 * Check for the log output value. This can be used to only enable the logs that we realy need.
	 */
	private static int getDebugLevel()
	{
		// The level defaults to 3 when log.level is absent or unrecognised. Both the names and the
		// digits 0 to 2 are accepted.
		int logLevel = 3;

		if (validateValue("log.level", "none") || validateValue("log.level", "0"))
			logLevel = 0;
		else if (validateValue("log.level", "error") || validateValue("log.level", "1"))
			logLevel = 1;
		else if (validateValue("log.level", "info") || validateValue("log.level", "2"))
			logLevel = 2;

		return logLevel;
	}

	/***
	 * Platform dependent interstitial zone id.
	 */
	private static String getZoneIdInterstitial()
	{
		// Stays empty on platforms other than Android and iOS, such as desktop.
		String zoneId = "";

		if (Gdx.app.getType() == Application.ApplicationType.Android)
		{
			if (adsTestmode())
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_INTERSTITIAL_GOOGLE_TEST;
			else
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_INTERSTITIAL_GOOGLE_REAL;
		}
		else if (Gdx.app.getType() == Application.ApplicationType.iOS)
		{
			if (adsTestmode())
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_INTERSTITIAL_IOS_TEST;
			else
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_INTERSTITIAL_IOS_REAL;
		}

		return zoneId;
	}

	/***
	 * Platform dependent V4VC zone id.
	 */
	private static String getZoneIdV4VC()
	{
		// Stays empty on platforms other than Android and iOS.
		String zoneId = "";

		if (Gdx.app.getType() == Application.ApplicationType.Android)
		{
			if (adsTestmode())
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_V4VC_GOOGLE_TEST;
			else
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_V4VC_GOOGLE_REAL;
		}
		else if (Gdx.app.getType() == Application.ApplicationType.iOS)
		{
			if (adsTestmode())
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_V4VC_IOS_TEST;
			else
				zoneId = AD_COLONY.AD_COLONY_ZONE_ID_V4VC_IOS_REAL;
		}

		return zoneId;
	}

	/***
	 * Platform dependent appId of the ad colony application configuration
	 */
	private static String getAdColonyAppId()
	{
		// Stays empty on platforms other than Android and iOS.
		String ident = "";

		if (Gdx.app.getType() == Application.ApplicationType.Android)
			ident = AD_COLONY.AD_COLONY_APP_ID_GOOGLE;
		else if (Gdx.app.getType() == Application.ApplicationType.iOS)
			ident = AD_COLONY.AD_COLONY_APP_ID_IOS;

		return ident;
	}

	/**
	 * Check for the correct server
	 */
	private static String getServer()
	{
		// Only an explicit api.server=release selects the release URI. Anything else falls back to
		// localhost.
		boolean isReleaseServer = validateValue("api.server", "release");

		return isReleaseServer ?
				SERVER.RELEASE_URI :
				SERVER.DEVELOP_URI;
	}

	/**
	 * Hidden class constructor
	 */
	private EBConfig()
	{
	};
}
