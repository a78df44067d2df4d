/*
 * Presenter contract for the get-paid screen, bound to GetPaidView.
 */
package app.payments.getpaid;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface GetPaidPresenter extends DaltavikPresentationContract.DaltavikPresenter<GetPaidView> {

    void checkPaymentProfile();
}
