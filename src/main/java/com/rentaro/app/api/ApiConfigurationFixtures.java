/*
 * Builds an ApiConfiguration from EBConfig's server URI and timeout, with the self-signed flag
 * explicitly off; each call returns a new object.
 */
package com.rentaro.app.api;

import com.rentaro.config.EBConfig;

public class ApiConfigurationFixtures {
    private ApiConfigurationFixtures() {

    }

    public static ApiConfiguration getApiConfiguration() {
        ApiConfiguration config = new ApiConfiguration();
        config.uri = EBConfig.SERVER_URI;
        config.allowSelfSigned = false;
        config.timeout = EBConfig.SERVER_TIMEOUT;

        return config;
    }
}
