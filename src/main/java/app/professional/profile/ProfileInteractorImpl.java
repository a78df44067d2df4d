/*
 * Loads a professional profile and maps it to AddressGroups, and saves one by running the profile
 * and address updates side by side and returning a single ErrorViewModel. The update runs on the
 * injected scheduler; the load does not apply it.
 */
package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.AddressGroups;
import app.data.repository.ProfessionalProfileRepository;
import app.mapper.ProfessionalProfileMapper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;

public class ProfileInteractorImpl implements ProfileInteractor {
    public ProfessionalProfileRepository api;
    public ProfessionalProfileMapper profileMapper;
    public Scheduler scheduler;

    public ProfileInteractorImpl(ProfessionalProfileRepository api,
                                 Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
        profileMapper = new ProfessionalProfileMapper();
    }

    @Override
    public Observable<AddressGroups> loadProfile() {
        return api.getProfessionalProfile().map(profile -> {
            return profileMapper.map(profile);
        });
    }

    @Override
    public Observable<ErrorViewModel> updateProfile(AddressGroups model) {
        // The model's title and subtitle are sent as the two values of the profile update.
        Observable<ErrorViewModel> profileObservable = api.updateProfessionalProfile(model.title, model.subtitle);
        // A null address id list is sent as an empty list.
        Observable<ErrorViewModel> addressObservable =
                api.updateFreelancerAddresses(model.getAllAddresses(), model.addressIds == null? new ArrayList<>() : model.addressIds);
        // The profile update error wins over the address update result
        return Observable.zip(profileObservable, addressObservable, (first, second) ->
                first.hasError() ? first : second).subscribeOn(scheduler);

    }
}
