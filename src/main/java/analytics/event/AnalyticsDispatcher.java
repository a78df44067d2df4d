package analytics.event;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import analytics.profile.UserPropertiesSource;
import analytics.sink.AnalyticsTracker;

/**
 * Sends each event to every tracker in the order they were passed in.
 */
public class AnalyticsDispatcher {

    public UserPropertiesSource provider;
    public List<AnalyticsTracker> trackers;

    public AnalyticsDispatcher(UserPropertiesSource provider, final AnalyticsTracker... trackers) {
        this.provider = provider;
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        this.trackers = Arrays.asList(trackers);
    }

    public void resetTrackers() {
        for (AnalyticsTracker tracker : trackers)
            tracker.reset();
    }

    public void dispatch(final AnalyticsEvent event) {
        // User properties are read once per event and then shared by all trackers.
        Map<String, String> userProperties = provider.getUserProperties();
        for (AnalyticsTracker tracker : trackers) {
            // This call's properties are applied before the event is sent, so each tracker logs it
            // for the current user.
            tracker.setUserProperties(userProperties);
            tracker.track(event);
        }
    }
}
