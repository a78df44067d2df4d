/*
 * Callbacks the orders presenter uses to show a list or an empty state, an error, a missing
 * connection, and loading start and end.
 */
package app.ui.professional.recommendations.orders;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.RecommendationOrder;

import java.util.List;

public interface OrdersView extends DaltavikPresentationContract.DaltavikView {

    void showOrders(List<RecommendationOrder> orders);

    void showEmptyState();

    void showError();

    void showNoInternet();

    void showLoading();

    void hideLoading();
}
