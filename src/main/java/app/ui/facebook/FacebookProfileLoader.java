/*
 * Sends an asynchronous Graph "me" request for a fixed field list, then maps the returned JSON
 * onto a FacebookData and passes it to the caller's callback. A null JSON object produces a null
 * result rather than an exception.
 */
package app.ui.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import app.ui.model.profile.FacebookData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FacebookProfileLoader {

    /**
     * The list is wrapped as unmodifiable, so add or remove calls throw
     * UnsupportedOperationException.
     */
    public static final List<String> PERMISSIONS = Collections.unmodifiableList(Arrays.asList(
        "public_profile",
        "email"
    ));

    public interface ProfileCallback {
        void onProfileLoaded(FacebookData facebookData);
    }

    public static void requestProfile(AccessToken accessToken, final ProfileCallback callback) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, (object, response) -> parseProfile(callback, object, response));
        Bundle parameters = new Bundle();
        // This limits the response to these fields; parseProfile reads all of them except name.
        parameters.putString("fields", "id,name,email,gender,last_name,first_name");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    public static void parseProfile(ProfileCallback callback, JSONObject object, GraphResponse response) {
        if (object == null) {
            callback.onProfileLoaded(null);
            return;
        }
        FacebookData facebookData = new FacebookData();
        // optString returns a default instead of throwing, so a field that is absent from the
        // response does not abort the mapping.
        facebookData.id = object.optString("id");
        facebookData.firstName = object.optString("first_name");
        facebookData.lastName = object.optString("last_name");
        facebookData.email = object.optString("email");
        facebookData.gender = object.optString("gender");

        callback.onProfileLoaded(facebookData);
    }
}
