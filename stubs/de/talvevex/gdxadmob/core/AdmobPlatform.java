// Stand-in for the gdxadmob library: the platform an ad unit belongs to.
package de.talvevex.gdxadmob.core;

public enum AdmobPlatform {
	Android,
	iOS
}
