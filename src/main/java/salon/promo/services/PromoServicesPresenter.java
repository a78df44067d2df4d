/*
 * Presenter contract for the promo services screen, whose one operation loads the given salon's
 * services into the attached PromoServicesView.
 */
package salon.promo.services;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoServicesPresenter extends
        DaltavikPresentationContract.DaltavikPresenter<PromoServicesView> {
    void loadServices(long salonId);
}
