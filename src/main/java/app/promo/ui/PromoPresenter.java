/*
 * Presenter contract for the promo screen, whose single call resolves and shows a selected salon.
 */
package app.promo.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void loadSalon(SalonSelection salonSelection);
}
