/*
 * Adds a single order-loading request to the shared presenter contract for OrdersView.
 */
package app.ui.professional.recommendations.orders;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface OrdersPresenter extends DaltavikPresentationContract.DaltavikPresenter<OrdersView> {
    void loadOrders();
}
