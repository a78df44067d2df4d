/*
 * Robolectric tests of sign-up through the login and sign-up screens against a stub backend: a
 * freelancer signing up by email with an address picked from suggestions, a client signing up with
 * Facebook and then signing in with it, the chosen step surviving recreation, and the checks on an
 * incomplete client form. signUpFromLogin opens the sign-up screen from the intent the login
 * screen starts. Each sign-up picks a role button, then a method, before the form appears, and
 * StartTest reads the activity a screen starts next.
 */
package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.signup.SignUpActivity;
import com.daltavik.Daltavik.ui.splash.StartTest;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.model.profile.RecommendationsState;
import stubs.backend.BackendServer;

/** Sign-up by role and method from the app's screens, then Facebook sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  /** Types into the field, which takes the focus first as a tap on it gives it. */
  private static void type(Activity screen, int id, String text) {
    screen.findViewById(id).requestFocus();
    ((EditText) screen.findViewById(id)).setText(text);
  }

  /** Opens sign-up the way the login screen does; the login screen finishes. */
  private static SignUpActivity signUpFromLogin() {
    ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
    Touch.touch(login.get().findViewById(R.id.tv_auth));
    Intent signUp = shadowOf(login.get()).getNextStartedActivity();
    // Destroying the login controller stands in for the login screen finishing.
    login.pause().stop().destroy();
    return Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
  }

  @Test
  public void aFreelancerSignsUpByEmailAndOwnsABusiness() throws Exception {
    SignUpActivity signUp = signUpFromLogin();
    Touch.touch(signUp.findViewById(R.id.btn_freelancer));
    // The role comes first and the sign-up method second; the form appears only after both.
    Touch.touch(signUp.findViewById(R.id.btn_sign_up_login));
    // Sent empty, the form asks for the street address; a suggestion picked then fills the address.
    Touch.touch(signUp.findViewById(R.id.btn_professional_sign_up));
    TextInputLayout streetLayout = signUp.findViewById(R.id.til_address_form_street_address);
    // Sending the empty form sets this error on the street field's layout.
    assertEquals("Enter the street address", String.valueOf(streetLayout.getError()));
    AutoCompleteTextView street = signUp.findViewById(R.id.edt_address_form_street_address);
    street.requestFocus();
    street.setText("Court");
    // Suggestions load in the background, so this polls up to 100 times, 20 ms apart, until the
    // adapter has any.
    for (int i = 0; i < 100 && street.getAdapter().getCount() == 0; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Calls the click listener directly for the first suggestion, position 0, as a tap on it
    // would; the parent view is not needed.
    street.getOnItemClickListener().onItemClick(null, street, 0, 0);
    // Picking a suggestion fills the rest of the address later, so this waits until the zip field
    // is no longer empty.
    for (int i = 0; i < 100 && ((EditText) signUp.findViewById(R.id.edt_address_form_zip)).length() == 0; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("11201", ((EditText) signUp.findViewById(R.id.edt_address_form_zip)).getText().toString());
    type(signUp, R.id.edt_sign_up_email, "pia@daltavik.test");
    type(signUp, R.id.edt_sign_up_password, "secret123");
    type(signUp, R.id.edt_sign_up_first_name, "Pia");
    type(signUp, R.id.edt_sign_up_last_name, "Pro");
    type(signUp, R.id.edt_sign_up_salon_name, "Pia Nails");
    type(signUp, R.id.edt_sign_up_phone, "2125550177");
    Touch.touch(signUp.findViewById(R.id.btn_professional_sign_up));
    assertEquals(ProfessionalMainActivity.class.getName(), StartTest.next(signUp).getComponent().getClassName());
    // Logging in again and blocking for the first result reads back the profile the backend
    // stored, which must own a business.
    RecommendationsState again = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
        .authRepositoryProvider.get().login("pia@daltavik.test", "secret123").blockingFirst();
    assertTrue(again.profile.hasBusiness());
  }

  @Test
  public void aClientSignsUpWithFacebookAndThenSignsInWithIt() throws Exception {
    // The access token and profile given here are what the Facebook login reports for this test.
    LoginManager.setUpAccount(new AccessToken("fb-token-nina", "daltavik", "5550001"), new JSONObject()
        .put("id", "5550001").put("email", "nina@daltavik.test").put("first_name", "Nina").put("last_name", "Face"));
    // Before it signs up, the Facebook account gets no way in.
    ActivityController<LoginActivity> stranger = Robolectric.buildActivity(LoginActivity.class).setup();
    Touch.touch(stranger.get().findViewById(R.id.fb_facebook_log_in));
    // The refusal comes back from the backend on a background thread: wait for its message.
    boolean refused = false;
    // Polls up to 400 times, 25 ms apart (about ten seconds), for the refusal message.
    for (int i = 0; i < 400 && !refused; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      refused = app.payments.PaymentsApp.shows(stranger.get().getWindow().getDecorView(), "No account for this Facebook user");
      if (!refused) Thread.sleep(25);
    }
    assertTrue(refused);
    // The refused account is sent nowhere.
    assertNull(shadowOf(stranger.get()).getNextStartedActivity());
    stranger.pause().stop().destroy();
    SignUpActivity signUp = signUpFromLogin();
    Touch.touch(signUp.findViewById(R.id.btn_client));
    Touch.touch(signUp.findViewById(R.id.fb_facebook_sign_up));
    // Idling lets the Facebook profile fill the form before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The form comes filled from the Facebook profile.
    assertEquals("nina@daltavik.test", ((EditText) signUp.findViewById(R.id.edt_sign_up_email)).getText().toString());
    assertEquals("Face", ((EditText) signUp.findViewById(R.id.edt_sign_up_last_name)).getText().toString());
    type(signUp, R.id.edt_sign_up_password, "secret123");
    type(signUp, R.id.edt_sign_up_phone, "2125550178");
    // The form prefilled from Facebook is sent with the password and phone added.
    Touch.touch(signUp.findViewById(R.id.btn_sign_up_by_email));
    assertEquals(ClientMainActivity.class.getName(), StartTest.next(signUp).getComponent().getClassName());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    Touch.touch(login.findViewById(R.id.fb_facebook_log_in));
    // The new account signs the terms before it gets in.
    assertEquals(ClientMainActivity.class.getName(), StartTest.nextSigning(login).getComponent().getClassName());
  }

  @Test
  public void aTurnedScreenKeepsTheSignUpStep() throws Exception {
    ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
    Touch.touch(login.get().findViewById(R.id.tv_auth));
    Intent intent = shadowOf(login.get()).getNextStartedActivity();
    login.pause().stop().destroy();
    ActivityController<SignUpActivity> signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
    Touch.touch(signUp.get().findViewById(R.id.btn_client));
    Touch.touch(signUp.get().findViewById(R.id.btn_sign_up_login));
    // Recreation stands for a screen rotation.
    signUp.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    // The client form is still shown, not the role choice again.
    assertNotNull(signUp.get().findViewById(R.id.btn_sign_up_by_email));
    // The role buttons are gone, so the screen did not restart at the role choice.
    assertNull(signUp.get().findViewById(R.id.btn_client));
  }

  @Test
  public void anIncompleteClientFormShowsWhatIsMissingAndSendsNothing() throws Exception {
    SignUpActivity signUp = signUpFromLogin();
    Touch.touch(signUp.findViewById(R.id.btn_client));
    Touch.touch(signUp.findViewById(R.id.btn_sign_up_login));
    // The email is invalid and the last name is left empty, while the password is valid.
    type(signUp, R.id.edt_sign_up_email, "not-an-email");
    type(signUp, R.id.edt_sign_up_password, "secret123");
    type(signUp, R.id.edt_sign_up_first_name, "Ola");
    Touch.touch(signUp.findViewById(R.id.btn_sign_up_by_email));
    assertTrue(((TextInputLayout) signUp.findViewById(R.id.til_sign_up_email)).getError() != null);
    assertNull(((TextInputLayout) signUp.findViewById(R.id.til_sign_up_password)).getError());
    assertTrue(((TextInputLayout) signUp.findViewById(R.id.til_sign_up_last_name)).getError() != null);
    // No screen is started while the form has errors.
    assertNull(shadowOf(signUp).getNextStartedActivity());
    // a name committed at once with blocked characters among others keeps only the others
    EditText lastName = signUp.findViewById(R.id.edt_sign_up_last_name);
    Touch.touch(lastName);
    // Committing through an input connection applies the field's input filters as a keyboard
    // would, which setText does not; "Nor (Nova)" loses both parentheses and becomes "Nor Nova".
    lastName.onCreateInputConnection(new EditorInfo()).commitText("Nor (Nova)", 1);
    assertEquals("Nor Nova", lastName.getText().toString());
  }
}
