/*
 * Walks the first-run intro from the splash screen: the intent the splash starts opens the
 * onboarding chooser, an audience button shows that audience's pages, and the last next tap starts
 * the client main screen. A second splash run then has to skip the intro, so the seen state
 * outlives the first activity. The other tests check that a rotation after choosing keeps the
 * pages, and that the chooser's login link starts sign-in.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import androidx.viewpager.widget.ViewPager;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.onboarding.OnboardingActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** The first start shows the intro for the chosen audience, once. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  private static OnboardingActivity fromSplash() throws Exception {
    // StartTest.next gives the intent the splash started, and the onboarding screen is built from
    // it.
    Intent opened = StartTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    return Robolectric.buildActivity(OnboardingActivity.class, opened).setup().get();
  }

  @Test
  public void theProfessionalIntroEndsOnTheClientMainAndIsNotShownAgain() throws Exception {
    OnboardingActivity onboarding = fromSplash();
    Touch.touch(onboarding.findViewById(R.id.btn_professional));
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = onboarding.findViewById(R.id.view_pager);
    String[] pages = onboarding.getResources().getStringArray(R.array.onboarding_professional_messages);
    // The first professional message is expected on the pager's last child view.
    assertEquals(pages[0], ((TextView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_message)).getText().toString());
    // The page's picture is decoded by the image loader in the background and handed over
    // after a delay on the test clock, so the wait moves the clock on.
    ImageView picture = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_image);
    // At most 100 rounds of 20 ms real sleep and 250 ms of looper time: up to 25 s on the test
    // clock and about 2 s of wall time.
    for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
    assertNotNull(picture.getDrawable());
    // Each next tap must move one page on; with three messages, items 0, 1 and 2 are checked and
    // the third tap leaves the intro.
    for (int page = 0; page < pages.length; page++) {
      assertEquals(page, pager.getCurrentItem());
      Touch.touch(onboarding.findViewById(R.id.tv_next));
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(ClientMainActivity.class.getName(),
        shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    // The next start skips the intro.
    Intent next = StartTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    assertEquals(ClientMainActivity.class.getName(), next.getComponent().getClassName());
  }

  /** Turning the device after the audience is chosen keeps that intro on screen, not the chooser. */
  @Test
  public void theChosenIntroStaysAfterARotation() throws Exception {
    Intent opened = StartTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, opened).setup();
    Touch.touch(controller.get().findViewById(R.id.btn_client));
    shadowOf(Looper.getMainLooper()).idle();
    // Recreating runs the full destroy and create cycle that a configuration change causes.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = controller.get().findViewById(R.id.view_pager);
    // Fails both when the pager is missing and when it is present but not shown.
    assertTrue(pager != null && pager.isShown());
  }

  @Test
  public void loggingInFromTheChooserOpensSignIn() throws Exception {
    OnboardingActivity onboarding = fromSplash();
    // The login link is checked only through the intent it records; no sign-in screen is built.
    Touch.touch(onboarding.findViewById(R.id.tv_login));
    assertEquals(LoginActivity.class.getName(),
        shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
  }
}
