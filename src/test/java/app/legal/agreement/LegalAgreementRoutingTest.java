/*
 * Checks where LegalAgreementPresenterImpl routes the user once it has a LegalProfileState. The
 * state holds the profile, any unsigned legal documents and a flag. A recording view keeps the
 * name of the last screen the presenter showed. The presenter is given only a Bus and a
 * PreferencesStorage, with every other dependency null, and onDocumentsLoaded is called on it
 * directly. These tests show routing needs nothing else. The onboarding case also reads the
 * "onboarding" preference from that storage.
 */
package app.legal.agreement;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.entities.profile.UserProfile;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.PreferencesStorage;
import app.ui.model.LegalProfileState;

/** Where the splash sends the user once the legal documents and the profile are known. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LegalAgreementRoutingTest {

  /** Records the last screen the presenter asked for. */
  static class Screen implements LegalAgreementView {
    /**
     * Holds only the most recent screen name. Calls that show nothing leave the earlier value in
     * place.
     */
    String shown;
    @Override public void setLoadingVisible(boolean visible) { }
    @Override public void showAgreementCompleted() { shown = "completed"; }
    @Override public void showDocument(LegalDocument legalDocument) { shown = "document"; }
    @Override public void showHomeScreen() { shown = "home"; }
    @Override public void showInitialState() { }
    @Override public void showLoadError() { shown = "error"; }
    @Override public void showNetworkError() { shown = "network"; }
    @Override public void showOnboardingScreen() { shown = "onboarding"; }
    @Override public void showProfileSetup() { shown = "profile setup"; }
  }

  private PreferencesStorage storage;
  private LegalAgreementPresenterImpl presenter;
  private final Screen screen = new Screen();

  @Before
  public void setUp() {
    storage = new PreferencesStorage(RuntimeEnvironment.getApplication()
        .getSharedPreferences("routing", Context.MODE_PRIVATE));
    // The view is attached before any state is delivered, so the presenter has a screen to show
    // results on.
    presenter = new LegalAgreementPresenterImpl(new Bus(), null, null, storage, null, null, null, null);
    presenter.attachView(screen);
  }

  /**
   * The two flags are the only profile fields that routing reads in these tests.
   */
  private static UserProfile profile(boolean business, boolean master) {
    UserProfile profile = new UserProfile();
    profile.setBusiness(business);
    profile.setMaster(master);
    return profile;
  }

  /**
   * Returns whatever screen was last recorded. If a call showed nothing, this would be the value
   * from an earlier call in the same test.
   */
  private String after(LegalProfileState state) throws Exception {
    presenter.onDocumentsLoaded(state);
    return screen.shown;
  }

  @Test
  public void signedInUsersGoHomeWhenTheyRunABusinessOrAreMasters() throws Exception {
    assertEquals("home", after(new LegalProfileState(profile(true, false), new ArrayList<>(), true)));
    assertEquals("home", after(new LegalProfileState(profile(false, true), new ArrayList<>(), true)));
    // A profile that is neither business nor master is sent to profile setup.
    assertEquals("profile setup", after(new LegalProfileState(profile(false, false), new ArrayList<>(), true)));
  }

  @Test
  public void unsignedDocumentsComeFirst() throws Exception {
    // A single unsigned document takes priority over a business profile, which would otherwise go
    // home.
    LegalProfileState state = new LegalProfileState(profile(true, false),
        new ArrayList<>(Collections.singletonList(new LegalDocument())), true);
    assertEquals("document", after(state));
  }

  @Test
  public void withoutAProfileOnboardingShowsUntilItWasSeen() throws Exception {
    // With no profile and the onboarding preference not set, the user is sent to onboarding.
    assertEquals("onboarding", after(new LegalProfileState(false)));
    // The key is written directly into the storage's preferences, which is the value the presenter
    // reads on its next call.
    storage.preferences.edit().putBoolean("onboarding", true).commit();
    assertEquals("completed", after(new LegalProfileState(false)));
  }
}
