// Stand-in for the gdxplayservices library: hands out the sign-in service.
package de.talvevex.gdxplayservices.core;

public class PlayServicesSystem {

	public PlayServicesSystem(PlayServicesConfig config) {
	}

	public PlayServices getPlayServices() {
		return new PlayServices();
	}
}
