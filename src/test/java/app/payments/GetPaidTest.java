/*
 * Exercises the professional's side of getting paid under Robolectric against a backend started
 * once per class. getPaid(email) opens the main screen and follows its Get paid link. clientBooks
 * signs in the professional to read their id, then books as the client through a relay request;
 * details and getPaid(pro, id) open the visit and the payment order screen that follows. started
 * checks which activity an intent targets and builds it from that intent. Each helper changes the
 * signed-in user, so call order matters. The static Stripe.paid flag is reset in finally blocks,
 * and tests that leave a near-now booking unpaid cancel it to free that time.
 */
package app.payments;

import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static app.payments.PaymentsApp.component;
import static app.payments.PaymentsApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.invoice.ProfessionalInvoiceActivity;
import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;
import com.daltavik.Daltavik.ui.professional.profile.getpaid.ProfessionalGetPaidActivity;
import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;
import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.data.network.requests.education.AcceptPaymentOrderRequest;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.utils.RelayUtils;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import com.daltavik.daltavik.Screenshots;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import app.payments.transactions.TransactionsFragment;
import app.ui.appointmentdetails.AppointmentParcel;
import okhttp3.MultipartBody;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/** The get-paid screen as the profile tab opens it, after a professional signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetPaidTest {

    /**
     * A professional account used by tests that set up their own payout profile.
     */
    static final String ARTIST = "artist@daltavik.test";

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    /**
     * Opens the main screen as the given professional, touches Get paid and returns the activity
     * that was started.
     */
    static Activity getPaid(String email) {
        ProfessionalMainActivity main = proMain(email);
        touch(main.findViewById(R.id.get_paid));
        return follow(main);
    }

    /** The payment profile, filled in on its screen, is saved; the get-paid card then asks to update it with what the provider still needs. */
    @Test
    public void thePaymentProfileIsSavedFromItsScreen() throws Exception {
        Activity paid = getPaid(PaymentsApp.SALON);
        // The profile button reads Create before any payment profile exists.
        assertEquals("Create", PaymentsApp.text(paid, R.id.btn_profile_profile_action));
        touch(paid.findViewById(R.id.btn_profile_profile_action));
        PaymentProfileActivity form = (PaymentProfileActivity) follow(paid);
        form.setBirthday(1985, 2, 5);
        ((EditText) form.findViewById(R.id.et_ssn_last_numbers)).setText("1234");
        android.widget.AutoCompleteTextView street = form.findViewById(R.id.et_street_address);
        street.setText("200 Lake");
        // Waits until the address field has suggestions; the first is then picked by calling its
        // click listener directly, which fills the city and state.
        assertTrue(settle(() -> street.getAdapter().getCount() > 0));
        street.getOnItemClickListener().onItemClick(null, street, 0, 0);
        assertTrue(settle(() -> "Chicago, IL".equals(PaymentsApp.text(form, R.id.et_city_and_state))));
        // Too few last SSN digits: the field shows its error and the profile is not saved.
        ((EditText) form.findViewById(R.id.et_ssn_last_numbers)).setText("12");
        // Saving with only two SSN digits sets an error on the SSN layout.
        touch(form.findViewById(R.id.btn_save));
        assertTrue(settle(() -> form.ssnLastNumbersLayout.getError() != null));
        // settle is expected to return false here: the form never finishes while the error stands.
        assertFalse(settle(form::isFinishing));
        ((EditText) form.findViewById(R.id.et_ssn_last_numbers)).setText("1234");
        Screenshots.save(form.getWindow().getDecorView(), new File("target/screenshots/payment-profile.png"));
        touch(form.findViewById(R.id.btn_save));
        assertTrue(settle(form::isFinishing));
        // A new get-paid screen reflects the saved profile, whose button now reads Update.
        Activity again = getPaid(PaymentsApp.SALON);
        assertTrue(settle(() -> "Update".equals(PaymentsApp.text(again, R.id.btn_profile_profile_action))));
        Screenshots.save(again.getWindow().getDecorView(), new File("target/screenshots/get-paid.png"));
        // the payments provider still wants the full SSN and an identity photo: the profile asks for both
        touch(again.findViewById(R.id.btn_profile_profile_action));
        PaymentProfileActivity view = (PaymentProfileActivity) follow(again);
        // The full-SSN field and the upload label become visible once the reopened profile loads.
        assertTrue(settle(() -> view.ssnLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, view.uploadDocumentLabel.getVisibility());
        Screenshots.save(view.getWindow().getDecorView(), new File("target/screenshots/payment-profile-due.png"));
        // The ID photo: the upload link's chooser offers to take a photo, which opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // A resolver entry is registered for the image-capture intent so that intent resolves
        // under Robolectric.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        app.client.profile.AccountJobsTest.forgetFileProviderRoots();
        touch(view.uploadDocumentLabel);
        // Touching the upload label first opens an intermediate screen, whose go-ahead button
        // shows the chooser dialog.
        Activity why = follow(view);
        touch(why.findViewById(R.id.btn_go_ahead));
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take a photo")));
        touch(Touch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take a photo"));
        // Choosing Take a photo starts an image-capture intent for a result from the profile
        // screen.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(view).getNextStartedActivityForResult().intent.getAction());
    }

    /** With a payout profile, a bank account added from the accounts tab is listed there (billing set paid by the test). */
    @Test
    public void aBankAccountAddedFromTheAccountsTabIsListed() throws Exception {
        PaymentsApp.signIn(ARTIST);
        // The payout account is created through the repository, not the form, so the get-paid
        // screen offers to add a payout source.
        PaymentsApp.component().paymentProfileRepositoryProvider.get().createAccount(profile()).blockingFirst();
        Activity paid = getPaid(ARTIST);
        assertTrue(settle(() -> paid.findViewById(R.id.tv_add_get_paid_source).isShown() && shows(paid, "Add bank account or debit card")));
        touch(paid.findViewById(R.id.tv_add_get_paid_source));
        // The source dialog offers more than one kind; the bank account option opens the bank
        // form.
        touch(Touch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add a bank account"));
        Activity bank = follow(paid);
        ((EditText) bank.findViewById(R.id.et_account_name)).setText("Ari Artist");
        ((EditText) bank.findViewById(R.id.et_account_number)).setText("000123456789");
        ((EditText) bank.findViewById(R.id.et_routing_number)).setText("110000000");
        // Picks the first account type in the radio group.
        touch(((DaltavikSingleSelectionView) bank.findViewById(R.id.account_type_selection_view)).radioGroup.getChildAt(0));
        Stripe.paid = true;
        // The finally block clears the flag even when the save or wait fails, so other tests never
        // see billing paid.
        try {
            touch(bank.findViewById(R.id.btn_save));
            assertTrue(settle(bank::isFinishing));
        } finally {
            Stripe.paid = false;
        }
        Activity again = getPaid(ARTIST);
        // The result is captured before the screenshot, so the screenshot is saved whether or not
        // the account appears. A bank row shows the last digits of 000123456789 and, unlike a
        // card, no Expires text.
        boolean listed = settle(() -> shows(again, "Bank") && shows(again, "6789") && !shows(again, "Expires"));
        Screenshots.save(again.getWindow().getDecorView(), new File("target/screenshots/get-paid-banks.png"));
        assertTrue(listed);
    }

    /** From a booked appointment's details a card payment request goes out; the backend keeps it and the details then offer the invoice. */
    @Test
    public void paymentIsRequestedByCardFromAnAppointment() throws Exception {
        // The visit started two minutes ago, so it is already due for payment.
        long id = clientBooks(PaymentsApp.FREELANCER, System.currentTimeMillis() / 1000 - 120);
        // Makes sure the freelancer has a payout bank account, which a card request needs.
        payouts();
        Activity details = details(id);
        assertTrue(shows(details, "Confirmed by the client on"));
        // The invoice button stays hidden until a payment request exists.
        assertEquals(View.GONE, details.findViewById(R.id.btn_invoice).getVisibility());
        touch(details.findViewById(R.id.btn_get_paid));
        Activity order = order(details);
        assertEquals("Haircut", ((TextView) order.findViewById(R.id.tv_service_name)).getText().toString());
        // The order screen shows the tax as a percentage, 8.875; with the $40 haircut that gives
        // 40 × 1.08875 = 43.55.
        assertEquals("8.875", text(order, R.id.et_tax_percent));
        assertEquals("43.55", text(order, R.id.tv_service_and_tax));
        Screenshots.save(order.getWindow().getDecorView(), new File("target/screenshots/payment-order.png"));
        touch(order.findViewById(R.id.btn_credit));
        assertTrue(settle(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Request $43.55 by card?")));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(order::isFinishing));

        PaymentOrder stored = component().securedDaltavikApiProvider.get().getPaymentOrderByApptId(id).blockingFirst();
        assertEquals("stripe", stored.getPaymentType());
        // Stored in cents: $43.55 is 4355, and the card request is stored with payment type
        // stripe.
        assertEquals(4355, stored.getServiceAndTaxCent());
        Activity again = details(id);
        // Once requested, the details hide Get paid and show the invoice button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_get_paid).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_invoice).getVisibility());
    }

    /** A visit closed in cash from its details shows its invoice: the service line and the totals. */
    @Test
    public void theInvoiceOfAVisitPaidInCash() throws Exception {
        long id = clientBooks(ARTIST, System.currentTimeMillis() / 1000 - 120);
        // The artist closes this visit in cash.
        Activity order = getPaid(ARTIST, id);
        touch(order.findViewById(R.id.btn_cash));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mark $43.55 as paid in cash?"));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(order::isFinishing));

        Activity again = details(id);
        touch(again.findViewById(R.id.btn_invoice));
        Activity invoice = started(again, ProfessionalInvoiceActivity.class);
        assertTrue(settle(() -> "$43.55".equals(text(invoice, R.id.tv_total_charges))));
        Screenshots.save(invoice.getWindow().getDecorView(), new File("target/screenshots/invoice.png"));
        assertEquals("Maple Salon", text(invoice, R.id.tv_salon_name));
        // The tax is $43.55 − $40 = $3.55; no tip was added, so the tip reads $0.00.
        assertEquals("$3.55", text(invoice, R.id.tv_tax));
        assertEquals("$0.00", text(invoice, R.id.tv_tip));
        assertTrue(shows(invoice, "Haircut") && shows(invoice, "$40") && shows(invoice, "Total charges"));
    }

    /** The order's fields take what a user types: an overlong service price leaves the order as it was, and on a phone whose decimal separator is a comma a tax of 0 shows 0.0000 and Done again keeps the order open. */
    @Test
    public void theOrderTakesAnOverlongPriceAndAZeroTaxOnACommaLocalePhone() throws Exception {
        long id = clientBooks(ARTIST, System.currentTimeMillis() / 1000 - 120);
        Activity order = getPaid(ARTIST, id);
        // The default locale is saved and restored in finally, so the German locale set below
        // cannot reach other tests.
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            ((EditText) order.findViewById(R.id.et_price)).setText("99999999999");
            // The overlong price leaves the totals at 43.55 and the screen open.
            assertFalse(settle(order::isFinishing));
            assertEquals("43.55", text(order, R.id.tv_service_and_tax));
            // Germany's locale uses a comma as the decimal separator, as the expected 40,00 shows.
            java.util.Locale.setDefault(java.util.Locale.GERMANY);
            EditText tax = order.findViewById(R.id.et_tax_percent);
            tax.setText("0");
            tax.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            // With tax 0, the service-and-tax total is the bare $40, formatted for the locale.
            assertTrue(settle(() -> "40,00".equals(text(order, R.id.tv_service_and_tax))));
            // The tax field itself is rewritten with four decimals and a dot, whatever the locale.
            assertEquals("0.0000", tax.getText().toString());
            tax.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            assertTrue(settle(() -> "40,00".equals(text(order, R.id.tv_service_and_tax))));
            assertFalse(order.isFinishing());
        } finally {
            java.util.Locale.setDefault(before);
            // the visit is cancelled again, which frees its time for the other tests' bookings
            component().securedDaltavikApiProvider.get().changeAppointmentStatus(String.valueOf(id), 1).blockingFirst();
        }
    }

    /** A card request needs a payout bank account: without one the screen sends the professional to set it up and nothing is requested. */
    @Test
    public void aCardRequestWithoutAPayoutAccountAsksToSetOneUp() throws Exception {
        // The salon has no payout account in these tests, so a card request is refused.
        long id = clientBooks(PaymentsApp.SALON, System.currentTimeMillis() / 1000 - 120);
        Activity order = getPaid(PaymentsApp.SALON, id);
        touch(order.findViewById(R.id.btn_credit));
        assertTrue(settle(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set up where you get paid to take card payments")));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        // Confirming the dialog must start the get-paid screen; started fails otherwise.
        started(order, ProfessionalGetPaidActivity.class);
        try {
            // No order may exist for the visit. If the lookup succeeds, the AssertionError thrown
            // is an Error, not a RuntimeException, so the catch below does not swallow it; a
            // failed lookup must mention 404.
            component().securedDaltavikApiProvider.get().getPaymentOrderByApptId(id).blockingFirst();
            throw new AssertionError("a payment order was stored");
        } catch (RuntimeException notFound) {
            assertTrue(notFound.getMessage().contains("404"));
        }
        // the visit is cancelled again, which frees its time for the other tests' bookings
        component().securedDaltavikApiProvider.get().changeAppointmentStatus(String.valueOf(id), 1).blockingFirst();
    }

    /** A card payment the client made (billing set paid by the test) is listed on the professional's transactions tab. */
    @Test
    public void aPaidRequestIsListedInTheTransactions() throws Exception {
        // 90 days ahead at 15:00 GMT-5, well away from the near-now bookings the other tests make
        // and cancel.
        long start = LocalDate.now(ZoneId.of("GMT-05:00")).plusDays(90).atTime(15, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond();
        long id = clientBooks(PaymentsApp.FREELANCER, start);
        PaymentsApp.signIn(PaymentsApp.FREELANCER);
        // The order is loaded with tax for the appointment and submitted as the freelancer,
        // bypassing the order screen.
        component().paymentRepository2Provider.get().createStripePaymentOrder(
                new app.payments.PaymentOrderRepositoryImpl(component().paymentRepository2Provider.get(),
                        component().paymentProfileRepositoryProvider.get()).loadOrderWithTax(id).blockingFirst()).blockingFirst();
        PaymentsApp.signIn(PaymentsApp.CLIENT);
        long orderId = component().securedDaltavikApiProvider.get().getPaymentOrderByApptId(id).blockingFirst().getId();
        // A one-element array, so the callback can hand the token id back to the test thread.
        String[] token = new String[1];
        Stripe.paid = true;
        try {
            // The test card is turned into a token while billing is set paid; settle then waits
            // for the success callback.
            new Stripe(RuntimeEnvironment.getApplication(), "pk_test").createToken(new Card("4242424242424242", 12, 2030, "123"), new TokenCallback() {
                public void onError(Exception error) { }
                public void onSuccess(Token paid) { token[0] = paid.getId(); }
            });
            assertTrue(settle(() -> token[0] != null));
        } finally {
            Stripe.paid = false;
        }
        component().paymentClientProvider.get().addPaymentSource(token[0]).blockingFirst();
        // The card just added becomes the customer's default source, which is the one the
        // acceptance below charges.
        String card = component().paymentSourceRepositoryProvider.get().getCustomer().blockingFirst().getDefaultSourceId();
        // The client accepts the order with that card and a tip of 0, so the charge is $43.55.
        component().securedDaltavikApiProvider.get().acceptPaymentOrder(orderId, new AcceptPaymentOrderRequest(card, 0, null)).blockingFirst();

        ProfessionalGetPaidActivity paid = (ProfessionalGetPaidActivity) getPaid(PaymentsApp.FREELANCER);
        // The second tab lists the transactions.
        paid.tabLayout.getTabAt(1).select();
        assertTrue(settle(() -> shows(paid, "$43.55") && shows(paid, "SUCCEEDED") && shows(paid, "Visa •••• 4242")));
        Screenshots.save(paid.getWindow().getDecorView(), new File("target/screenshots/get-paid-transactions.png"));
        // The empty-list view stays hidden once the transaction is listed.
        assertEquals(View.GONE, paid.findViewById(R.id.empty_list).getVisibility());
    }

    /** The client books the professional's haircut at the time given (seconds), through the relay batch the client's booking sends. */
    static long clientBooks(String pro, long start) {
        // The professional's id is read while they are signed in; the client then signs in and
        // stays signed in after the booking returns.
        PaymentsApp.signIn(pro);
        long artist = component().userPreferencesProvider.get().getUserProfile().getId();
        PaymentsApp.signIn(PaymentsApp.CLIENT);
        // A single relay POST to the client booking endpoint with request id 1; the JSON data
        // carries the artist id, service 11 and the start time in seconds.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(RelayUtils.PART_NAME_METHOD, RelayUtils.METHOD_POST)
                .addFormDataPart(RelayUtils.PART_NAME_RESOURCE, RelayUtils.CLIENT_BOOK_APPT_ENDPOINT)
                .addFormDataPart(RelayUtils.PART_NAME_REQUEST_ID, "1")
                .addFormDataPart(RelayUtils.PART_NAME_DATA, "{\"artistId\":" + artist + ",\"serviceId\":11,\"startTimestamp\":" + start + "}")
                .build();
        // The relay response is keyed by request id, so the id 1 sent above is also used to read
        // back the booked appointment.
        return component().securedDaltavikApiProvider.get().sendRelayRequest(RelayUtils.getRequestContentType(body.boundary()), 1, body)
                .blockingFirst().response().body().get("1").payload.appointment.getId();
    }

    /** The appointment's details, opened with the extra the calendar passes. */
    static Activity details(long id) {
        // Only the appointment id is set on the parcel; the details screen waits until its
        // appointment list has at least one row.
        AppointmentParcel parcel = new AppointmentParcel();
        parcel.appointmentId = id;
        Activity details = Robolectric.buildActivity(AppointmentDetailsActivity.class,
                PaymentsApp.intent(AppointmentDetailsActivity.class).putExtra("appointment_data", parcel)).setup().get();
        assertTrue(settle(() -> ((RecyclerView) details.findViewById(R.id.rv_appointments)).getChildCount() > 0));
        return details;
    }

    /** The payment order screen the details opened, once it shows the order's totals. */
    /** The professional signs in, opens the visit's details and taps Get paid: the payment order that opens. */
    static Activity getPaid(String pro, long id) {
        // Signs the professional in first, since clientBooks leaves the client signed in.
        PaymentsApp.signIn(pro);
        Activity details = details(id);
        touch(details.findViewById(R.id.btn_get_paid));
        return order(details);
    }

    /**
     * Waits until the order shows 43.55, so it only suits the $40 haircut at 8.875% tax that the
     * tests book.
     */
    static Activity order(Activity details) {
        Activity order = started(details, ProfessionalPaymentOrderActivity.class);
        assertTrue(settle(() -> "43.55".equals(text(order, R.id.tv_service_and_tax))));
        return order;
    }

    /**
     * Takes the next intent started by the given activity, checks that it targets the expected
     * class and builds that activity from the same intent, extras included.
     */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs the freelancer in, with a payout account and a bank account on it (once). */
    static void payouts() {
        // If createAccount throws, createExternalAccount is skipped and the exception is
        // swallowed; on a later call, with both already made, the throw is expected.
        PaymentsApp.signIn(PaymentsApp.FREELANCER);
        try {
            component().paymentProfileRepositoryProvider.get().createAccount(profile()).blockingFirst();
            component().paymentClientProvider.get().createExternalAccount("btok_000123456789").blockingFirst();
        } catch (RuntimeException alreadySetUp) {
            // an earlier test set them up
        }
    }

    /**
     * Fixed individual payout details with an empty business URL, shared by the artist and
     * freelancer setups.
     */
    static PaymentProfileViewModel profile() {
        PaymentProfileViewModel profile = new PaymentProfileViewModel();
        profile.setFirstName("Ari");
        profile.setLastName("Artist");
        profile.setDayOfBirth(5);
        profile.setMonthOfBirth(3);
        profile.setYearOfBirth(1985);
        profile.setBusinessType("individual");
        profile.setStreetAddress("1 Main St");
        profile.setCity("New York");
        profile.setState("NY");
        profile.setZip("10001");
        profile.setBusinessUrl("");
        profile.setSsnLastNumbers("1234");
        return profile;
    }
}
