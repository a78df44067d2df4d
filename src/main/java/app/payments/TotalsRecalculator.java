/*
 * Wraps recalculateTotals as an RxJava Function so that calculateTotals can pass it to map.
 */
package app.payments;

import app.booking.model.PricingSheet;

import io.reactivex.functions.Function;

// Mapping function that recalculates an order's totals in place
public final class TotalsRecalculator implements Function<PricingSheet, PricingSheet> {
    /**
     * Single shared instance; the private constructor stops other code from creating more.
     */
    public static final TotalsRecalculator INSTANCE = new TotalsRecalculator();

    private TotalsRecalculator() {
    }

    @Override
    public final PricingSheet apply(PricingSheet pricingSheet) throws Exception {
        return PaymentOrderRepositoryImpl.recalculateTotals(pricingSheet);
    }
}
