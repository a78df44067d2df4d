package app.ui.mapper;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;

import app.format.AddressFormatter;
import app.mapper2.ListMapper;

/**
 * A salon's address as a selectable row: its id and the AddressFormatter text. An address without
 * an id gets 0.
 */
public class AddressViewModelMapper extends ListMapper<Address, AddressViewModel> {

    public AddressFormatter formatter = new AddressFormatter();

    @Override
    public AddressViewModel map(Address address) {
        long id = address.getAddressID() == null ? 0 : address.getAddressID();
        return new AddressViewModel(id, formatter.convert(address));
    }
}
