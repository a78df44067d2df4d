package d.d.a.i.m.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.PricingSheet;

public interface PaymentOrderPresenter extends DaltavikPresentationContract.DaltavikPresenter<PaymentOrderView> {

    void acceptByCash(PricingSheet paymentOrder);

    void acceptByCard(PricingSheet paymentOrder);

    void loadPaymentOrder(long id);

    void checkCardState();

    /**
     * Shows the cash confirmation when cash is true, else the card one, only when there are
     * services. With no services, the empty state wins over cash.
     */
    void confirmPayment(float servicesCount, boolean cash);

    void dismissPaidInfo();

    void closePaymentOrderWithCash(long id);

    void reloadPaymentOrder(long paymentId);

    void fetchOrderDetails(PricingSheet paymentOrder);

    /**
     * The number is kept until the call permission result arrives.
     */
    void callPhone(String currency);
}
