/*
 * Actions from the pending list: a first-page refresh, an offset-based loadMore, a reload up to an
 * offset, and payment order creation.
 */
package app.professional.paymentorders.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PaymentOrdersPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void refresh();

    void createPaymentOrder();

    void loadMore(int currentLoadedOffset);

    void reloadToOffset(int currentLoadedOffset);
}
