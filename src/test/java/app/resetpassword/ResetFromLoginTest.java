/*
 * Robolectric test of "forgot your password?": it taps the label on the login screen, builds the
 * reset screen from the intent that was started, enters a known email, sends it and waits for the
 * "new link sent" text to appear against the stub backend.
 */
package app.resetpassword;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.password.PasswordResetActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** "forgot your password?" on the login screen sends a reset link to the account's email. */
@RunWith(RobolectricTestRunner.class)
public class ResetFromLoginTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  @Test
  public void theResetScreenConfirmsTheLinkWasSent() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    Touch.touch(login.findViewById(R.id.tv_log_in_login_reset_password_label));
    // The reset screen is built from the intent the login screen started, as the system would
    // launch it.
    PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
        shadowOf(login).getNextStartedActivity()).setup().get();
    ((EditText) reset.findViewById(R.id.edt_reset_email)).setText("salon@daltavik.test");
    Touch.touch(reset.findViewById(R.id.btn_reset_password));
    String sent = reset.getString(R.string.reset_password_label_new_link_sent);
    // The reply arrives off the main thread, so this polls up to 200 times, 25 ms apart (about
    // five seconds), idling the main looper each time until the text appears.
    for (int i = 0; i < 200 && !app.payments.PaymentsApp.shows(reset.getWindow().getDecorView(), sent); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checked again so that a wait that ran out fails the test.
    assertTrue(app.payments.PaymentsApp.shows(reset.getWindow().getDecorView(), sent));
  }
}
