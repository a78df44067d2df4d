/*
 * Checks the "someone just booked" data in two ways. The first test seeds a named Realm through
 * ClientProfilePresenter with trampoline schedulers, so it all runs on the test thread. The second
 * runs the app from splash through onboarding to the guest home with the server's informer flag
 * on. It then waits for FakeBookInfoService to start and drives the service's delays with a
 * TestScheduler installed as the computation scheduler. tearDown undoes the flag, the API URL
 * property and the Rx scheduler hook.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.gallery.presenter.ClientHomeFragment;
import app.model.realm.AddressRealm;
import app.model.realm.PersonNameRealm;
import app.model.realm.ServiceRealm;
import app.rx.ObservableHolder;
import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.fakeBook.FakeBookInfoService;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.onboarding.OnboardingActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import com.daltavik.daltavik.Screenshots;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendServer;

/** The "someone just booked" data is seeded once from assets/json/FakeBookData.json into Realm and shown on the guest home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FakeBookDataTest {
  /**
   * Each test reuses the same "fakebook.db" Realm file through this configuration.
   */
  private RealmConfiguration config;
  private ClientProfilePresenter presenter;

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  /**
   * Holds the property's value from before the second test changed it, so tearDown can put it
   * back.
   */
  private String apiUrl;

  @After
  public void tearDown() {
    BackendServer.get().api.setFlag("enableInformer", false);
    // The property is restored only if it had a value before; for the first test this stays null
    // and nothing is written.
    if (apiUrl != null) {
      System.setProperty(BackendServer.API_URL, apiUrl);
    }
    // Removes the computation scheduler hook, so the TestScheduler does not leak into later tests.
    RxJavaPlugins.reset();
  }

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // Realm must be initialised before a configuration can be built.
    Realm.init(app);
    config = new RealmConfiguration.Builder().name("fakebook.db").build();
    // The three null collaborators are not used by the Realm checks here; with trampolines on both
    // schedulers, the seeding finishes inside the call.
    presenter = new ClientProfilePresenter(app, null, null, null, new ObservableHolder(config),
        new Bus(ThreadEnforcer.ANY), Schedulers.trampoline(), Schedulers.trampoline());
  }

  private boolean present() {
    // Wraps checkBookDataPresent as an Observable source and takes its first answer.
    return Observable.<Boolean>create(presenter::checkBookDataPresent).blockingFirst();
  }

  @Test
  public void bookDataIsSeededFromTheAssetOnce() throws Exception {
    // The Realm starts empty in this sandbox.
    assertFalse(present());

    Observable<Boolean> seeded = (Observable<Boolean>) presenter.loadFakeBookData(false);

    assertTrue(seeded.blockingFirst());
    assertTrue(present());
    Realm realm = Realm.getInstance(config);
    // The asset yields five names, five services and three addresses.
    assertEquals(5, realm.where(PersonNameRealm.class).findAll().size());
    assertEquals(5, realm.where(ServiceRealm.class).findAll().size());
    assertEquals(3, realm.where(AddressRealm.class).findAll().size());
    realm.close();
  }

  /**
   * With the informer flag on, a guest's home tab starts the service, which names five
   * different clients in its first five bookings; leaving the tab stops it.
   */
  @Test
  @Config(application = DaltavikApplication.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theGuestHomeShowsWhoJustBooked() throws Exception {
    BackendServer.get().api.setFlag("enableInformer", true);
    // Each Robolectric sandbox runs a backend of its own, and the setting names the one started last:
    // the app is pointed at the server whose flag was switched on.
    apiUrl = System.setProperty(BackendServer.API_URL, BackendServer.get().baseUrl);
    // StartTest.next gives the intent that the splash starts, here the onboarding screen.
    Intent opened = StartTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, opened).setup().get();
    Touch.touch(onboarding.findViewById(R.id.btn_client));
    Intent main = null;
    // At most ten rounds of running the looper and tapping Next, stopping as soon as onboarding
    // starts an activity.
    for (int i = 0; i < 10 && main == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Touch.touch(onboarding.findViewById(R.id.tv_next));
      main = shadowOf(onboarding).getNextStartedActivity();
    }
    ActivityController<ClientMainActivity> controller = Robolectric.buildActivity(ClientMainActivity.class, main).setup();
    ClientMainActivity home = controller.get();
    Touch.touch(home.findViewById(R.id.btn_find));
    Intent started = null;
    // Polls every 25 ms for up to 1200 rounds, about 30 s. getNextStartedService consumes each
    // entry, so other started services are skipped on the way.
    for (int i = 0; i < 1200 && (started == null || !started.getComponent().getClassName().equals(FakeBookInfoService.class.getName())); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
    assertEquals(FakeBookInfoService.class.getName(), started.getComponent().getClassName());

    // The service waits 6 to 15 s between bookings: its clock is a test scheduler here.
    TestScheduler clock = new TestScheduler();
    // Installed before the service is created, so its 6 to 15 s waits are measured on this clock.
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    Robolectric.buildService(FakeBookInfoService.class, started).create().startCommand(0, 1);
    TextView info = home.findViewById(R.id.fake_book_info_view).findViewById(R.id.tv_book_info);
    Set<String> clients = new HashSet<>();
    for (int booking = 0; booking < 5; booking++) {
      String shown = info.getText().toString();
      // Advances in one-second steps until the text changes, at most 20 steps, which covers the
      // longest 15 s wait.
      for (int i = 0; i < 20 && info.getText().toString().equals(shown); i++) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // Group 1 is the client's name in the booking line.
      Matcher m = Pattern.compile(".+ was just booked by (.+) in .+").matcher(info.getText());
      assertTrue(info.getText().toString(), m.matches());
      clients.add(m.group(1));
    }
    // Five rounds giving five distinct names means no client repeated.
    assertEquals(Set.of("Anna Berg", "Maria Lopez", "Julia Novak", "David Chen", "Omar Haddad"), clients);
    Screenshots.save(home.getWindow().getDecorView(), new File("target/screenshots/fakebook.png"));

    // Pausing the home screen must stop the service.
    controller.pause();
    assertEquals(FakeBookInfoService.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
  }
}
