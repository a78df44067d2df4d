/*
 * Display operations for the artist services screen: show ServiceSlot rows, toggle progress, and
 * report a failed load or no connection.
 */
package app.mobile.core.ui.professional.profile.artist.services;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ServiceSlot;

import java.util.List;

public interface ArtistServicesView extends DaltavikPresentationContract.DaltavikView {

    void showServices(List<ServiceSlot> servicesList);

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();
}
