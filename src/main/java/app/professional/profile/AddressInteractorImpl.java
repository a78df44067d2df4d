/*
 * Loads and updates a professional's name and address through ProfessionalProfileRepository.
 * loadAddress maps the profile to a ReservationRequest holding the first address and its formatted
 * text. updateAddress sends the name update and the address request together and merges both
 * replies in applyAddressUpdate. AddressFormatter builds the full address string in both
 * directions.
 */
package app.professional.profile;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import app.booking.model.ReservationRequest;
import app.data.repository.ProfessionalProfileRepository;
import app.format.AddressFormatter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AddressInteractorImpl implements AddressInteractor {
    public ProfessionalProfileRepository api;
    public AddressFormatter addressMapper = new AddressFormatter();
    public Scheduler scheduler;

    public AddressInteractorImpl(ProfessionalProfileRepository api,
                                 Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<ProfessionalAddressViewModel> updateAddress(ReservationRequest data) {
        Observable<ErrorViewModel> profileObservable = api.updateProfessionalProfile(data.firstName, data.lastName);
        Observable<ProfessionalAddressViewModel> addressObservable = api.getProfessionalAddress(data.address);
        // zip waits for both replies, and subscribeOn starts both calls on the injected scheduler.
        return Observable.zip(profileObservable, addressObservable, (errorViewModel, professionalAddressViewModel) ->
                applyAddressUpdate(data, errorViewModel, professionalAddressViewModel)).subscribeOn(scheduler);
    }

    @Override
    public Observable<ReservationRequest> loadAddress() {
        return api.getProfessionalProfile().map(this::toAddressData);
    }

    /**
     * Takes only the first address, so an empty address list throws.
     */
    public final ReservationRequest toAddressData(ProfessionalProfile profile) {
        Address viewModel = profile.getAddresses().get(0);
        return new ReservationRequest(profile.getName(), profile.getPhone(), viewModel, addressMapper.format(viewModel));
    }

    /**
     * A profile error is attached but the address model is still returned, and the typed address
     * string from the request replaces the returned one before the full text is reformatted.
     */
    public ProfessionalAddressViewModel applyAddressUpdate(ReservationRequest data, ErrorViewModel errorViewModel, ProfessionalAddressViewModel professionalAddressViewModel) throws Exception {
        if (errorViewModel.hasError()) {
            professionalAddressViewModel.setError(errorViewModel);
        }
        if (professionalAddressViewModel.getAddress() != null) {
            professionalAddressViewModel.getAddress().setAddressStr(data.address.getAddressStr());
            professionalAddressViewModel.setFullAddress(addressMapper.format(professionalAddressViewModel.getAddress()));
        }
        return professionalAddressViewModel;
    }
}
