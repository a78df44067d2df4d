package app.ui.mapper;

import android.text.TextUtils;

import com.daltavik.core.entities.address.Address;

import app.booking.summary.Summary;
import app.mapper2.ListMapper;

/**
 * Turns the city-or-zip hints of the address search into the where filter's suggestion rows:
 * title is the value the search sends as cityZip (the city, or the zip for a hint without one),
 * name and description the shown text, e.g. "Miami, FL 33101".
 */
public class AddressFormMapper extends ListMapper<Address, Summary> {

    @Override
    public Summary map(Address address) {
        StringBuilder name = new StringBuilder();
        append(name, address.getCity(), "");
        append(name, address.getState(), ", ");
        append(name, address.getZip(), " ");

        Summary summary = new Summary();
        summary.title = TextUtils.isEmpty(address.getCity()) ? address.getZip() : address.getCity();
        summary.name = name.toString();
        summary.description = summary.name;
        return summary;
    }

    public final void append(StringBuilder name, String part, String separator) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (name.length() > 0) {
            name.append(separator);
        }
        name.append(part);
    }
}
