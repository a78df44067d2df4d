package com.daltavik.core.entities;

/**
 * Answer of the status call.
 */
public class QuaneRio {
    public String status;

    public String getStatus() {
        return status;
    }
}
