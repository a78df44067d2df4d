/*
 * Callbacks the orders presenter uses to drive the orders screen: network notice, progress, error,
 * empty state and the loaded list.
 */
package app.ui.recommendations.orders;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.RecommendationOrder;

import java.util.List;

public interface OrdersView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternet();

    void showProgress();

    void hideProgress();

    void showError();

    void showEmpty();

    void showOrders(List<RecommendationOrder> orders);
}
