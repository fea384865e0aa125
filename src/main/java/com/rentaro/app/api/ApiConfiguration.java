/*
 * Settings for Api: the base URI that it prefixes to request suffixes, the flag that init checks,
 * and a timeout value.
 */
package com.rentaro.app.api;

public class ApiConfiguration {
    public String uri;
    public boolean allowSelfSigned = false;
    public int timeout;
}
