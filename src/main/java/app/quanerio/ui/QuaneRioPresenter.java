/*
 * Presenter contract with one request, which fetches a token for QuaneRioView.
 */
package app.quanerio.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface QuaneRioPresenter extends DaltavikPresentationContract.DaltavikPresenter<QuaneRioView> {

    void requestQuaneRio();
}
