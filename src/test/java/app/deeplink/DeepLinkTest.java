/*
 * Follows shared web links through the app's own object graph to the screen each one starts. The
 * graph comes from the application class that the manifest configures, and its providers give the
 * auth and user repositories, the link dispatcher and the core preferences. The helper open() puts
 * a link in the dispatcher's pending queue, dispatches it, and reads back which activity was
 * started. The tests also check the referral code that each link leaves behind, and that a screen
 * opened from a link is started by the activity on top.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails.RecommendationDetailsActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.orderDetails.OrderDetailsActivity;
import com.daltavik.Daltavik.ui.signup.SignUpActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponentImpl;
import stubs.backend.BackendServer;

/** A shared web link opening the app reaches the screen of the handler it matches. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  @BeforeClass
  public static void backend() throws Exception {
    // Started once for the whole class, since every test talks to the same local backend.
    BackendServer.start();
  }

  private static AppComponentImpl component() {
    // There is no Config override here, so the application is the app's own class and this cast
    // holds.
    return ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
  }

  @Test
  public void aProfessionalsLinkOpensTheirGalleryFromTheMainScreen() throws Exception {
    // The professional has to be signed in before the profile URL used in the link can be read.
    component().authRepositoryProvider.get().login("freelancer@daltavik.test", "freelancer123").blockingFirst();
    String url = component().userRepositoryProvider.get().getUserProfile().getProfileUrl();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.daltavik.com/pro/" + url));
    // Goes from the splash screen to the main screen, then from the main screen to the gallery. At
    // each step, the intent an activity starts is handed to the next activity.
    Intent main = StartTest.next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
    assertEquals(ProfessionalMainActivity.class.getName(), main.getComponent().getClassName());
    Intent gallery = StartTest.next(Robolectric.buildActivity(ProfessionalMainActivity.class, main).setup().get());
    assertEquals(url, gallery.getStringExtra("artist_url"));
    Activity artist = Robolectric.buildActivity(PromoArtistGalleryActivity.class, gallery).setup().get();
    // The gallery loads its title asynchronously. The loop polls for up to 200 rounds of 25 ms,
    // about five seconds, and idles the main looper each round until the title has text.
    for (int i = 0; i < 200 && ((TextView) artist.findViewById(R.id.tv_title)).getText().length() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Fay Freelancer", ((TextView) artist.findViewById(R.id.tv_title)).getText().toString());
  }

  /** Dispatches the link with the app's context, not a screen's, and returns the screen its handler starts. */
  private static String open(String link) {
    DeepLinkDispatcher dispatcher = component().deepLinkDispatcherProvider.get();
    // The link is queued before dispatch() runs, so dispatch finds it waiting.
    dispatcher.pendingLinks.add(link);
    dispatcher.dispatch();
    // Idling the looper runs any work the handler posted, so the started activity has been
    // recorded before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Returns null when no activity was started. The foreign-host link below relies on this.
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void eachLinkGoesToItsHandlerAndLeavesItsReferralCode() {
    // The code after "invite" in a promo link becomes the referral code.
    assertEquals(PromoActivity.class.getName(), open("https://www.daltavik.com/promo/maple-salon/invite/MAPLE10"));
    assertEquals("MAPLE10", component().coreComponent.provideSharedPreferences().getReferralCode());
    assertEquals(RecommendationDetailsActivity.class.getName(), open("https://www.daltavik.com/recommendation/r5/by/fay"));
    // In a product link, the name after "by" becomes the referral code and replaces the earlier
    // one.
    assertEquals(OrderDetailsActivity.class.getName(), open("https://www.daltavik.com/product/h7/by/sam"));
    assertEquals("sam", component().coreComponent.provideSharedPreferences().getReferralCode());
    // A later link without an invite or a professional leaves no earlier one as the referral code.
    assertEquals(PromoActivity.class.getName(), open("https://www.daltavik.com/promo/oak-salon"));
    assertEquals("", component().coreComponent.provideSharedPreferences().getReferralCode());
    assertEquals(RecommendationDetailsActivity.class.getName(), open("https://www.daltavik.com/recommendation/r6"));
    assertEquals("", component().coreComponent.provideSharedPreferences().getReferralCode());
    // Signed out, an invitation opens sign-up and a booking link opens sign-in.
    assertEquals(SignUpActivity.class.getName(), open("https://www.daltavik.com/invitation-accept/INV1"));
    assertEquals(LoginActivity.class.getName(), open("https://www.daltavik.com/book/fern-studio"));
    // A link on another host matches no handler and starts nothing.
    assertNull(open("https://elsewhere.example/pro/fay"));
  }

  @Test
  public void aLinkOpensItsScreenFromTheScreenOnTopNotTheOneBeneath() {
    // The main screen is started first, so the sign-in screen sits on top of it.
    Robolectric.buildActivity(ClientMainActivity.class,
        new ClientMainActivity.ClientMainLauncher(RuntimeEnvironment.getApplication()).buildIntent()).setup();
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertEquals(PromoActivity.class.getName(), open("https://www.daltavik.com/promo/oak-salon"));
    // The promo screen slides in over the sign-in screen the guest opened from the main screen.
    assertEquals(R.anim.animation1, shadowOf(login).getPendingTransitionEnterAnimationResourceId());
  }
}
