/*
 * Drives the app's start-up and sign-in screens under Robolectric against the backend replacement,
 * which is started once for the class, and checks which activity each path opens next. The app
 * finishes its calls on background threads, so next and nextSigning repeatedly run the main looper
 * and then read the shadow activity's queue of started intents. logIn fills the login form and
 * hands off to next. The sign-up test creates the account through the application's auth
 * repository before it builds the splash, and then signs the legal dialogs the splash shows.
 */
package com.daltavik.Daltavik.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.onboarding.OnboardingActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.legal.LegalDialogFragment;
import stubs.backend.BackendServer;

/** The start jobs through the app's own screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @BeforeClass
  public static void backend() throws Exception {
    // Runs once before every test in the class, so all tests share one backend.
    BackendServer.start();
  }

  /** Waits for the screen the activity opens next (the app's calls run on background threads). */
  public static Intent next(Activity activity) throws InterruptedException {
    // 200 rounds of 25 ms give about five seconds plus idle time before it returns null; callers
    // turn that null into an assertion message.
    for (int i = 0; i < 200; i++) {
      // Running the main looper's queue lets results posted from background threads reach the
      // activity before the intent queue is read.
      shadowOf(Looper.getMainLooper()).idle();
      // getNextStartedActivity removes the intent from the queue, so a second call would not see
      // it again.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(25);
    }
    return null;
  }

  /** Like next, but signs each legal document the screen shows on the way (a new account's). */
  public static Intent nextSigning(FragmentActivity activity) throws InterruptedException {
    // signed counts the dialogs already touched and is also the index of the next one to sign,
    // because a signed dialog stays in the fragment list under the next one.
    int signed = 0;
    // Twice next's rounds, about ten seconds, to leave time for the dialogs to appear one after
    // another.
    for (int i = 0; i < 400; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
      // Touches only when the fragment at index signed is a legal dialog whose view exists;
      // otherwise it waits another round, so a dialog that is still being created is not skipped.
      if (shown.size() > signed && shown.get(signed) instanceof LegalDialogFragment && shown.get(signed).getView() != null) {
        // The post-increment reads the current index first, so the following round looks one
        // fragment further.
        Touch.touch(shown.get(signed++).getView().findViewById(R.id.btn_proceed));
      }
      Thread.sleep(25);
    }
    return null;
  }

  @Test
  public void firstStartGoesFromSplashToOnboarding() throws Exception {
    // setup drives create, start and resume, so the splash begins its start-up work.
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = next(splash);
    assertNotNull("the splash opened no screen", next);
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
  }

  /** A new account signs each unsigned document the splash shows, then reaches the client main. */
  @Test
  public void aNewAccountSignsItsDocumentsBeforeTheClientMain() throws Exception {
    ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().authRepositoryProvider.get()
        .signUpClient("Lena", "Legal", "lena@daltavik.test", "secret123", "2125550111", "10001", "New York")
        .blockingFirst();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // A client signs the terms of use and the privacy policy (not the vendor agreement); a signed
    // document's dialog stays under the next one.
    int[] titles = {R.string.sign_up_label_terms_of_use, R.string.sign_up_label_privacy_policy};
    // The titles array must list the documents in the order their dialogs appear, because fragment
    // n is checked against titles[n].
    for (int n = 0; n < titles.length; n++) {
      List<Fragment> shown = splash.getSupportFragmentManager().getFragments();
      // shown.size() <= n is tested first, so shown.get(n) is never read out of range.
      for (int i = 0; i < 200 && (shown.size() <= n || shown.get(n).getView() == null); i++) {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
        shown = splash.getSupportFragmentManager().getFragments();
      }
      assertEquals(splash.getString(titles[n]),
          ((TextView) shown.get(n).getView().findViewById(R.id.tv_title)).getText().toString());
      Touch.touch(shown.get(n).getView().findViewById(R.id.btn_proceed));
    }
    // Both documents were signed by hand above, so plain next is enough to wait for the client
    // main.
    Intent next = next(splash);
    assertNotNull("signing opened no screen", next);
    assertEquals(ClientMainActivity.class.getName(), next.getComponent().getClassName());
  }

  public static Intent logIn(String email, String password) throws Exception {
    // Each call builds a fresh login screen; the button is pressed through Touch, which sends a
    // real down and up at the view.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
    ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
    Touch.touch(login.findViewById(R.id.btn_log_in_login));
    return next(login);
  }

  @Test
  public void professionalSignInOpensProfessionalMain() throws Exception {
    // The role of the account that logs in decides the expected main screen; this one expects the
    // professional main.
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
