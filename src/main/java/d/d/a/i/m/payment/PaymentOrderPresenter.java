package d.d.a.i.m.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.PricingSheet;

public interface PaymentOrderPresenter extends DaltavikPresentationContract.DaltavikPresenter<PaymentOrderView> {

    void acceptByCash(PricingSheet paymentOrder);

    void acceptByCard(PricingSheet paymentOrder);

    void loadPaymentOrder(long id);

    void checkCardState();

    /**
     * Actions are shown only when there are services and time has expired. With no services, the
     * empty state wins over timeExpired.
     */
    void updateActions(float servicesCount, boolean timeExpired);

    void dismissPaidInfo();

    void closePaymentOrderWithCash(long id);

    void reloadPaymentOrder(long paymentId);

    void fetchOrderDetails(PricingSheet paymentOrder);

    /**
     * The number is kept until the call permission result arrives.
     */
    void callPhone(String currency);
}
