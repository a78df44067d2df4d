/*
 * Stores feature flags in a Realm file and checks that FeatureFlagRepository, reading the same
 * configuration through ObservableHolder, reports R14 as disabled only for one kind of flag. That
 * flag is a "disableR14" flag whose version is "2.0" and whose value is on. Flags under other
 * names, other versions, or with the value off do not disable it.
 */
package app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daltavik.core.entities.FeatureFlag;

import app.rx.ObservableHolder;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Feature flags are stored in Realm and read back by their "flag" field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureFlagRepositoryTest {
  private RealmConfiguration config;
  private FeatureFlagRepository repository;

  @Before
  public void setUp() {
    // Realm must be initialised with a context before it can build a configuration or open an
    // instance.
    Realm.init(RuntimeEnvironment.getApplication());
    // The repository and store() share one configuration, so what the test writes is what the
    // repository reads.
    config = new RealmConfiguration.Builder().name("flags.db").build();
    repository = new FeatureFlagRepository(new ObservableHolder(config));
  }

  /**
   * Every call opens its own instance, commits one flag in a transaction, and closes it. The write
   * is finished before the repository reads.
   */
  private void store(String flag, String version, boolean value) {
    FeatureFlag featureFlag = new FeatureFlag(value, version);
    featureFlag.setFlag(flag);
    Realm realm = Realm.getInstance(config);
    realm.beginTransaction();
    realm.copyToRealm(featureFlag);
    realm.commitTransaction();
    realm.close();
  }

  @Test
  public void r14IsDisabledByAnOnFlagForThisVersion() {
    // An unrelated flag is stored first, so the lookup has to pick the flag by its name and not
    // just take the first one stored.
    store("otherFlag", "2.0", true);
    store("disableR14", "2.0", true);
    assertTrue(repository.isR14Disabled().blockingFirst());
  }

  @Test
  public void flagsOfOtherVersionsOrSwitchedOffLeaveR14On() {
    // One entry per rejection case: a newer version, a longer version string with the value off,
    // and a different flag name.
    store("disableR14", "2.1", true);
    store("disableR14", "2.0.4", false);
    store("otherFlag", "2", true);
    assertFalse(repository.isR14Disabled().blockingFirst());
  }
}
