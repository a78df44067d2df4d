package app.resetpassword;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.daltavik.core.di.CoreComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.login.SignInTest;
import stubs.backend.BackendServer;

/** A reset link is requested for the account's email through the app's auth repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPasswordTest {

  /**
   * JUnit makes a new instance for each test, so each test starts with an empty list.
   */
  private final List<String> calls = new ArrayList<>();
  private ResetPasswordPresenterImpl presenter;

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  @Before
  public void setUp() {
    CoreComponent core = SignInTest.core();
    presenter = new ResetPasswordPresenterImpl(SignInTest.auth(core), core.provideErrorHolder(), core.networkConnectionWrapper(),
        core.providerMainScheduler());
    // The view must be attached before resetPassword, or no calls would be recorded.
    presenter.attachView(SignInTest.recording(ResetPasswordView.class, calls));
  }

  private String outcome() throws InterruptedException {
    // hideLoading marks the end of the request, after success or failure.
    SignInTest.waitFor(calls, "hideLoading");
    // When neither outcome call was made, the whole call list is returned so the failing assertion
    // shows what happened.
    return calls.contains("showResetSuccess") ? "sent" : calls.contains("showResetFailed") ? "failed" : calls.toString();
  }

  @Test
  public void aKnownEmailGetsTheLink() throws Exception {
    // This email belongs to an account the stub backend knows.
    presenter.resetPassword("client@daltavik.test");
    assertEquals("sent", outcome());
  }

  @Test
  public void anUnknownEmailIsRefused() throws Exception {
    presenter.resetPassword("nobody@daltavik.test");
    assertEquals("failed", outcome());
  }
}
