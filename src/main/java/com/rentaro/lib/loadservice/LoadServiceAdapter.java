/*
 * Gives empty default methods. Until a subclass overrides isFinished, it never reports finished
 * and its progress stays 0.
 */
package com.rentaro.lib.loadservice;

public class LoadServiceAdapter implements LoadServiceIF {

    @Override
    public void execute() {

    }

    @Override
    public float progress() {
        return 0;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void onFinish() {

    }
}
