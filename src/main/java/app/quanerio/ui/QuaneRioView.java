/*
 * View callbacks for showing a fetched token, the loading state, network loss and errors.
 */
package app.quanerio.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface QuaneRioView extends DaltavikPresentationContract.DaltavikView {

    void showToken(String token);

    void showError();

    void showLoading();

    void hideLoading();

    void showNoNetwork();

}
