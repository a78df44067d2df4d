/*
 * Drives the login presenter's validation through a dynamic proxy view and a presenter given no
 * gateway, so only the local checks can run. The proxy logs each view method name and keeps the
 * LoginValidation passed to showValidationErrors, and the tests then read its flags and messages
 * field by field.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.squareup.otto.Bus;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-in checks the email and the password before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginValidationTest {

  /**
   * Names of the view methods called, in order; the first test compares the whole list.
   */
  private final List<String> calls = new ArrayList<>();
  private LoginValidation shown;
  private LoginPresenterImpl presenter;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // The proxy implements the view interface: each call is recorded and returns null, and the
    // argument of showValidationErrors is captured into shown.
    LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
        new Class<?>[] {LoginView.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          if (method.getName().equals("showValidationErrors")) {
            shown = (LoginValidation) args[0];
          }
          return null;
        });
    // No gateway: an invalid form must never reach it.
    presenter = new LoginPresenterImpl(new Bus(), null, null, null, new ErrorValidationHolder(context),
        new NetworkConnectionWrapper(context), null, null, null, null);
    presenter.attachView(view);
  }

  @Test
  public void bothFieldsAreCheckedAndReportedTogether() {
    presenter.login("a@b", "");
    // The list must be exact, so any other view call made before returning fails the test and
    // shows the invalid form stopped at validation.
    assertEquals(List.of("showValidationErrors"), calls);
    assertTrue(shown.invalidEmail);
    assertTrue(shown.invalidPassword);
    assertNotNull(shown.emailError);
    assertNotNull(shown.passwordError);
  }

  @Test
  public void aShortPasswordAloneIsReported() {
    // A well-formed email with a three-character password, so only the password flag may be set.
    presenter.login("user@daltavik.test", "abc");
    assertFalse(shown.invalidEmail);
    assertTrue(shown.invalidPassword);
  }
}
