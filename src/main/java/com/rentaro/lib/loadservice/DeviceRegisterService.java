/*
 * Registers this device with the server once, and records success under a versioned user config
 * flag. execute skips the request on headless desktop or when the flag is already true. Otherwise
 * it fills a DeviceRegisterRequest from DeviceSystem data, putting fixed text in place of any null
 * values, and finishes from the result listener.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.RequestResult;
import com.rentaro.app.api.RequestResultListenerAdapter;
import com.rentaro.app.api.requests.DeviceRegisterRequest;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

import de.talvevex.gdxdevice.core.Device;
import de.talvevex.gdxdevice.core.DeviceSystem;

import java.util.UUID;

public class DeviceRegisterService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    /**
     * Rejestracja urządzenia.
     */
    public DeviceRegisterService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() == Application.ApplicationType.HeadlessDesktop) {
            isFinished = true;
            return;
        }

        // The flag is only set after a 201 response, so unregistered or failed devices try again
        // on every start.
        if (GLOB.userConfig.getBoolean("device.isRegistered.v39", false)) {
            isFinished = true;
            return;
        }

        DeviceSystem devSys = new DeviceSystem();
        Device device = devSys.getDevice();

        DeviceRegisterRequest request = new DeviceRegisterRequest();

        // Null device values are replaced by fixed text so that each request field is filled.
        if (device.getIdentifier() != null) {
            request.setDeviceId(device.getIdentifier());
        } else {
            request.setDeviceId("unknown ID");
        }

        // A fresh random UUID is made on each attempt, so a retry after a failure sends a
        // different installation id.
        request.setInstallationId(UUID.randomUUID().toString());

        if (device.getMacAddress() != null) {
            request.setMacAddress(device.getMacAddress());
        } else {
            request.setMacAddress("unknown mac address");
        }

        request.setSerial("serial deprecated");

        if (device.getOSName() != null) {
            request.setOs(device.getOSName());
        } else {
            request.setOs("unknown OS name");
        }

        if (device.getOSVersion() != null) {
            request.setOsVersion(device.getOSVersion());
        } else {
            request.setOsVersion("unknown OS version");
        }

        // onCreated both marks the device registered and finishes. onFail only finishes, which
        // leaves the flag false so the next start retries.
        Api.client.request("/device/register", request.toJson(), new RequestResultListenerAdapter() {
            @Override
            public void onCreated(RequestResult result) {
                GLOB.userConfig.putBoolean("device.isRegistered.v39", true);
                DeviceRegisterService.this.isFinished = true;
            }

            @Override
            public void onFail() {
                DeviceRegisterService.this.isFinished = true;
            }
        });
    }

    @Override
    public float progress() {
        return isFinished ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {
    }
}
