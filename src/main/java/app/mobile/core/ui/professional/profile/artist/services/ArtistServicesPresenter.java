/*
 * Presenter contract for the artist services screen, with loadServices as its entry point.
 */
package app.mobile.core.ui.professional.profile.artist.services;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ArtistServicesPresenter extends DaltavikPresentationContract.DaltavikPresenter<ArtistServicesView> {

    void loadServices();
}
