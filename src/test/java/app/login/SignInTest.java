/*
 * Runs real sign-in through the login presenter, wired from the app's own core component, against
 * the backend server started once for the class, with a recording proxy as the view. setUp builds
 * the auth, legal-document and profile collaborators from one CoreComponent. Each test calls login
 * and then polls with waitFor until the view receives one of the outcome calls it lists, and the
 * assertion reads the recorded call names.
 */
package app.login;

import static org.junit.Assert.assertTrue;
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

import analytics.event.AnalyticsDispatcher;
import analytics.profile.ProfileUserPropertiesSource;
import app.auth.gateway.AuthGatewayImpl;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.LegalDocumentRepositoryImpl;
import io.realm.Realm;
import stubs.backend.BackendServer;

/** Sign-in with email and password through the app's auth classes against the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {

  private final List<String> calls = new ArrayList<>();
  private LoginPresenterImpl presenter;

  @BeforeClass
  public static void backend() throws Exception {
    // Started once for the class; both tests sign in against it.
    BackendServer.start();
  }

  /** The app's core component and auth repository, built as the app builds them. */
  public static CoreComponent core() {
    return DaggerCoreComponent.builder().coreModule(new CoreModule(RuntimeEnvironment.getApplication())).build();
  }

  public static AuthRepositoryImpl auth(CoreComponent core) {
    // Every argument comes from the given component, so the repository shares that component's
    // session manager and preferences.
    return new AuthRepositoryImpl(core.provideDaltavikApi(), core.provideSecuredDaltavikApi(),
        core.provideSessionManager(), core.provideSharedPreferences(), core.providerNetworkScheduler());
  }

  /** A view that records the names of the calls it gets. */
  public static <V> V recording(Class<V> view, List<String> calls) {
    // Each call on the proxy is logged by its method name and answers null.
    return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] {view}, (proxy, method, args) -> {
      calls.add(method.getName());
      return null;
    }));
  }

  /** Waits until the view got one of the calls. */
  public static void waitFor(List<String> calls, String... names) throws InterruptedException {
    // Up to 200 rounds of a 25 ms sleep followed by a main-looper drain, about 5 s in all; returns
    // in the first round where any listed name was recorded. If none arrives it simply returns,
    // and the caller's assertion then fails.
    for (int i = 0; i < 200; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      for (String name : names) {
        if (calls.contains(name)) {
          return;
        }
      }
    }
  }

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // Realm has to be initialised before the component's Realm provider is handed to the profile
    // presenter below.
    Realm.init(app);
    // One component serves every collaborator, so they share one session manager, event bus and
    // set of schedulers.
    CoreComponent core = core();
    AuthRepositoryImpl auth = auth(core);
    LegalDocumentRepositoryImpl legal = new LegalDocumentRepositoryImpl(core.provideDaltavikApi(),
        core.provideSecuredDaltavikApi(), core.provideSessionManager(), core.providerNetworkScheduler());
    ClientProfilePresenter profiles = new ClientProfilePresenter(app, core.provideSessionManager(),
        core.provideSecuredDaltavikApi(), core.provideDaltavikApi(), core.provideRealmProvider(),
        core.provideEventBus(), core.providerNetworkScheduler(), core.providerMainScheduler());
    // The auth gateway is built from both the auth and legal-document repositories; the other
    // arguments come from the same component.
    presenter = new LoginPresenterImpl(core.provideEventBus(), new AuthGatewayImpl(auth, legal), profiles,
        core.provideSessionManager(), core.provideErrorHolder(), core.networkConnectionWrapper(),
        new AnalyticsDispatcher(new ProfileUserPropertiesSource(core.provideSessionManager())),
        new KeystoreCipher(app), core.provideSharedPreferences(), core.providerMainScheduler());
    presenter.attachView(recording(LoginView.class, calls));
  }

  @Test
  public void aProfessionalLandsOnTheProfessionalHome() throws Exception {
    presenter.login("freelancer@daltavik.test", "freelancer123");
    // Failure outcomes are listed too, so a refusal ends the wait at once instead of after the
    // full timeout.
    waitFor(calls, "showHome", "showProfessionalBanner", "showLegalDocument", "showErrorMessage");
    // The recorded call list is the failure message, showing what the view got instead.
    assertTrue(calls.toString(), calls.contains("showHome"));
  }

  @Test
  public void aWrongPasswordIsRefused() throws Exception {
    presenter.login("freelancer@daltavik.test", "wrong-password");
    waitFor(calls, "showErrorMessage", "showAccountBlocked", "showHome");
    assertTrue(calls.toString(), calls.contains("showErrorMessage") || calls.contains("showAccountBlocked"));
  }
}
