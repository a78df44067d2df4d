package com.daltavik.core.entities;

/**
 * Answer of the one-time token call: the token the subscription page is opened with.
 */
public class QuaneRio {
    public String status;
    public String token;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
