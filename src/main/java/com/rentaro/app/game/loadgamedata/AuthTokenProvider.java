/*
 * Declares a getter and setter pair through which an implementer exposes and replaces its current
 * AuthToken.
 */
package com.rentaro.app.game.loadgamedata;

public interface AuthTokenProvider {

    AuthToken getAuthToken();
    void setAuthToken(AuthToken authToken);

}
