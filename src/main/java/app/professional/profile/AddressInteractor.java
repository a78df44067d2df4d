package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import app.booking.model.ReservationRequest;

import f.a.l_2;

/**
 * Edits and loads the professional's first address.
 */
public interface AddressInteractor {
    l_2<ProfessionalAddressViewModel> updateAddress(ReservationRequest data);
    l_2<ReservationRequest> loadAddress();
}
