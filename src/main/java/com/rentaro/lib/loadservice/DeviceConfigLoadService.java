/*
 * Builds one DeviceConfig when constructed and, in execute, gives that same instance to the
 * application context and to GLOB.deviceConfig. It then finishes at once.
 */
package com.rentaro.lib.loadservice;

import com.rentaro.app.config.DeviceConfig;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

public class DeviceConfigLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private DeviceConfig deviceConfig;

    private ApplicationContext context;

    public DeviceConfigLoadService(final ApplicationContext context) {
        this.context = context;
        // Created here rather than in execute, so the instance exists before execute runs and is
        // the one both holders receive.
        this.deviceConfig = new DeviceConfig();
    }

    @Override
    public void execute() {
        putDeviceConfigInContext();

        // Context and GLOB now hold the same object, so a change made through one holder is seen
        // through the other.
        GLOB.deviceConfig = deviceConfig;

        isFinished = true;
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

    /**
     * Hands the device config to the context.
     */
    private void putDeviceConfigInContext() {
        context.setDeviceConfig(deviceConfig);
    }
}
