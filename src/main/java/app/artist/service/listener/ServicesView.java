/*
 * Screen operations the services presenter calls: loading and error indicators, a connectivity
 * notice, a newly added slot, and the loaded list with its form contract.
 */
package app.artist.service.listener;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.artist.service.ProfileFormContract;
import app.booking.model.ServiceSlot;

import java.util.List;

public interface ServicesView extends DaltavikPresentationContract.DaltavikView {
    void hideLoading();

    void showAddedService(ServiceSlot serviceSlot);

    void showError();

    void showLoading();

    void showNoConnection();

    void showServices(List<ServiceSlot> list, ProfileFormContract profileFormContract);
}
