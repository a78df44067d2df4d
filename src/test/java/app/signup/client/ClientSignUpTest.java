/*
 * Runs a client sign-up end to end under Robolectric against a stub backend started once for the
 * class. signUp builds a fresh Dagger core component, passes its API clients, session manager,
 * preferences and schedulers into the auth repository and the sign-up presenter, and attaches a
 * dynamic-proxy view that records each view call. The single test submits the same email twice. It
 * expects the account stored by the first call to still be there, so that the second call is
 * refused.
 */
package app.signup.client;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.event.AnalyticsDispatcher;
import analytics.profile.ProfileUserPropertiesSource;
import app.appointments.gateway.AppointmentGatewayImpl;
import app.data.repository.AuthRepositoryImpl;
import app.ui.model.profile.ProfileText;
import stubs.backend.BackendServer;

/** A client signs up through the form's presenter and the auth repository; the account is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientSignUpTest {

  @BeforeClass
  public static void backend() throws Exception {
    // Runs once before the class's tests; both sign-up calls go through this backend.
    BackendServer.start();
  }

  private static List<String> signUp(String email) throws InterruptedException {
    // View calls in the order they arrive. The proxy handler appends to this list, and the wait
    // loop polls it for hideLoading.
    List<String> calls = new ArrayList<>();
    Application app = RuntimeEnvironment.getApplication();
    // Rebuilt on every call from the Robolectric application, so each sign-up gets its own
    // component and repository.
    CoreComponent core = DaggerCoreComponent.builder().coreModule(new CoreModule(app)).build();
    AuthRepositoryImpl auth = new AuthRepositoryImpl(core.provideDaltavikApi(), core.provideSecuredDaltavikApi(),
        core.provideSessionManager(), core.provideSharedPreferences(), core.providerNetworkScheduler());
    ClientSignUpPresenterImpl presenter = new ClientSignUpPresenterImpl(new AppointmentGatewayImpl(auth),
        core.provideErrorHolder(), core.networkConnectionWrapper(), core.providerMainScheduler(),
        new AnalyticsDispatcher(new ProfileUserPropertiesSource(core.provideSessionManager())),
        core.provideSharedPreferences(), core.provideSessionManager());
    presenter.attachView((ClientSignUpView) Proxy.newProxyInstance(ClientSignUpView.class.getClassLoader(),
        new Class<?>[] {ClientSignUpView.class}, (proxy, method, args) -> {
          // Each entry is the method name, plus ':' and the argument when the call has exactly one
          // String argument. A one-string welcome becomes 'showWelcome:' followed by that string,
          // and calls with no arguments or other arguments record only the name.
          calls.add(method.getName() + (args != null && args.length == 1 && args[0] instanceof String ? ":" + args[0] : ""));
          return null;
        }));
    // The welcome asserted later reads bio and location joined by one space.
    ProfileText form = new ProfileText();
    form.title = email;
    form.subtitle = "secret123";
    form.bio = "Nora";
    form.location = "Newcomer";
    form.website = "2125550123";
    form.phone = "";
    presenter.submitSignUp(form);
    // Polls at most 200 times, 25 ms apart (about 5 seconds), idling the main looper each round so
    // posted main-thread work runs. It stops early once hideLoading is recorded; otherwise it
    // returns whatever was seen.
    for (int i = 0; i < 200 && !calls.contains("hideLoading"); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return calls;
  }

  @Test
  public void aNewClientIsWelcomedAndTheEmailIsThenTaken() throws Exception {
    List<String> first = signUp("nora@daltavik.test");
    // The recorded calls are used as the assertion message, so a failure lists everything the view
    // received.
    assertTrue(first.toString(), first.contains("showWelcome:Nora Newcomer"));
    // Same email again: this time the recorded calls must include an error message.
    List<String> again = signUp("nora@daltavik.test");
    assertTrue(again.toString(), again.stream().anyMatch(c -> c.startsWith("showErrorMessage")));
  }
}
