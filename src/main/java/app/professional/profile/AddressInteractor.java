/*
 * Contract for loading a professional's address as a ReservationRequest and saving name and
 * address changes.
 */
package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import app.booking.model.ReservationRequest;

import io.reactivex.Observable;

public interface AddressInteractor {
    Observable<ProfessionalAddressViewModel> updateAddress(ReservationRequest data);
    Observable<ReservationRequest> loadAddress();
}
