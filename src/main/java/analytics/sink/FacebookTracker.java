/*
 * Sends events and user properties to the Facebook app events logger, copying each string map into
 * a Bundle.
 */
package analytics.sink;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import analytics.event.AnalyticsEvent;

import java.util.Map;

public class FacebookTracker implements AnalyticsTracker {

    public final AppEventsLogger logger;

    public FacebookTracker(AppEventsLogger logger) {
        this.logger = logger;
    }

    @Override
    public void track(AnalyticsEvent event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : event.properties.entrySet())
            bundle.putString(property.getKey(), property.getValue());
        logger.logEvent(event.name, bundle);
    }

    @Override
    public void setUserProperties(Map<String, String> userProperties) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : userProperties.entrySet()) {
            // The userID key becomes the logger's user id instead of a property; all other keys go
            // into the properties bundle.
            if ("userID".equals(property.getKey())) {
                AppEventsLogger.setUserID(property.getValue());
            } else {
                bundle.putString(property.getKey(), property.getValue());
            }
        }
        // When the map held only userID or nothing, the property update call is skipped.
        if (!bundle.isEmpty()) {
            AppEventsLogger.updateUserProperties(bundle, null);
        }
    }

    @Override
    public void reset() {
        // Pending events are flushed before the user id is cleared.
        logger.flush();
        AppEventsLogger.clearUserID();
    }
}
