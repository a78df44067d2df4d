/*
 * Drives AuthInterceptor through OkHttp against the local backend. In one test the interceptor
 * renews the tokens after a 401 and the call ends in a 200. In the other the renewal is refused,
 * the 401 is kept, and exactly one logout event is sent. Tokens live in a preferences file cleared
 * before each test. The test subscribes itself to an Otto bus so logouts, which are EmptyBase
 * events, can be counted. A stale access token is written by hand after a real login, so the first
 * call to the secured endpoint is refused.
 */
package app.auth.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.model.EmptyBase;
import com.daltavik.core.utils.CookieUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** A 401 renews the tokens through the renew host and retries once; a refused renewal logs out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {
  /**
   * Every EmptyBase the bus delivers lands here; the tests read its size only after idling the
   * main looper.
   */
  private final List<Object> logouts = new ArrayList<>();
  private String base;
  private SharedPreferences preferences;
  private OkHttpClient client;

  @Before
  public void setUp() throws IOException {
    base = BackendServer.start();
    preferences = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE);
    preferences.edit().clear().commit();
    // ThreadEnforcer.ANY lets events be posted from OkHttp's worker threads without the bus
    // rejecting them.
    Bus bus = new Bus(ThreadEnforcer.ANY);
    bus.register(this);
    UserPreferences tokens = new UserPreferences(new PreferencesStorage(preferences));
    // Only this client carries the interceptor; the login in signInWithStaleAccessToken goes
    // through a separate plain client.
    client = new OkHttpClient.Builder()
        .addInterceptor(new AuthInterceptor(tokens, new OkHttpClient(), bus)).build();
  }

  @Subscribe
  public void onLogout(EmptyBase event) {
    logouts.add(event);
  }

  /** Signs in, then keeps the refresh token with an access token the server does not know. */
  private void signInWithStaleAccessToken(boolean validRefreshToken) throws IOException {
    Response login = new OkHttpClient().newCall(new Request.Builder().url(base + "api/v1/auth/login/en")
        .post(new FormBody.Builder().add("username", "client@daltavik.test").add("password", "client123").build())
        .build()).execute();
    // With validRefreshToken false the stored refresh token is "unknown", which the renewal is
    // expected to refuse.
    String refreshToken = validRefreshToken ? CookieUtils.getRefreshToken(login.headers()) : "unknown";
    // The expiry is now in seconds plus 3600, an hour ahead.
    preferences.edit().putString("access_token", "stale").putString("refresh_token", refreshToken)
        .putLong("expiration_time", System.currentTimeMillis() / 1000 + 3600).commit();
  }

  private Response currentUser() throws IOException {
    return client.newCall(new Request.Builder().url(base + "api/secure/v1/auth/current_user/en").build()).execute();
  }

  @Test
  public void unauthorizedCallIsRetriedWithRenewedTokens() throws IOException {
    signInWithStaleAccessToken(true);
    String refreshToken = preferences.getString("refresh_token", "");

    Response response = currentUser();

    assertEquals(200, response.code());
    assertNotEquals("stale", preferences.getString("access_token", ""));
    assertNotEquals(refreshToken, preferences.getString("refresh_token", ""));
    // Idling the main looper runs any bus post queued there, so an empty list then means no logout
    // was sent.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(logouts.isEmpty());
  }

  @Test
  public void refusedRenewalKeepsThe401AndLogsOut() throws IOException {
    signInWithStaleAccessToken(false);

    Response response = currentUser();

    assertEquals(401, response.code());
    // A refused renewal leaves the stale access token in storage.
    assertEquals("stale", preferences.getString("access_token", ""));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, logouts.size());
  }
}
