/*
 * Callbacks PromoPresenterImpl drives: refreshing the list after filter changes, the filter-active
 * indicator, showing a salon, and the loading and offline states.
 */
package app.promo.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoView extends DaltavikPresentationContract.DaltavikView {
    void refreshSalonList();
    void showFilterActive();
    void hideFilterActive();
    void showSalon(SalonSelection salonSelection);
    void showLoading();
    void showNoNetwork();
    void hideLoading();
}
