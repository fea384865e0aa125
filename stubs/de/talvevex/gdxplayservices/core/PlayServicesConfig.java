// Stand-in for the gdxplayservices library: sign-in settings; there are none on the desktop.
package de.talvevex.gdxplayservices.core;

public class PlayServicesConfig {
}
