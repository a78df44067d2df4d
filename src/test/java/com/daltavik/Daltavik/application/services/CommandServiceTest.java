/*
 * Robolectric tests of the command service that the splash screen starts, which turns app state
 * and events on the Otto bus into screens. Each test opens the splash, runs the service the splash
 * asked for by hand, then polls the main looper for the next activity started. The first test
 * breaks a logged-in session and expects a logged-out move to login. The second posts three kinds
 * of event and expects login, sign-up and a share chooser, in that order.
 */
package com.daltavik.Daltavik.application.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.signup.SignUpActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.squareup.otto.Bus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.UserPreferences;
import app.di.AppComponentImpl;
import app.model.EmptyHolder;
import app.model.EmptyMarker;
import app.model.StringHolder;
import stubs.backend.BackendServer;

/** The command service the splash starts runs a command for each app event on the bus. */
@RunWith(RobolectricTestRunner.class)
public class CommandServiceTest {

  /**
   * Runs once for the class, so the logins and session renewals in the tests have a server to
   * answer them.
   */
  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private final AppComponentImpl component = ((DaltavikApplication) app).getApplicationComponent();

  /** Opens the splash and runs the service its creation starts, as Android would, before the splash's loads. */
  private void splashWithService() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
    // Robolectric only records a started service, so the test takes that intent and builds the
    // service itself.
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(DaltavikCommandService.class.getName(), service.getComponent().getClassName());
    // The service runs before the splash resumes, so it is already listening when the splash's
    // loads post their events.
    Robolectric.buildService(DaltavikCommandService.class, service).create().startCommand(0, 1);
    splash.start().postCreate(null).resume().visible();
  }

  private Intent nextScreen() throws InterruptedException {
    // Waits up to 200 rounds of about 25 ms (about 5 s). The sleep gives work off the main thread
    // time to post back. Returns null if nothing started, so callers then fail on getComponent.
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(25);
    }
    return null;
  }

  @Test
  public void aSessionTheServerNoLongerRenewsIsLoggedOut() throws Exception {
    component.authRepositoryProvider.get().login("client@daltavik.test", "client123").blockingFirst();
    UserPreferences session = component.userRepositoryProvider.get();
    // The server forgets the session: neither token is known to it any more.
    session.storage.preferences.edit().putString("access_token", "gone").putString("refresh_token", "gone").commit();
    splashWithService();
    Intent next = nextScreen();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // Login must replace the whole task rather than stack on the splash.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertFalse(session.isLoggedIn());
  }

  @Test
  public void educationStepsAskForAnAccountAndShareTheirClass() throws Exception {
    splashWithService();
    nextScreen(); // onboarding
    Bus bus = component.coreComponent.provideEventBus();
    // Each call to nextScreen takes one started activity, so each post is paired with the assert
    // that follows it.
    bus.post(new EmptyMarker());
    assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    bus.post(new EmptyHolder());
    assertEquals(SignUpActivity.class.getName(), nextScreen().getComponent().getClassName());
    bus.post(new StringHolder("Color basics"));
    Intent chooser = nextScreen();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Color basics", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
  }
}
