/*
 * UI callbacks the recommendations presenter drives: offline notice, progress shown and hidden,
 * add failure, and success.
 */
package app.recommendations.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RecommendationsView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void showAddError();

    void onProductsAdded();
}
