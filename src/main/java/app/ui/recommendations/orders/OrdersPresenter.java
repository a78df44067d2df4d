/*
 * Presenter contract for the orders list, with a single load action.
 */
package app.ui.recommendations.orders;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface OrdersPresenter extends DaltavikPresentationContract.DaltavikPresenter<OrdersView> {

    void loadOrders();
}
