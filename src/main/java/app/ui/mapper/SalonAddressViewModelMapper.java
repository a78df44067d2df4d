package app.ui.mapper;

import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;

import app.format.SalonAddressFormatter;
import app.mapper2.ListMapper;

/**
 * A salon info address as a selectable row: its id and the SalonAddressFormatter text.
 */
public class SalonAddressViewModelMapper extends ListMapper<SalonAddress, AddressViewModel> {

    public SalonAddressFormatter formatter = new SalonAddressFormatter();

    @Override
    public AddressViewModel map(SalonAddress address) {
        return new AddressViewModel(address.getId(), formatter.convert(address));
    }
}
