/*
 * Holds a single token string in a serializable bean; the one-argument constructor stores its
 * value through setToken, so both ways of setting it behave the same.
 */
package com.rentaro.app.game.loadgamedata;

import java.io.Serializable;

public class AuthToken implements Serializable {

    private static final long serialVersionUID = 9116953704584601772L;

    private String token;

    public AuthToken() {

    }

    public AuthToken(String token) {
        setToken(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
