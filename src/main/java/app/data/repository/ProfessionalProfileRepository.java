package app.data.repository;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import f.a.l_2;

import java.util.List;

/**
 * updateFreelancerAddresses takes the addresses to save plus the ids in deletableAddresses. Both
 * update methods report failures through an ErrorViewModel.
 */
public interface ProfessionalProfileRepository {

    l_2<UserProfile> getUserProfile();

    l_2<ProfessionalAddressViewModel> getProfessionalAddress(Address address);

    l_2<ErrorViewModel> updateFreelancerAddresses(List<FreelancerAddressViewModel> viewModels,
                                                  List<Long> deletableAddresses);

    l_2<ProfessionalProfile> getProfessionalProfile();

    l_2<ErrorViewModel> updateProfessionalProfile(String nickName, String description);

}
