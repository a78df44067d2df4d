/*
 * Presenter contract for a category's services; loadServices also takes the number of services
 * already added.
 */
package app.professional.salon.services.list;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ServicePresenter extends DaltavikPresentationContract.DaltavikPresenter<ServiceView> {

    void loadServices(long categoryId, int addedCount);
}
