/*
 * Presenter contract that loads services, keyed by two long values, into a ServicesView.
 */
package app.artist.service.listener;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ServicesPresenter extends DaltavikPresentationContract.DaltavikPresenter<ServicesView> {
    void loadServices(long j, long j2);
}
