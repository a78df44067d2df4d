/*
 * Drives the client's side of a card payment request under Robolectric against a test backend that
 * starts once per class. requestPayment signs in as the freelancer, books the first listed client
 * for a $40 haircut on a fresh day and creates a card payment order; each test then switches the
 * signed-in user and opens screens by intent. Approval, card entry, tip, decline and receipt
 * screens are read through their views, and stored results are checked through the API. The static
 * Stripe.paid flag is set only around card entry and cleared afterwards.
 */
package app.payments;

import static app.payments.PaymentsApp.CLIENT;
import static app.payments.PaymentsApp.component;
import static app.payments.PaymentsApp.next;
import static app.payments.PaymentsApp.open;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.signIn;
import static app.payments.PaymentsApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.daltavik.daltavik.Touch.touch;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;
import com.daltavik.Daltavik.ui.client.payment.info.ClientPaymentOrderInfoActivity;
import com.daltavik.Daltavik.ui.client.payment.receipt.ClientReceiptActivity;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;
import com.stripe.android.Stripe;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;
import app.booking.model.PersonName;
import app.booking.model.PricingSheet;
import app.booking.model.SlotEntry;

/** Approving or declining a payment request, with tip, and viewing a receipt. */
@RunWith(RobolectricTestRunner.class)
public class ClientPaymentTest {

    /**
     * Days ahead of today for the next booking; each requestPayment call adds 2 before using it,
     * so the first booking lands 42 days out and later ones never share a day.
     */
    private static int day = 40;

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    /**
     * The freelancer books the client for a $40 haircut and requests payment by card (through
     * the app's repositories); the client is signed in after. Returns the appointment.
     */
    private static Appointment requestPayment() throws Exception {
        // Leaves the freelancer signed in on return, which the cash-receipt test relies on to
        // close the order before switching to the client.
        signIn("freelancer@daltavik.test");
        day += 2;
        LocalDate date = LocalDate.now(ZoneId.of("GMT-05:00")).plusDays(day);
        // Sundays move to Monday. Because the offset steps by 2, a shifted booking and the next
        // one still fall on different days: Sunday→Monday, then Tuesday.
        date = date.getDayOfWeek() == DayOfWeek.SUNDAY ? date.plusDays(1) : date;
        long start = date.atTime(10, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond();
        BookingBundle bundle = new BookingBundle();
        bundle.details = new BookingDetails();
        // The updatedAt field is given the signed-in freelancer's profile id, read from user
        // preferences.
        bundle.details.updatedAt = component().userPreferencesProvider.get().getUserProfile().getId();
        bundle.details.deadline = 11;
        bundle.details.expiresAt = start;
        bundle.pastBookings = new ArrayList<>();
        bundle.customer = new PersonName();
        bundle.customer.id = component().securedDaltavikApiProvider.get().getProfessionalClients().blockingFirst().getClients().get(0).getId();
        // A successful batch submission yields an empty result; anything else fails the test here.
        assertTrue(component().profileSalonDataSourceProvider.get().submitAppointmentBatch(bundle).blockingFirst().isEmpty());
        Appointment booked = null;
        for (Appointment a : component().securedDaltavikApiProvider.get().getProfAppointments("upcoming", "", 500, 0).blockingFirst().getAppointments()) {
            booked = a.getStartTimestamp() == start ? a : booked;
        }
        PricingSheet sheet = new PricingSheet();
        sheet.clientId = bundle.customer.id;
        sheet.date = date.toString();
        // One $40 haircut line tied to the booked appointment; with taxPercent 0.08875 below, 40 ×
        // 1.08875 = 43.55, the total the tests expect.
        sheet.slots = new ArrayList<>(List.of(new SlotEntry(booked.getId(), "Haircut", "Fay", 40)));
        sheet.taxPercent = 0.08875f;
        // Totals are recalculated after the slots and tax are set and before the order is created.
        PaymentOrderRepositoryImpl.recalculateTotals(sheet);
        component().paymentRepository2Provider.get().createStripePaymentOrder(sheet).blockingFirst();
        return booked;
    }

    /**
     * Opens the approval screen for the order and waits until the business name appears, which
     * shows the order has loaded.
     */
    private static ClientPaymentApprovalActivity approval(long paymentOrderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientPaymentApprovalActivity.class).putExtra("order_id", paymentOrderId);
        ClientPaymentApprovalActivity approval = open(ClientPaymentApprovalActivity.class, intent);
        assertTrue(settle(() -> "Fern Studio".equals(text(approval, R.id.tv_business_name))));
        return approval;
    }

    private static PaymentOrder order(Appointment appointment) {
        return component().securedDaltavikApiProvider.get().getPaymentOrderByApptId(appointment.getId()).blockingFirst();
    }

    @Test
    public void theClientAddsACardAndATipAndPays() throws Exception {
        Appointment appointment = requestPayment();
        signIn(CLIENT);
        PaymentOrder order = order(appointment);
        // With no cards on file, the approval screen shows the no-valid-card link used to reach
        // card entry.
        PaymentsApp.removeCards();
        ClientPaymentApprovalActivity approval = approval(order.getId());
        assertEquals("$43.55", text(approval, R.id.tv_total));
        assertEquals(View.VISIBLE, approval.findViewById(R.id.tv_no_valid_card).getVisibility());

        // billing pays only once the test sets it paid
        touch(approval.findViewById(R.id.tv_no_valid_card));
        NewCardActivity card = next(approval, NewCardActivity.class);
        Stripe.paid = true;
        ClientBillingTest.fillCard(card);
        assertTrue(settle(card::isFinishing));
        // A second card is added directly on the card screen in mode 0, so the reopened dropdown
        // has a row at position 1 to pick.
        NewCardActivity second = open(NewCardActivity.class, PaymentsApp.intent(NewCardActivity.class).putExtra("mode", 0));
        ClientBillingTest.fillCard(second, "5555555555554444");
        assertTrue(settle(second::isFinishing));
        Stripe.paid = false;

        // A fresh approval screen is needed to load the cards added since the first one opened.
        ClientPaymentApprovalActivity again = approval(order.getId());
        assertEquals(View.GONE, again.findViewById(R.id.tv_no_valid_card).getVisibility());
        // the cards show their brand and last digits; the one picked is the one charged
        assertEquals("Visa •••• 4242", text(again, R.id.daltavik_drop_down_selection));
        touch(again.findViewById(R.id.daltavik_drop_down_header));
        RecyclerView cards = again.cardDropDown.findViewById(R.id.rv_content);
        // Waits until the dropdown's second row is bound before touching it.
        assertTrue(settle(() -> cards.findViewHolderForAdapterPosition(1) != null));
        touch(cards.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("MasterCard •••• 4444", text(again, R.id.daltavik_drop_down_selection));
        ((TabLayout) again.findViewById(R.id.tabs_tip)).getTabAt(2).select();
        // The $10.89 tip is 25% of $43.55 (10.8875 rounded to cents); added to $43.55 it gives
        // $54.44.
        assertTrue(settle(() -> "$54.44".equals(text(again, R.id.tv_total))));
        touch(again.findViewById(R.id.tv_total_label));
        // Touching the total label opens the breakdown screen, which shows the same tip and total.
        ClientPaymentOrderInfoActivity breakdown = next(again, ClientPaymentOrderInfoActivity.class);
        assertTrue(settle(() -> "$10.89".equals(text(breakdown, R.id.tv_tip))));
        assertEquals("$54.44", text(breakdown, R.id.tv_total_charges));
        touch(again.findViewById(R.id.btn_accept));
        assertEquals("Pay $54.44?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(again::isFinishing));
        // Reloaded by order id so the stored values are checked, not the screen's.
        order = component().securedDaltavikApiProvider.get().getPaymentOrder(order.getId()).blockingFirst();
        // Amounts are stored in cents: $54.44 is 5444, the $10.89 tip is 1089, and the charged
        // card is the MasterCard picked above.
        assertEquals(5444, order.getTotalCent());
        assertEquals(1089, order.getTipCent());
        assertEquals("4444", order.getCharge().getCardLast4());
    }

    @Test
    public void aDeclinedRequestCanNoLongerBePaidAndLeavesTheVisitUnpaid() throws Exception {
        Appointment appointment = requestPayment();
        // The payment status is read as the freelancer, who is still signed in after
        // requestPayment.
        assertEquals("pending", component().securedDaltavikApiProvider.get().getProfessionalAppointment(appointment.getId()).blockingFirst().getPaymentStatus());
        signIn(CLIENT);
        long id = order(appointment).getId();
        ClientPaymentApprovalActivity approval = approval(id);
        touch(approval.findViewById(R.id.btn_decline));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(approval::isFinishing));
        // Once declined, the order is missing from the client's first 500 pending items.
        assertTrue(component().securedDaltavikApiProvider.get().getClientPendingAppointments(500, 0).blockingFirst()
                .getPaymentOrders().stream().noneMatch(pending -> pending.getId() == id));
        signIn("freelancer@daltavik.test");
        // The status is read again as the freelancer and must now be unpaid; the client is then
        // signed back in.
        assertEquals("unpaid", component().securedDaltavikApiProvider.get().getProfessionalAppointment(appointment.getId()).blockingFirst().getPaymentStatus());
        signIn(CLIENT);

        ClientPaymentApprovalActivity again = approval(id);
        touch(again.findViewById(R.id.btn_accept));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        // Accepting a declined order shows an error and the screen stays open.
        assertTrue(settle(() -> PaymentsApp.shows(again, "Something went wrong")));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void theReceiptItemizesAVisitPaidInCash() throws Exception {
        Appointment appointment = requestPayment();
        // Closed in cash as the freelancer, still signed in from requestPayment, before the client
        // signs in.
        component().paymentRepository2Provider.get().closePaymentOrderWithCash(order(appointment).getId()).blockingFirst();
        signIn(CLIENT);
        // The receipt is found by appointment id, not by order id.
        ClientReceiptActivity receipt = open(ClientReceiptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientReceiptActivity.class).putExtra("appt_id", appointment.getId()));
        // Cash closes the order at the same $43.55 as the card request, and the receipt names Cash
        // as the source.
        assertTrue(settle(() -> "$43.55".equals(text(receipt, R.id.tv_total_charges))));
        assertEquals("Fern Studio", text(receipt, R.id.tv_salon_name));
        assertEquals("Cash", text(receipt, R.id.tv_payment_source));
        assertTrue(PaymentsApp.shows(receipt, "Haircut"));
    }
}
