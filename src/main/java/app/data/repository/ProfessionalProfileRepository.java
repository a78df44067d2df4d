/*
 * Declares reading the user and professional profiles, resolving an Address into a
 * ProfessionalAddressViewModel, and updating freelancer addresses or the nickname and description,
 * with updates reported through ErrorViewModel.
 */
package app.data.repository;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import io.reactivex.Observable;

import java.util.List;

public interface ProfessionalProfileRepository {

    Observable<UserProfile> getUserProfile();

    Observable<ProfessionalAddressViewModel> getProfessionalAddress(Address address);

    /**
     * Takes the address view models to save together with a List of Long values for deletable
     * addresses, in one call.
     */
    Observable<ErrorViewModel> updateFreelancerAddresses(List<FreelancerAddressViewModel> viewModels,
                                                  List<Long> deletableAddresses);

    Observable<ProfessionalProfile> getProfessionalProfile();

    Observable<ErrorViewModel> updateProfessionalProfile(String nickName, String description);

}
