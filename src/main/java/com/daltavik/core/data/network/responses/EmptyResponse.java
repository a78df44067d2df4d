package com.daltavik.core.data.network.responses;

/**
 * Body of calls whose answer carries no data; an error message when the server refused the call.
 */
public class EmptyResponse {
    public String message;

    public String getMessage() {
        return message;
    }
}
