/*
 * The contract for one startup loading step: execute it, then poll progress and completion.
 */
package com.rentaro.lib.loadservice;

public interface LoadServiceIF {

    void execute();

    float progress();

    boolean isFinished();

    void onFinish();

}
