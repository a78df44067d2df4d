package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model.realm.AddressRealm;
import app.model.realm.PersonNameRealm;
import app.model.realm.ServiceRealm;
import app.rx.ObservableHolder;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "someone just booked" data is seeded once from assets/json/FakeBookData.json into Realm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FakeBookDataTest {
  private RealmConfiguration config;
  private ClientProfilePresenter presenter;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    Realm.init(app);
    config = new RealmConfiguration.Builder().name("fakebook.db").build();
    presenter = new ClientProfilePresenter(app, null, null, null, new ObservableHolder(config),
        new Bus(ThreadEnforcer.ANY), Schedulers.trampoline(), Schedulers.trampoline());
  }

  private boolean present() {
    return Observable.<Boolean>create(presenter::checkBookDataPresent).blockingFirst();
  }

  @Test
  public void bookDataIsSeededFromTheAssetOnce() throws Exception {
    assertFalse(present());

    Observable<Boolean> seeded = (Observable<Boolean>) presenter.loadFakeBookData(false);

    assertTrue(seeded.blockingFirst());
    assertTrue(present());
    Realm realm = Realm.getInstance(config);
    assertEquals(5, realm.where(PersonNameRealm.class).findAll().size());
    assertEquals(5, realm.where(ServiceRealm.class).findAll().size());
    assertEquals(3, realm.where(AddressRealm.class).findAll().size());
    realm.close();
  }
}
