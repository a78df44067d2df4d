/*
 * Presenter contract for the recommendations screen; loadRecommendations is called on start and
 * from the no-internet retry.
 */
package app.ui.professional.recommendations2;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RecommendationsPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationsView> {
    void loadRecommendations();
}
