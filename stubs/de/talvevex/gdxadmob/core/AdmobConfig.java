// Stand-in for the gdxadmob library: ad settings, kept but unused since no ads are shown.
package de.talvevex.gdxadmob.core;

public class AdmobConfig {

	public boolean testmode;
}
