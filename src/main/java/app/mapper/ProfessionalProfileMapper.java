/*
 * Splits a ProfessionalProfile's addresses into two lists of FreelancerAddressViewModel: salon
 * addresses go to primary and on-location addresses go to secondary. The profile's name and phone
 * become title and subtitle. Each list has its own 1-based counter that is passed to the view
 * model, so numbering restarts for each group.
 */
package app.mapper;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;

import app.booking.model.AddressGroups;
import app.format.AddressFormatter;
import app.mapper2.ListMapper;

import java.util.ArrayList;

public class ProfessionalProfileMapper extends ListMapper<ProfessionalProfile, AddressGroups> {

    public AddressFormatter addressFormatter = new AddressFormatter();

    @Override
    public AddressGroups map(ProfessionalProfile professionalProfile) {
        AddressGroups addressGroups = new AddressGroups();
        addressGroups.title = professionalProfile.getName();
        addressGroups.subtitle = professionalProfile.getPhone();

        ArrayList<FreelancerAddressViewModel> salonAddressViewModels = new ArrayList<>();
        ArrayList<FreelancerAddressViewModel> onLocationAddressViewModels = new ArrayList<>();

        // For addresses in the order salon, on-location, salon, the counters pass 1, 1 and 2. The
        // pre-increment makes the first value 1 rather than 0.
        int adrCounter1 = 0, adrCounter2 = 0;
        for (Address address : professionalProfile.getAddresses()) {
            String text;
            if (address.isOnLocation()) {
                text = addressFormatter.format(address);
                onLocationAddressViewModels.add(FreelancerAddressViewModel.addressViewModel(address, text, ++adrCounter2));
            } else {
                text = addressFormatter.format(address);
                salonAddressViewModels.add(FreelancerAddressViewModel.addressViewModel(address, text, ++adrCounter1));
            }
        }

        // With no addresses, both groups are empty lists rather than null.
        addressGroups.primary = salonAddressViewModels;
        addressGroups.secondary = onLocationAddressViewModels;

        return addressGroups;
    }
}
