/*
 * Contract for the checkout order flow: building a priced order from payable appointments,
 * recomputing totals, submitting it as cash or card, checking payout setup, reloading a stored
 * order and closing one with cash.
 */
package app.payments;

import app.booking.model.PricingSheet;

import io.reactivex.Observable;

public interface PaymentOrderRepository {
    Observable<PricingSheet> loadOrderWithTax(long paymentId);
    Observable<PricingSheet> calculateTotals(PricingSheet data);
    Observable<Boolean> submitOrder(PricingSheet data);
    Observable<Boolean> submitCardOrder(PricingSheet data);
    Observable<Boolean> isPaymentSetupComplete();
    Observable<PricingSheet> getPaymentOrder(long orderId);
    Observable<Boolean> closePaymentOrderWithCash(long paymentOrderId);
}
