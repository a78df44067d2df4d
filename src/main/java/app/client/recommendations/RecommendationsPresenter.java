/*
 * Contract for a presenter that loads the client's recommendations into a RecommendationsView.
 */
package app.client.recommendations;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RecommendationsPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationsView> {

    void loadRecommendations();

}
