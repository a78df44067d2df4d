/*
 * One analytics backend: logs events, applies user properties, clears user state.
 */
package analytics.sink;

import java.util.Map;

import analytics.event.AnalyticsEvent;

public interface AnalyticsTracker {
    void track(AnalyticsEvent event);
    void setUserProperties(Map<String, String> userProperties);
    void reset();
}
