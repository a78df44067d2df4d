/*
 * Named analytics event whose string properties start empty and are filled in by callers.
 */
package analytics.event;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {

    public String name;

    public Map<String, String> properties;

    public AnalyticsEvent(String name) {
        this.name = name;
        properties = new HashMap<>();
    }
}
