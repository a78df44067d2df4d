/*
 * Checks how UserPreferences reads stored tokens. Signed-in status depends only on whether both
 * tokens are present. Expiry is read from a stored expiration time measured in seconds. The test
 * writes the raw keys straight into the SharedPreferences that the session wraps, so no sign-in
 * flow is involved.
 */
package app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session counts as signed in while both tokens are stored; the access token's expiry is separate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferencesTest {
  private SharedPreferences preferences;
  private UserPreferences session;

  @Before
  public void setUp() {
    // The session is created over this same preferences object, so writes made through it are
    // visible to the session right away.
    preferences = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    session = new UserPreferences(new PreferencesStorage(preferences));
  }

  private void storeTokens(long expiresInSeconds) {
    // The expiry is saved as epoch seconds: milliseconds divided by 1000, plus the offset. An
    // offset of -60 therefore means it ran out one minute ago.
    preferences.edit().putString("access_token", "access").putString("refresh_token", "refresh")
        .putLong("expiration_time", System.currentTimeMillis() / 1000 + expiresInSeconds).commit();
  }

  @Test
  public void anExpiredAccessTokenStillLeavesTheUserSignedIn() {
    // One minute in the past, so the token counts as expired while both tokens are still stored.
    storeTokens(-60);

    assertTrue(session.isLoggedIn());
    assertTrue(session.isTokenExpired());
  }

  @Test
  public void clearingTheTokensSignsOut() {
    // One hour ahead, so the token is valid before it is cleared.
    storeTokens(3600);
    assertFalse(session.isTokenExpired());

    session.clearTokens();

    assertFalse(session.isLoggedIn());
    // Once the tokens are cleared, the session reports them as expired as well as signed out.
    assertTrue(session.isTokenExpired());
  }
}
