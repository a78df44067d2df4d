/*
 * Callbacks the payment presenter uses to drive its screen: connectivity and failure messages, a
 * progress indicator, order confirmation and the loaded payment summary.
 */
package recommendation.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.SalonDetails;

public interface RecommendationPaymentView extends DaltavikPresentationContract.DaltavikView {
    void showNoInternet();

    void showProgress();

    void hideProgress();

    void showSomethingWrong();

    void showOrderConfirmed();

    void showPaymentSummary(SalonDetails billingSummary);
}
