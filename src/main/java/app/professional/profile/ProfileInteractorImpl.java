package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.AddressGroups;
import app.data.repository.ProfessionalProfileRepository;
import app.mapper.ProfessionalProfileMapper;

import f.a.l_2;
import f.a.q;

import java.util.ArrayList;

/**
 * Saves profile text and address list as two requests whose results are merged into one error
 * model.
 */
public class ProfileInteractorImpl implements ProfileInteractor {
    public ProfessionalProfileRepository api;
    public ProfessionalProfileMapper profileMapper;
    public q scheduler;

    public ProfileInteractorImpl(ProfessionalProfileRepository api,
                                 q scheduler) {
        this.api = api;
        this.scheduler = scheduler;
        // Built here rather than injected, so every instance maps profiles the same way.
        profileMapper = new ProfessionalProfileMapper();
    }

    @Override
    public l_2<AddressGroups> loadProfile() {
        return api.getProfessionalProfile().m(profile -> {
            return profileMapper.map(profile);
        });
    }

    @Override
    public l_2<ErrorViewModel> updateProfile(AddressGroups model) {
        // Both requests are built on every call, even when only one part changed.
        l_2<ErrorViewModel> profileObservable = api.updateProfessionalProfile(model.title, model.subtitle);
        // A null addressIds list is sent as an empty list, never as null.
        l_2<ErrorViewModel> addressObservable =
                api.updateFreelancerAddresses(model.getAllAddresses(), model.addressIds == null? new ArrayList<>() : model.addressIds);
        // The profile update error wins over the address update result
        return l_2.x(profileObservable, addressObservable, (first, second) ->
                first.hasError() ? first : second).r(scheduler);

    }
}
