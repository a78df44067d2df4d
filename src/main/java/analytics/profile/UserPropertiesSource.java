/*
 * Supplies the current user's analytics properties as string key-value pairs.
 */
package analytics.profile;

import java.util.Map;

public interface UserPropertiesSource {
    Map<String, String> getUserProperties();
}
