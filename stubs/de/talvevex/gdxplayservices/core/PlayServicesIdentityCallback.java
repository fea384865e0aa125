// Stand-in for the gdxplayservices library: receives the signed-in player, or a failure.
package de.talvevex.gdxplayservices.core;

public interface PlayServicesIdentityCallback {

	void success(Person person);

	void fail();
}
