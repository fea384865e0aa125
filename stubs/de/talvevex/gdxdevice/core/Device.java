// Stand-in for the gdxdevice library: desktop replacement that reads this machine's details.
package de.talvevex.gdxdevice.core;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.UUID;

/**
 * Details of this desktop machine. Every getter may return null when the value can't be read.
 */
public class Device {

	private final String macAddress;
	private final String identifier;

	Device() {
		macAddress = readMacAddress();
		identifier = makeIdentifier(macAddress);
	}

	/** A UUID derived from the MAC address, or from the host name if there is none. */
	public String getIdentifier() {
		return identifier;
	}

	/** Hardware address of the first non-loopback network interface, as aa:bb:cc:dd:ee:ff. */
	public String getMacAddress() {
		return macAddress;
	}

	public String getOSName() {
		return System.getProperty("os.name");
	}

	public String getOSVersion() {
		return System.getProperty("os.version");
	}

	private static String readMacAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			if (interfaces == null) {
				return null;
			}
			while (interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				if (networkInterface.isLoopback()) {
					continue;
				}
				byte[] address = networkInterface.getHardwareAddress();
				if (address == null || address.length == 0) {
					continue;
				}
				StringBuilder text = new StringBuilder();
				for (byte part : address) {
					if (text.length() > 0) {
						text.append(':');
					}
					text.append(String.format("%02x", part & 0xff));
				}
				return text.toString();
			}
		} catch (SocketException e) {
			// Treated as no address.
		}
		return null;
	}

	private static String makeIdentifier(String macAddress) {
		String source = macAddress;
		if (source == null) {
			try {
				source = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				return null;
			}
		}
		return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
	}
}
