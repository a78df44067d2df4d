/*
 * Maps a SalonService to a ServiceOption, deriving a readable duration text and a dollar price
 * label.
 */
package app.mapping;

import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.utils.DateTimeUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.ServiceOption;

import java.util.Locale;

public class SalonServiceMapper extends ListMapper<SalonService, ServiceOption>  {

    @Override
    public ServiceOption map(SalonService data) {

        ServiceOption t = new ServiceOption();
        t.id = data.getServiceId();
        t.code = data.getService().getServiceName();
        t.duration = data.getDurationValue();
        t.price = data.getPrice();
        // The formatted duration goes into name, while the raw value stays in duration.
        t.name = DateTimeUtils.getFormattedTime(data.getDurationValue());
        // Locale.ENGLISH keeps ASCII digits, so a price of 45 gives "$45".
        t.description = String.format(Locale.ENGLISH, "$%d", data.getPrice());

        return t;
    }
}
