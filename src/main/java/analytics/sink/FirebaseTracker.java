/*
 * Forwards events and user properties to Firebase Analytics, turning each event's property map
 * into a Bundle of strings.
 */
package analytics.sink;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.event.AnalyticsEvent;

import java.util.Map;

public class FirebaseTracker implements AnalyticsTracker {

    public final FirebaseAnalytics analytics;

    public FirebaseTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void track(AnalyticsEvent event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : event.properties.entrySet())
            bundle.putString(property.getKey(), property.getValue());
        analytics.logEvent(event.name, bundle);
    }

    @Override
    public void setUserProperties(Map<String, String> userProperties) {
        for (Map.Entry<String, String> property : userProperties.entrySet()) {
            // userID sets the Firebase user id; every other entry is set one at a time as a user
            // property.
            if ("userID".equals(property.getKey())) {
                analytics.setUserId(property.getValue());
            } else {
                analytics.setUserProperty(property.getKey(), property.getValue());
            }
        }
    }

    @Override
    public void reset() {
        // Clears collected analytics data, then unsets the user id by passing null.
        analytics.resetAnalyticsData();
        analytics.setUserId(null);
    }
}
