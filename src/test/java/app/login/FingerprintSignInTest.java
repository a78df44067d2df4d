/*
 * Runs the full fingerprint sign-in flow on a simulated device that has an enrolled finger and a
 * secure lock screen. A password sign-in brings up the offer to assign a fingerprint. Accepting it
 * opens the client's main screen, where the profile's fingerprint switch is on. After logging out,
 * the sign-in screen starts a scan, and the shadow fingerprint manager drives a failed scan and
 * then a matching one. Each screen is built from the intent the one before it started, so the
 * steps have to run in this order.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.client.profile.AccountJobsTest;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.device.AndroidKeyStoreStandIn;

/**
 * A device with an enrolled finger and a secure lock screen is offered fingerprint sign-in
 * after a password sign-in; the profile shows it on; after logging out, the sign-in screen starts
 * the scan: a failed scan shows its error, a matching one signs the client in.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSignInTest {

  @BeforeClass
  public static void backend() throws Exception {
    // Started once for the class, because the sign-in and the logout both talk to the local
    // backend.
    BackendServer.start();
  }

  private ShadowFingerprintManager fingerprints;

  @Before
  public void aDeviceWithAFingerprint() {
    // AndroidKeyStoreStandIn.install() runs before any screen is built, so key operations at
    // sign-in can work under Robolectric.
    AndroidKeyStoreStandIn.install();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
    fingerprints.setIsHardwareDetected(true);
    // One enrolled fingerprint, with detected hardware, the system feature and a secure keyguard.
    // The offer and the scan are tested only with all of these set.
    fingerprints.setDefaultFingerprints(1);
    shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
  }

  @Test
  public void afterAPasswordSignInTheFingerprintIsOfferedTurnedOnAndSignsIn() throws Exception {
    ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
    LoginActivity login = first.get();
    // The first touch has empty fields, so the sign-in is rejected before any request is sent.
    Touch.touch(login.findViewById(R.id.btn_log_in_login));
    EditText email = login.findViewById(R.id.edt_login_email);
    // The EditText sits two levels inside its TextInputLayout, which is where the error is shown.
    assertNotNull("the empty email's error shows at its field", ((TextInputLayout) email.getParent().getParent()).getError());
    email.setText("client@daltavik.test");
    ((EditText) login.findViewById(R.id.edt_login_password)).setText("client123");
    Touch.touch(login.findViewById(R.id.btn_log_in_login));
    // The offer appears only after the asynchronous sign-in. The loop polls for up to 200 rounds
    // of 25 ms, idling the main looper each round.
    for (int i = 0; i < 200 && !login.assignFingerprintDialog.isShowing(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Dialog offer = ShadowDialog.getLatestDialog();
    assertEquals(login.getString(R.string.fingerprint_label_assign_fingerprint),
        ((TextView) offer.findViewById(R.id.title)).getText().toString());
    // Accepting the offer is what sends the client on to the main screen.
    Touch.touch(offer.findViewById(R.id.action_positive));
    Intent home = StartTest.next(login);
    assertEquals(ClientMainActivity.class.getName(), home.getComponent().getClassName());
    // The first sign-in screen is torn down so it does not remain alongside the later ones.
    first.pause().stop().destroy();

    ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class, home).setup().get();
    Touch.touch(main.navigationBar.getTabAt(ClientMainActivity.TAB_PROFILE).view);
    // Idling lets the profile tab load before its switch is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    SwitchCompat fingerprint = main.findViewById(R.id.fingerprint_switch);
    Touch.touch(fingerprint);
    // Two touches put the switch back in the state it started in, so seeing it checked shows that
    // accepting the offer turned it on.
    Touch.touch(fingerprint);
    assertTrue(fingerprint.isShown() && fingerprint.isChecked());
    Touch.touch(main.findViewById(R.id.log_out));
    // The confirmation helper returns the intent the logout started, and the next sign-in screen
    // is built from it.
    Intent out = AccountJobsTest.confirm(main);

    LoginActivity next = Robolectric.buildActivity(LoginActivity.class, out).setup().get();
    // After logging out, the new sign-in screen starts the fingerprint scan without any touch.
    assertTrue(next.fingerprintDialog.isShowing());
    fingerprints.authenticationFails();
    // A failed scan shows its error as a toast and does not leave the screen.
    assertEquals(next.getString(R.string.fingerprint_error_not_recognized), ShadowToast.getTextOfLatestToast());
    fingerprints.authenticationSucceeds();
    assertEquals(ClientMainActivity.class.getName(), StartTest.next(next).getComponent().getClassName());
  }
}
