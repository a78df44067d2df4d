/*
 * Checks pricing and card rules without the backend: the totals PaymentOrderRepositoryImpl
 * computes, the cent fields PaymentRemoteRepository writes into the payment form, and which card
 * PaymentSourceGatewayImpl marks as default. Each object is built with null dependencies and
 * handed a PricingSheet or Customer filled in by the test.
 */
package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltavik.core.entities.payments.Customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.booking.model.PricingSheet;
import app.booking.model.SlotEntry;
import app.payment.gateway.PaymentSourceGatewayImpl;
import app.ui.model.booking.CardSource;

/** The money and card rules the payment jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentRulesTest {

    @Test
    public void aPaymentRequestTotalIsItsServicesPlusTaxOnce() throws Exception {
        PricingSheet order = new PricingSheet();
        // Service prices 40 + 60 give a 100 service total.
        order.slots = new ArrayList<>(Arrays.asList(new SlotEntry(1, "Cut", "Ann", 40), new SlotEntry(2, "Color", "Ann", 60)));
        // The rate is a fraction: 0.08 of 100 is the expected 8 tax, and 108 in all.
        order.taxPercent = 0.08f;
        PaymentOrderRepositoryImpl.recalculateTotals(order);
        // calculateTotals runs on a sheet recalculateTotals has already totalled, so the expected
        // 108 shows tax is not added a second time.
        PricingSheet again = new PaymentOrderRepositoryImpl(null, null).calculateTotals(order).blockingFirst();
        assertEquals(100f, again.serviceTotal, 0.001f);
        assertEquals(8f, again.tax, 0.001f);
        assertEquals(108f, again.total, 0.001f);
    }

    @Test
    public void aPaymentRequestSendsTheCentsItShows() throws Exception {
        PricingSheet order = new PricingSheet();
        order.slots = new ArrayList<>(Arrays.asList(new SlotEntry(1, "Cut", "Ann", 33)));
        order.date = "2026-12-22";
        order.taxPercent = 0.08875f;
        PaymentOrderRepositoryImpl.recalculateTotals(order);
        // The cast requires a form-encoded body; any other body type fails the test with
        // ClassCastException.
        okhttp3.FormBody form = (okhttp3.FormBody) new app.data.repository.PaymentRemoteRepository(null, null).buildPaymentOrderRequest(order, false);
        java.util.Map<String, String> sent = new java.util.HashMap<>();
        for (int i = 0; i < form.size(); i++) {
            sent.put(form.name(i), form.value(i));
        }
        // $33 at 8.875% is asked as $2.93 tax, $35.93 in all
        assertEquals("293", sent.get("taxValueCent"));
        assertEquals("3593", sent.get("serviceAndTaxCent"));
    }

    @Test
    public void onlyTheCustomersDefaultCardIsMarkedDefault() {
        Customer customer = new Customer();
        customer.defaultSourceId = "card_b";
        List<CardSource> cards = Arrays.asList(card("card_a"), card("card_b"));
        // Marking is applied to the list's own objects, which the assertions then read.
        new PaymentSourceGatewayImpl(null).applyDefaultSource(customer, cards);
        assertFalse(cards.get(0).isDefault);
        assertTrue(cards.get(1).isDefault);
    }

    /**
     * Only the id is set, so any isDefault flag seen afterwards comes from applyDefaultSource.
     */
    private static CardSource card(String id) {
        CardSource card = new CardSource();
        card.id = id;
        return card;
    }
}
