package com.daltavik.Daltavik.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.onboarding.OnboardingActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.daltavik.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** The start jobs through the app's own screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  /** Waits for the screen the activity opens next (the app's calls run on background threads). */
  static Intent next(Activity activity) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(25);
    }
    return null;
  }

  @Test
  public void firstStartGoesFromSplashToOnboarding() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = next(splash);
    assertNotNull("the splash opened no screen", next);
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
  }

  private static Intent logIn(String email, String password) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
    ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
    login.findViewById(R.id.btn_log_in_login).performClick();
    return next(login);
  }

  @Test
  public void professionalSignInOpensProfessionalMain() throws Exception {
    Intent next = logIn("freelancer@daltavik.test", "freelancer123");
    assertNotNull("sign-in opened no screen", next);
    assertEquals(ProfessionalMainActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void clientSignInOpensClientMain() throws Exception {
    Intent next = logIn("client@daltavik.test", "client123");
    assertNotNull("sign-in opened no screen", next);
    assertEquals(ClientMainActivity.class.getName(), next.getComponent().getClassName());
  }
}
