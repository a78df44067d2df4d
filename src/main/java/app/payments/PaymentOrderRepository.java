package app.payments;

import app.booking.model.PricingSheet;

import f.a.l_2;

/**
 * Builds, totals and submits payment orders for appointments.
 */
public interface PaymentOrderRepository {
    l_2<PricingSheet> loadOrderWithTax(long paymentId);
    l_2<PricingSheet> calculateTotals(PricingSheet data);
    l_2<Boolean> submitOrder(PricingSheet data);
    l_2<Boolean> cancelOrder(PricingSheet data);
    l_2<Boolean> isPaymentSetupComplete();
    l_2<PricingSheet> getPaymentOrder(long orderId);
    l_2<Boolean> closePaymentOrderWithCash(long paymentOrderId);
}
