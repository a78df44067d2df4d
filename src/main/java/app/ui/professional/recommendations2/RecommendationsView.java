/*
 * Callbacks the recommendations presenter uses to drive the list screen: loading indicator, list
 * or empty state, generic error and offline prompt.
 */
package app.ui.professional.recommendations2;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Recommendation;

import java.util.List;

public interface RecommendationsView extends DaltavikPresentationContract.DaltavikView {
    void showRecommendations(List<Recommendation> recommendations);
    void showNoInternet();
    void showProgress();
    void hideProgress();
    void showError();
    void showEmptyState();
}
