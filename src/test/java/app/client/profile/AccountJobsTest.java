/*
 * Robolectric UI tests that drive the client and professional profile screens against a
 * BackendServer started once for the class, then confirm each change by signing in again through
 * the auth repository. Every helper follows one pattern: touch a view, then run the main looper
 * through settle until a condition holds. Robolectric only records started activities, so opened
 * builds each next screen by hand from the recorded intent. Most tests call newClient and then
 * profileTab(null), which skips login and uses whatever session the sign-up left. The photo tests
 * write a generated JPEG, feed it back as the picker or camera result, and finish it through the
 * crop dialog.
 */
package app.client.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.Manifest;
import android.graphics.Bitmap;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.profile.email.EmailChangeActivity;
import com.daltavik.Daltavik.ui.client.profile.essentials.ClientEssentialsActivity;
import com.daltavik.Daltavik.ui.client.profile.listBusiness.ClientListBusinessActivity;
import com.daltavik.Daltavik.ui.client.profile.password.PasswordChangeActivity;
import com.daltavik.Daltavik.ui.feedback.SendFeedbackActivity;
import com.daltavik.Daltavik.ui.shareapp.InviteInfoActivity;
import com.daltavik.Daltavik.ui.shareapp.ShareAppActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.daltavik.daltavik.Screenshots;
import com.daltavik.daltavik.Touch;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import app.payments.PaymentsApp;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.storage.PhotoCropDialog;
import app.di.AppComponentImpl;
import app.ui.menu.PhotoSelectionDialog;
import app.ui.model.booking.PaymentCardInfo;
import app.ui.professional.profile.PortfolioJobsTest;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import app.share.referral.invite.MeetClientsFragment;
import stubs.backend.BackendServer;
import stubs.device.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Runs once before any test in the class, so all tests share one server and the accounts it
     * holds, including those signed up by earlier tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Polls at most 80 times. Each round runs the looper's due tasks, checks the condition, then
     * sleeps 50 ms so work on other threads can post its results, which gives about 4 s in all.
     * The last check after the loop still counts, and an interrupt returns false. Callers that
     * ignore the result use it as a bounded wait only.
     */
    static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 80; i++) {
            // The main looper is paused, so posted callbacks run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return done.getAsBoolean();
    }

    static ClientMainActivity profileTab(String email) {
        if (email != null) {
            component().authRepositoryProvider.get().login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
        }
        ClientMainActivity.ClientMainLauncher launcher = new ClientMainActivity.ClientMainLauncher(RuntimeEnvironment.getApplication());
        launcher.profileChanging = true;
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class, launcher.buildIntent()).setup().get();
        settle(() -> main.findViewById(R.id.log_out) != null);
        return main;
    }

    static AppComponentImpl component() {
        // The cast holds only while the running application is the app's own application class;
        // any other class throws ClassCastException here.
        return ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Signs up a fresh client through the app's auth repository, so changes leave the seeded accounts alone. */
    static void newClient(String email) {
        // blockingFirst waits for the sign-up result, so the account exists before any screen
        // opens; tests later sign in with the "secret123" set here.
        component().authRepositoryProvider.get().signUpClient(email, "Ada", "Lane", "2125550100", "secret123", null, "").blockingFirst();
    }

    /**
     * The unchecked cast means T is whatever type the caller assigns, so a mismatch fails as a
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity from, View entry) throws Exception {
        // Older recorded starts are dropped, so only the activity started by this touch is taken.
        shadowOf(from).clearNextStartedActivities();
        Touch.touch(entry);
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        // Loads the class named in the intent's component and runs it through create, start and
        // resume with that same intent. An implicit intent has no component, so this fails on
        // null.
        T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Lets the new screen's posted startup work run before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void shot(Activity a, String name) throws Exception {
        // The decor view is saved as a PNG under target/screenshots; the class-level NATIVE
        // graphics mode makes it real rendered pixels.
        Screenshots.save(a.getWindow().getDecorView(), new File("target/screenshots/" + name + ".png"));
    }

    static boolean signsIn(String email, String password) {
        // True when the first emission of the login carries no error.
        return !component().authRepositoryProvider.get().login(email, password).blockingFirst().hasError;
    }

    @Test
    public void changePasswordFromTheProfile() throws Exception {
        newClient("pat@daltavik.test");
        ClientMainActivity main = profileTab(null);
        // The password-change row starts the change screen, which is built here from that intent.
        PasswordChangeActivity change = opened(main, main.findViewById(R.id.password_change));
        ((EditText) change.findViewById(R.id.ed_old_password)).setText("secret123");
        ((EditText) change.findViewById(R.id.ed_new_password)).setText("better456");
        ((EditText) change.findViewById(R.id.ed_repeat_password)).setText("better456");
        shot(change, "acct_password");
        Touch.touch(change.findViewById(R.id.btn_change));
        // The change screen finishes on success, and only then does the main screen show its
        // confirmation text.
        assertTrue(settle(change::isFinishing));
        assertTrue(PaymentsApp.shows(main, main.getString(R.string.profile_message_password_changed)));
        shot(main, "acct_password_done");
        // Signing in with the new password checks that the backend stored it, not just that the UI
        // reported it.
        assertTrue(signsIn("pat@daltavik.test", "better456"));
    }

    @Test
    public void changeEmailFromTheProfile() throws Exception {
        newClient("eve@daltavik.test");
        ClientMainActivity main = profileTab(null);
        EmailChangeActivity change = opened(main, main.findViewById(R.id.email_change));
        // The current email arrives asynchronously, so the test waits until it is shown.
        assertTrue(settle(() -> PaymentsApp.shows(change, "eve@daltavik.test")));
        EditText email = change.findViewById(R.id.et_new_email);
        EditText password = change.findViewById(R.id.et_password);
        // "eve.new" has no '@', so the submit is refused.
        email.setText("eve.new");
        password.setText("secret123");
        Touch.touch(change.findViewById(R.id.btn_change));
        // TextInputLayout places its EditText inside an inner frame, so the layout holding the
        // error is two parents up.
        assertNotNull("the email's error shows at its field", ((TextInputLayout) email.getParent().getParent()).getError());
        assertTrue("the password is hidden", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Advances the looper's clock by one second so delayed work posted by the refused submit
        // runs before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(change, "acct_email");
        // The padded address is expected to be trimmed: the sign-in below uses the bare address.
        email.setText(" eve.new@daltavik.test ");
        Touch.touch(change.findViewById(R.id.btn_change));
        assertTrue(settle(change::isFinishing));
        assertTrue(PaymentsApp.shows(main, main.getString(R.string.profile_message_link_sent_to_email)));
        assertTrue(signsIn("eve.new@daltavik.test", "secret123"));
    }

    @Test
    public void editPersonalDetailsFromTheProfile() throws Exception {
        // Runs the splash until it starts its next screen, as the essentials helper does, so app
        // startup has finished before the form opens.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(settle(() -> shadowOf(splash).peekNextStartedActivity() != null));
        newClient("ida@daltavik.test");
        ClientMainActivity main = profileTab(null);
        ClientEssentialsActivity edit = opened(main, main.findViewById(R.id.essentials));
        // The form fills from the profile asynchronously; "Ada" is the first name given by
        // newClient.
        assertTrue(settle(() -> "Ada".equals(((EditText) edit.findViewById(R.id.et_first_name)).getText().toString())));
        ((EditText) edit.findViewById(R.id.et_first_name)).setText("Idalia");
        // findViewWithTag compares with equals, so the option must be tagged with the Integer 1,
        // not the string "1".
        Touch.touch(edit.findViewById(R.id.gender_single_selection_view).findViewWithTag(1));
        shot(edit, "acct_essentials");
        Touch.touch(edit.findViewById(R.id.btn_save));
        assertTrue(settle(edit::isFinishing));
        assertTrue(PaymentsApp.shows(main, main.getString(R.string.profile_message_personal_info_changed)));
        // Reopening the screen reloads the saved profile, so the checks below test what persisted.
        ClientEssentialsActivity again = opened(main, main.findViewById(R.id.essentials));
        assertTrue(settle(() -> "Idalia".equals(((EditText) again.findViewById(R.id.et_first_name)).getText().toString())));
        assertTrue(PaymentsApp.shows(again, "ida@daltavik.test"));
        assertTrue(((RadioButton) again.findViewById(R.id.gender_single_selection_view).findViewWithTag(1)).isChecked());
    }

    static ProfessionalMainActivity proProfileTab(String email) {
        // Same as profileTab, but an email is required (null throws here) and the professional
        // main screen is opened on its profile.
        component().authRepositoryProvider.get().login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
        ProfessionalMainActivity.IntentBuilder builder = new ProfessionalMainActivity.IntentBuilder(RuntimeEnvironment.getApplication());
        builder.showProfile = true;
        ProfessionalMainActivity main = Robolectric.buildActivity(ProfessionalMainActivity.class, builder.buildIntent()).setup().get();
        settle(() -> main.findViewById(R.id.log_out) != null);
        return main;
    }

    /** Confirms the dialog on screen and returns the screen the app opens next. */
    public static Intent confirm(Activity from) {
        // Touches the view in the latest dialog whose text is the localized "yes".
        Touch.touch(Touch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), from.getString(R.string.common_yes)));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Returns null when nothing starts within settle's time, since its result is ignored.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logOutFromEitherProfile() throws Exception {
        ClientMainActivity client = profileTab("client@daltavik.test");
        Touch.touch(client.findViewById(R.id.log_out));
        shot(client, "acct_logout");
        // Confirming log-out opens the login screen, and the stored session then reports logged
        // out.
        assertEquals(LoginActivity.class.getName(), confirm(client).getComponent().getClassName());
        assertFalse(component().userPreferencesProvider.get().isLoggedIn());

        // The same test then logs in as the professional, so log-out is checked from both main
        // screens.
        ProfessionalMainActivity pro = proProfileTab("freelancer@daltavik.test");
        Touch.touch(pro.findViewById(R.id.log_out));
        assertEquals(LoginActivity.class.getName(), confirm(pro).getComponent().getClassName());
        assertFalse(component().userPreferencesProvider.get().isLoggedIn());
    }

    @Test
    public void switchBetweenProfessionalAndClientMode() throws Exception {
        ProfessionalMainActivity pro = proProfileTab("freelancer@daltavik.test");
        shot(pro, "acct_pro_profile");
        Touch.touch(pro.findViewById(R.id.client_view));
        // Advances the clock two seconds so delayed work runs; the started intent is then read
        // once, without polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toClient = shadowOf(pro).getNextStartedActivity();
        assertEquals(ClientMainActivity.class.getName(), toClient.getComponent().getClassName());
        // The switch to client mode passes profile_changing=true and finishes the professional
        // screen.
        assertTrue(toClient.getBooleanExtra("profile_changing", false) && pro.isFinishing());

        ClientMainActivity client = Robolectric.buildActivity(ClientMainActivity.class, toClient).setup().get();
        // Waits until business_view exists and is actually shown, not just inflated.
        settle(() -> client.findViewById(R.id.business_view) != null && client.findViewById(R.id.business_view).isShown());
        shot(client, "acct_client_of_pro");
        assertEquals(View.VISIBLE, client.findViewById(R.id.business_view).getVisibility());
        // Touch.find searches by text and returns null when no view matches.
        assertTrue(Touch.find(client.findViewById(R.id.business_view), "Switch to business mode") != null);
        assertFalse(client.findViewById(R.id.list_business).isShown());
        Touch.touch(client.findViewById(R.id.business_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toPro = shadowOf(client).getNextStartedActivity();
        assertEquals(ProfessionalMainActivity.class.getName(), toPro.getComponent().getClassName());
        // Going back to business mode starts the professional screen with with_animation=true and
        // finishes this one.
        assertTrue(toPro.getBooleanExtra("with_animation", false) && client.isFinishing());
    }

    @Test
    public void listYourBusinessWithASuggestedAddress() throws Exception {
        newClient("bea@daltavik.test");
        ClientMainActivity main = profileTab(null);
        ClientListBusinessActivity list = opened(main, main.findViewById(R.id.list_business));
        // Picks the freelancer path, which replaces the choice with the business form.
        Touch.touch(list.findViewById(R.id.btn_freelancer));
        // the form takes the screen under the toolbar: a refused submit's error line shows; Back returns to the choice
        View submit = list.findViewById(R.id.btn_add_business);
        // Submitting the empty form is refused with an error line.
        Touch.touch(submit);
        shot(list, "acct_list_business_refused");
        View error = Touch.find(list.getWindow().getDecorView(), "Enter the street address");
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible rect must cover the view's full height, so the error line is not clipped.
        assertTrue(error.getGlobalVisibleRect(shown) && shown.height() == error.getHeight());
        // Touches the first ImageButton found depth-first in the toolbar.
        Touch.touch(find(list.findViewById(R.id.toolbar), android.widget.ImageButton.class));
        // The form's fields are gone, so the screen has returned to the choice.
        assertNull(list.findViewById(R.id.et_business_name));
        Touch.touch(list.findViewById(R.id.btn_freelancer));
        settle(() -> list.findViewById(R.id.edt_address_form_street_address) != null);
        ((EditText) list.findViewById(R.id.et_business_name)).setText("Bea Brows");
        ((EditText) list.findViewById(R.id.et_phone)).setText("2125550199");
        AutoCompleteTextView street = list.findViewById(R.id.edt_address_form_street_address);
        // Types "Court" into the street field and picks suggestion 0; the zip is then filled from
        // that suggestion.
        Touch.suggestion(street, "Court", 0);
        assertTrue(settle(() -> "11201".equals(((EditText) list.findViewById(R.id.edt_address_form_zip)).getText().toString())));
        shot(list, "acct_list_business");
        Touch.touch(list.findViewById(R.id.btn_add_business));
        // The next screen is read from the application's shadow and must be the professional main
        // screen.
        assertTrue(settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfessionalMainActivity.class.getName(), next.getComponent().getClassName());
        // After listing, the same account signs in as a professional.
        assertTrue(component().authRepositoryProvider.get().login("bea@daltavik.test", "secret123").blockingFirst().profile.isProfessional());
    }

    @Test
    public void sendFeedbackFromTheProfile() throws Exception {
        ClientMainActivity main = profileTab("client@daltavik.test");
        SendFeedbackActivity feedback = opened(main, main.findViewById(R.id.send_feedback));
        EditText message = feedback.findViewById(R.id.et_message);
        message.setText("Too short");
        // A message this short keeps Send disabled.
        assertFalse(feedback.findViewById(R.id.btn_send).isEnabled());
        message.setText("Please add evening slots");
        // The appended "<" is refused by the field, so the text is unchanged.
        message.append("<");
        assertEquals("Please add evening slots", message.getText().toString());
        shot(feedback, "acct_feedback");
        Touch.touch(feedback.findViewById(R.id.btn_send));
        assertTrue(settle(feedback::isFinishing));
        assertTrue(PaymentsApp.shows(main, main.getString(R.string.profile_label_message_sent)));
        // No dialog was shown on a successful send.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Picks the row of the share dialog on screen (0 copies the link, 1 shares it) and waits until it is done. */
    static void pick(int row, BooleanSupplier done) {
        // Uses the first ListView in the dialog. getChildAt counts only rows that are laid out,
        // starting at the first visible one.
        ListView rows = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        Touch.touch(rows.getChildAt(row));
        assertTrue(settle(done));
    }

    static View find(View view, Class<?> type) {
        // Depth-first pre-order search: the view itself wins, then the first match among its
        // children in order; null when nothing matches.
        if (type.isInstance(view)) {
            return view;
        }
        // The instanceof test is part of the loop condition, so a leaf view exits without any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void inviteFriendsWithTheReferralLink() throws Exception {
        ClientMainActivity main = profileTab("client@daltavik.test");
        ShareAppActivity share = opened(main, main.findViewById(R.id.share_app));
        assertTrue(settle(() -> share.findViewById(R.id.btn_friend_invite) != null));
        shot(share, "acct_share");
        // Only the start of the reward text is matched.
        assertTrue(PaymentsApp.shows(share, "Get $"));
        Touch.touch(share.findViewById(R.id.btn_friend_invite));
        pick(1, () -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // Sharing starts a chooser whose EXTRA_INTENT wraps the send intent; the link is in that
        // intent's EXTRA_TEXT.
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("/invitation-accept/"));
        Touch.touch(share.findViewById(R.id.btn_friend_invite));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        pick(0, clipboard::hasPrimaryClip);
        // The copied clip must be part of the shared message, so both rows hand out the same link.
        assertTrue(message.contains(clipboard.getPrimaryClip().getItemAt(0).getText()));
        InviteInfoActivity info = opened(share, share.findViewById(R.id.tv_tell_me_more));
        Spanned friend = (Spanned) ((TextView) info.findViewById(R.id.tv_client_info)).getText();
        shot(info, "acct_share_info");
        assertEquals("Your friend gets $10, you get $10", friend.toString());
        // Every bold span must cover exactly "$10"; if there are no spans, the loop checks
        // nothing.
        for (StyleSpan bold : friend.getSpans(0, friend.length(), StyleSpan.class)) {
            assertEquals("$10", friend.subSequence(friend.getSpanStart(bold), friend.getSpanEnd(bold)).toString());
        }

        ProfessionalMainActivity pro = proProfileTab("freelancer@daltavik.test");
        ShareAppActivity proShare = opened(pro, pro.findViewById(R.id.share_app));
        // For a professional, the share screen hosts MeetClientsFragment in root_container.
        assertTrue(settle(() -> proShare.getSupportFragmentManager().findFragmentById(R.id.root_container) instanceof MeetClientsFragment));
        shot(proShare, "acct_share_pro");
        // left for another app while the referral still loads, the screen shows it on coming back
        shadowOf(pro).clearNextStartedActivities();
        Touch.touch(pro.findViewById(R.id.share_app));
        org.robolectric.android.controller.ActivityController<ShareAppActivity> left =
                Robolectric.buildActivity(ShareAppActivity.class, shadowOf(pro).getNextStartedActivity());
        // The screen is set up, paused and stopped while this test holds the server api's monitor,
        // so any server code that locks the same object cannot answer before the screen is
        // stopped.
        synchronized (BackendServer.get().api) {
            left.setup().pause().stop();
        }
        // A condition that is never true makes this a fixed wait of about 4 s that keeps running
        // the looper while the screen stays stopped.
        settle(() -> false);
        // After restart and resume, the fragment must appear even though the load finished while
        // the screen was stopped.
        left.restart().resume();
        assertTrue(settle(() -> left.get().getSupportFragmentManager().findFragmentById(R.id.root_container) instanceof MeetClientsFragment));
    }

    /** Opens the signed-in client's essentials after the app's start has synced the catalogue (genders). */
    static ClientEssentialsActivity essentials(String email) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(settle(() -> shadowOf(splash).peekNextStartedActivity() != null));
        newClient(email);
        ClientMainActivity main = profileTab(null);
        ClientEssentialsActivity edit = opened(main, main.findViewById(R.id.essentials));
        // "Ada" comes from newClient, so the form is known to be filled before the caller edits
        // it.
        assertTrue(settle(() -> "Ada".equals(((EditText) edit.findViewById(R.id.et_first_name)).getText().toString())));
        return edit;
    }

    @Test
    public void aPhotoIsPickedAfterTheExplanationCroppedAndSaved() throws Exception {
        // Registers MediaStoreStandIn under the MediaStore authority, so media URIs used by the
        // flow resolve inside the test.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        // A ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report an app that can
        // take pictures.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Cleared before the essentials screen builds any FileProvider URI for this test's files.
        forgetFileProviderRoots();
        ClientEssentialsActivity edit = essentials("uma@daltavik.test");
        // Tapping the empty photo shows the permission rationale screen first.
        DaltavikPermissionsRationaleActivity why = opened(edit, Touch.find(edit.getWindow().getDecorView(), "Tap to add your photo"));
        shot(why, "acct_rationale");
        // Permissions are granted before "go ahead" so the request that follows succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Touch.touch(why.findViewById(R.id.btn_go_ahead));
        assertTrue(settle(() -> edit.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG) != null));
        PortfolioJobsTest.choose(edit, "Choose existing");
        // The gallery pick was started for a result; its intent is needed to deliver that result.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "picked.jpg");
        writePhoto(new FileOutputStream(photo));
        // Returns the written JPEG as a file URI, as a gallery would.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // null as before means any saved path is accepted.
        String picked = crop(edit, null);
        // then "Take a photo": the camera writes its picture where the app's capture intent says
        Touch.touch(edit.findViewById(R.id.photo_selection_view));
        assertTrue(settle(() -> edit.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG) != null));
        PortfolioJobsTest.choose(edit, "Take a photo");
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Writes the photo to the EXTRA_OUTPUT URI that the app put in its capture intent.
        writePhoto(edit.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // A camera result has no data; the app reads the picture from its own output URI.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // Passing the first path makes crop wait for a different saved file.
        crop(edit, picked);
        Touch.touch(edit.findViewById(R.id.btn_save));
        assertTrue(settle(edit::isFinishing));
        // The save uploaded a photo, so the backend profile now has an image URL.
        assertTrue(component().authRepositoryProvider.get().login("uma@daltavik.test", "secret123").blockingFirst().profile.getImageUrl() != null);
    }

    /** A client's photo stays through a plain save of the essentials, and "Remove photo" then saved takes it off. */
    @Test
    public void theSavedPhotoStaysUntilItIsRemoved() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(settle(() -> shadowOf(splash).peekNextStartedActivity() != null));
        newClient("rae@daltavik.test");
        // A profile update carrying imagePath puts the photo on the account before any screen
        // opens.
        PaymentCardInfo withPhoto = new PaymentCardInfo();
        withPhoto.firstName = "Ada";
        withPhoto.lastName = "Lane";
        withPhoto.phone = "2125550100";
        withPhoto.imagePath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rae.jpg").getPath();
        writePhoto(new FileOutputStream(withPhoto.imagePath));
        // blockingFirst waits for the update, so the photo is stored before the essentials screen
        // loads.
        component().profileDataRepositoryProvider.get().updateProfile(withPhoto).blockingFirst();
        ClientMainActivity main = profileTab(null);
        ClientEssentialsActivity edit = opened(main, main.findViewById(R.id.essentials));
        // The screen loads the stored photo asynchronously.
        assertTrue(settle(() -> edit.photoSelectionView.hasPhoto));
        Touch.touch(edit.findViewById(R.id.btn_save));
        assertTrue(settle(edit::isFinishing));
        // A save without touching the photo keeps its image URL.
        assertNotNull(component().authRepositoryProvider.get().login("rae@daltavik.test", "secret123").blockingFirst().profile.getImageUrl());

        ClientEssentialsActivity again = opened(main, main.findViewById(R.id.essentials));
        assertTrue(settle(() -> again.photoSelectionView.hasPhoto));
        // Tapping the photo opens the permission rationale first.
        DaltavikPermissionsRationaleActivity why = opened(again, again.findViewById(R.id.photo_selection_view));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Touch.touch(why.findViewById(R.id.btn_go_ahead));
        assertTrue(settle(() -> again.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG) != null));
        PortfolioJobsTest.choose(again, "Remove photo");
        Touch.touch(again.findViewById(R.id.btn_save));
        assertTrue(settle(again::isFinishing));
        // "Remove photo" followed by a save clears the image URL.
        assertNull(component().authRepositoryProvider.get().login("rae@daltavik.test", "secret123").blockingFirst().profile.getImageUrl());
    }

    /** FileProvider keeps the roots it read in a static cache, which outlives a test in a reused sandbox: this test's files dir is new. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads the private static field sCache by reflection; if the library has no such field,
        // this throws NoSuchFieldException.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    static void writePhoto(OutputStream out) throws Exception {
        // A 60 by 80 bitmap filled with one opaque colour is enough to be decoded and cropped.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3A7BD5);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The stream is closed here, so callers pass a new stream each time.
        out.close();
    }

    /** Crops the photo the crop dialog shows; returns the saved file of the photo the essentials then show. */
    static String crop(ClientEssentialsActivity edit, String before) {
        // The crop dialog appears only after the picked or captured photo is handed to the screen.
        assertTrue(settle(() -> edit.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG) != null));
        PhotoCropDialog crop = (PhotoCropDialog) edit.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG);
        // The image must be loaded into the crop view before the crop button is touched.
        assertTrue(settle(() -> crop.cropImageView.getDrawable() != null));
        Touch.touch(crop.getView().findViewById(R.id.btn_crop));
        // equals(null) is false, so with before null any non-null path passes; otherwise the path
        // must change.
        assertTrue(settle(() -> edit.photoSelectionView.getPhotoFilePath() != null && !edit.photoSelectionView.getPhotoFilePath().equals(before)));
        assertTrue(settle(() -> {
            // Each poll advances the clock 250 ms so delayed image loading into the essentials'
            // view runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return edit.photoSelectionView.imageView.getDrawable() != null;
        }));
        return edit.photoSelectionView.getPhotoFilePath();
    }
}
