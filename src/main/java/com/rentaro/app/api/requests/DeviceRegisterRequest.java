package com.rentaro.app.api.requests;

/**
 * Describes the device for /device/register; fields not set stay null and are left out of the
 * JSON.
 */
public class DeviceRegisterRequest extends RequestNoAuth
{
	private static final long serialVersionUID = 4225037555157582231L;

	private String deviceId;
	private String installationId;
	private String macAddress;
	private String serial;
	private String os;
	private String osVersion;

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setInstallationId(String installationId)
	{
		this.installationId = installationId;
	}

	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

	public void setSerial(String serial)
	{
		this.serial = serial;
	}

	public void setOs(String os)
	{
		this.os = os;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}
}
