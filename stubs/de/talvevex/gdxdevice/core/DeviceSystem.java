// Stand-in for the gdxdevice library: desktop replacement that reads this machine's details.
package de.talvevex.gdxdevice.core;

public class DeviceSystem {

	public Device getDevice() {
		return new Device();
	}
}
