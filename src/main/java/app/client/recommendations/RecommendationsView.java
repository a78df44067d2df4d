/*
 * Callbacks that a recommendations presenter drives: progress, connectivity and generic errors,
 * and either a recommendation list or an empty state.
 */
package app.client.recommendations;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Recommendation;

import java.util.List;

public interface RecommendationsView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetError();

    void showProgress();

    void hideProgress();

    void showError();

    void showRecommendations(List<Recommendation> recommendations);

    void showEmptyState();

}
