/*
 * Checks that a guest sent to sign-in from an artist's public page is forwarded to the booking
 * afterwards. A professional is logged in only to read their profile, then the tokens are cleared
 * so the page opens signed out. Tapping Book now must start LoginActivity, and signing in there as
 * a client must start the booking and client main screens.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appointments.booking.BookingData;
import app.data.UserPreferences;
import app.di.AppComponentImpl;
import com.daltavik.core.entities.profile.UserProfile;
import stubs.backend.BackendServer;

/** A guest who wanted to book is taken back to the booking once signed in. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAfterSignInTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  @Test
  public void aGuestBookingAnArtistSignsInAndLandsOnTheBooking() throws Exception {
    AppComponentImpl component = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    // The artist's public page address, as a shared link would carry it.
    component.authRepositoryProvider.get().login("freelancer@daltavik.test", "freelancer123").blockingFirst();
    // The profile is read before the tokens are cleared, and clearing them makes the later page
    // visit a signed-out one.
    UserPreferences session = component.userRepositoryProvider.get();
    UserProfile artist = session.getUserProfile();
    session.clearTokens();

    PromoArtistGalleryActivity page = Robolectric.buildActivity(PromoArtistGalleryActivity.class,
        PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), artist.getProfileUrl())).setup().get();
    // Polls up to 200 times, 25 ms apart (about 5 s), draining the main looper each round, until
    // the page title has loaded text; Book now is tapped only after that.
    for (int i = 0; i < 200 && ((TextView) page.findViewById(R.id.tv_title)).getText().length() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Touch.touch(page.findViewById(R.id.book_now));
    // Robolectric records started activities instead of launching them, so the intent is read back
    // here and its target class asserted.
    Intent login = shadowOf(page).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

    // The intent the page started is reused unchanged, so whatever it carries reaches the sign-in
    // screen.
    LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    ((EditText) signIn.findViewById(R.id.edt_login_email)).setText("client@daltavik.test");
    ((EditText) signIn.findViewById(R.id.edt_login_password)).setText("client123");
    Touch.touch(signIn.findViewById(R.id.btn_log_in_login));
    // The client main screen opens with the booking on top of it.
    Intent booking = StartTest.next(signIn);
    assertEquals(ClientBookActivity.class.getName(), booking.getComponent().getClassName());
    // The main screen is checked through the sign-in activity's recorded starts, alongside the
    // booking intent above.
    assertEquals(ClientMainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    assertEquals(artist.getId(), booking.<BookingData>getParcelableExtra("appointment_data").endTime);
  }
}
