/*
 * Payment calls over the secured API cover several jobs. They read payment orders, tax rates and a
 * salon's payable appointments, create payment orders for cash or Stripe, and close orders paid in
 * cash. Both create methods send the same form body from buildPaymentOrderRequest and differ only
 * in its paymentType value. Every call is subscribed on the injected scheduler, and the write
 * calls report success as a Boolean that is true for any non-null response.
 */
package app.data.repository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.PaymentType;
import com.daltavik.core.entities.payments.TaxRate;

import app.booking.model.SlotEntry;
import app.booking.model.PricingSheet;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import java.util.List;
import java.util.Locale;

public class PaymentRemoteRepository implements PaymentRepository2 {

    public SecuredDaltavikApi api;
    public Scheduler scheduler;
    /**
     * One ObjectMapper serves every request body this instance builds. It is used here only to
     * create JSON nodes, not to parse anything.
     */
    public ObjectMapper mapper;


    public PaymentRemoteRepository(SecuredDaltavikApi api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;

        mapper = new ObjectMapper();
    }


    @Override
    public Observable<PaymentOrder> getPaymentOrder(long appointmentId) {
        return api.getPaymentOrderByApptId(appointmentId)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<TaxRate> getTaxRate(long appointmentId) {
        return api.getTaxRate(appointmentId)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<List<Appointment>> getPayableAppointments(long salonId) {
        return api.getPayableAppointments(salonId)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> createCashPaymentOrder(PricingSheet pricingSheet) {
        // The form body is built as soon as this method is called, before any subscription. So the
        // pricing sheet is read at call time, on the caller's thread.
        return api.createPaymentOrder(buildPaymentOrderRequest(pricingSheet, true))
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> createStripePaymentOrder(PricingSheet pricingSheet) {
        return api.createPaymentOrder(buildPaymentOrderRequest(pricingSheet, false))
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> closePaymentOrderWithCash(long paymentOrderId) {
        return api.closePaymentOrderWithCash(paymentOrderId)
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }


    /**
     * Builds the form body for createPaymentOrder. Money is sent as whole cents, rounded to the cent
     * the screen shows, so 35.92875 becomes 3593.
     */
    public final RequestBody buildPaymentOrderRequest(PricingSheet pricingSheet, boolean isCash) {
        ArrayNode array = mapper.createArrayNode();
        // The loop adds one JSON object per slot, in slot order. An empty slot list still sends
        // the field, as an empty JSON array.
        for (int i = 0; i < pricingSheet.getSlots().size(); i++) {
            SlotEntry slot = pricingSheet.getSlots().get(i);
            ObjectNode node = mapper.createObjectNode();

            node.put("appointmentId", slot.id);
            node.put("priceCent", (long) (slot.capacity * 100));
            array.add(node);
        }

        FormBody.Builder requestBuilder = new FormBody.Builder();
        requestBuilder.add("salonClientId", String.valueOf(pricingSheet.clientId));
        requestBuilder.add("addressId", String.valueOf(pricingSheet.addressId));
        requestBuilder.add("date", pricingSheet.date);
        // The whole slot list travels as JSON text inside a single form field, not as repeated
        // form fields.
        requestBuilder.add("aptPriceList", array.toString()); // serialized array
        requestBuilder.add("serviceTotalEnteredCent", String.valueOf(Math.round(pricingSheet.serviceTotal * 100.0f)));
        // Both tax percentages are sent as they are, unscaled, while the three money totals around
        // them go out in cents.
        requestBuilder.add("taxPercentDefault", String.valueOf(pricingSheet.taxPercentDefault));
        requestBuilder.add("taxPercent", String.valueOf(pricingSheet.taxPercent));
        requestBuilder.add("taxValueCent", String.valueOf(Math.round(pricingSheet.tax * 100.0f)));
        requestBuilder.add("serviceAndTaxCent", String.valueOf(Math.round(pricingSheet.total * 100.0f)));
        // The enum name is lowercased with Locale.ROOT, so the sent value stays the same whatever
        // the device language is. For example, CASH always becomes cash, even under a Turkish
        // locale with its dotless i.
        requestBuilder.add("paymentType", isCash ? PaymentType.CASH.name().toLowerCase(Locale.ROOT) : PaymentType.STRIPE.name().toLowerCase(Locale.ROOT));

        return requestBuilder.build();
    }
}
