// Stand-in for the Facebook SDK's com.facebook.GraphRequest (the Graph API cannot be reached
// here): the /me request answers with the profile of the account the sign-in stand-in was set up
// with (login.LoginManager.setUpAccount), limited to the requested "fields", on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    private static final Map<String, JSONObject> PROFILES = new HashMap<>();
    private static final String USER_OF = "stubs.facebook.user.";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** The profile /me answers for token. */
    public static synchronized void setUpProfile(String token, JSONObject profile) {
        PROFILES.put(token, profile);
        // Facebook is one service for the device and the server alike: the token's user is kept
        // process-wide, where a backend replacement loaded by another (Robolectric) class loader sees it.
        System.setProperty(USER_OF + token, profile.optString("id", ""));
    }

    /** The Facebook user id a token belongs to, as the Graph API tells a server that checks it; null if unknown. */
    public static String userIdOf(String token) {
        String id = System.getProperty(USER_OF + token);
        return id == null || id.isEmpty() ? null : id;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject profile;
            synchronized (GraphRequest.class) {
                profile = accessToken == null ? null : PROFILES.get(accessToken.getToken());
            }
            if (profile == null) {
                callback.onCompleted(null, new GraphResponse(null, "Invalid OAuth access token."));
                return;
            }
            JSONObject answer = new JSONObject();
            String fields = parameters.getString("fields");
            try {
                for (String field : fields == null ? new String[] {"id", "name"} : fields.split(",")) {
                    if (profile.has(field.trim())) {
                        answer.put(field.trim(), profile.get(field.trim()));
                    }
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            callback.onCompleted(answer, new GraphResponse(answer, null));
        });
    }
}
