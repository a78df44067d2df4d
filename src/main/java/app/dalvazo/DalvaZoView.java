package app.dalvazo;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.address.SalonAddress;

import java.util.List;

/**
 * Contract driven by DalvaZoPresenter; showError covers both an empty address list and a
 * failed load.
 */
public interface DalvaZoView extends DaltavikPresentationContract.DaltavikView {

    void navigateToLogin();

    void openBooking(long addressId);

    void showAddressOnMap(SalonAddress openAddress);

    void showProgress();

    void hideProgress();

    void showNoInternet();

    void showError();

    void openDirections(SalonAddress openAddress);

    void showAddressTabs(List<SalonAddress> addresses);

    void showSingleAddress(SalonAddress addresses);

}
