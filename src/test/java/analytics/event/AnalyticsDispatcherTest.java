/*
 * Checks under Robolectric that an AnalyticsDispatcher sets the signed-in user's id and role on
 * its tracker before the first event is logged. The dispatcher is built from a profile-backed user
 * properties source and a FirebaseTracker. The test also checks that each event's name and
 * properties pass through unchanged, and that resetTrackers clears the user id and properties. A
 * user is signed in by writing tokens to a dedicated preferences file and putting a profile on
 * UserPreferences. The tracker then records the user id it sees at each track call.
 */
package analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import analytics.profile.ProfileUserPropertiesSource;
import analytics.sink.FirebaseTracker;
import java.util.ArrayList;
import java.util.List;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import com.daltavik.core.entities.profile.UserProfile;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signed-in user's properties reach the trackers, then each event goes to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsDispatcherTest {

  @Test
  public void eventsReachTheTrackerWithTheSignedInUsersProperties() {
    Application app = RuntimeEnvironment.getApplication();
    UserPreferences preferences = new UserPreferences(
        new PreferencesStorage(app.getSharedPreferences("analytics-test", Context.MODE_PRIVATE)));
    // commit() writes synchronously, so the tokens are stored before the dispatcher is built.
    preferences.storage.preferences.edit().putString("access_token", "a").putString("refresh_token", "r").commit();
    UserProfile profile = UserProfile.getEmptyInstance();
    profile.setId(42);
    profile.setRawUserType(2);
    preferences.userProfile = profile;
    FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
    // getInstance returns one shared instance per app, so any events and user data already
    // recorded on it are cleared first.
    firebase.resetAnalyticsData();
    List<String> usersAtEvents = new ArrayList<>();
    AnalyticsDispatcher dispatcher = new AnalyticsDispatcher(new ProfileUserPropertiesSource(preferences),
        new FirebaseTracker(firebase) {
          @Override
          public void track(AnalyticsEvent event) {
            // Captures the user id as it stands when each event is tracked, before the event is
            // passed on, so the order of user setup and logging can be asserted.
            usersAtEvents.add(firebase.userId);
            super.track(event);
          }
        });

    AnalyticsEvent event = new AnalyticsEvent("signup_end_freelancer");
    event.properties.put("source", "email");
    dispatcher.dispatch(event);

    assertEquals("signup_end_freelancer", firebase.events.get(firebase.events.size() - 1).first);
    assertEquals("email", firebase.events.get(firebase.events.size() - 1).second.getString("source"));
    // the first event is already logged for the signed-in user
    assertEquals("42", usersAtEvents.get(0));
    assertEquals("42", firebase.userId);
    // Raw user type 2 is expected to appear as the role "freelancer".
    assertEquals("freelancer", firebase.userProperties.get("role"));

    dispatcher.resetTrackers();
    assertNull(firebase.userId);
    assertTrue(firebase.userProperties.isEmpty());
  }
}
