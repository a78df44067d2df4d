package app.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daltavik.core.di.CoreComponent;
import com.daltavik.core.di.CoreModule;
import com.daltavik.core.di.DaggerCoreComponent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.repository.AuthRepositoryImpl;
import stubs.backend.BackendServer;

/** Job 16: a reset link is requested for the account's email through the app's auth repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPasswordTest {

  private final List<String> calls = new ArrayList<>();
  private ResetPasswordPresenterImpl presenter;

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    CoreComponent core = DaggerCoreComponent.builder().coreModule(new CoreModule(app)).build();
    AuthRepositoryImpl auth = new AuthRepositoryImpl(core.provideDaltavikApi(), core.provideSecuredDaltavikApi(),
        core.provideSessionManager(), core.provideSharedPreferences(), core.providerNetworkScheduler());
    presenter = new ResetPasswordPresenterImpl(auth, core.provideErrorHolder(), core.networkConnectionWrapper(),
        core.providerMainScheduler());
    presenter.attachView((ResetPasswordView) Proxy.newProxyInstance(ResetPasswordView.class.getClassLoader(),
        new Class<?>[] {ResetPasswordView.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          return null;
        }));
  }

  private String outcome() throws InterruptedException {
    for (int i = 0; i < 200 && !calls.contains("hideLoading"); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return calls.contains("showResetSuccess") ? "sent" : calls.contains("showResetFailed") ? "failed" : calls.toString();
  }

  @Test
  public void aKnownEmailGetsTheLink() throws Exception {
    presenter.resetPassword("client@daltavik.test");
    assertEquals("sent", outcome());
  }

  @Test
  public void anUnknownEmailIsRefused() throws Exception {
    presenter.resetPassword("nobody@daltavik.test");
    assertEquals("failed", outcome());
  }
}
