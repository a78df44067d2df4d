// Stand-in for the Facebook SDK's com.facebook.GraphResponse (see GraphRequest).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * Here this is a String message; the SDK returns a FacebookRequestError.
     */
    public String getError() {
        return error;
    }
}
