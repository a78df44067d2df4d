/*
 * Maps an OrderService to a ServiceOption using its appointment's service name, artist name and
 * price.
 */
package app.mapping;

import com.daltavik.core.entities.payments.OrderService;

import app.mapper2.ListMapper;
import app.ui.model.booking.ServiceOption;

public class OrderServiceMapper extends ListMapper  {


    @Override
    public Object map(Object object) {

        OrderService data = (OrderService)object;

        ServiceOption t = new ServiceOption();
        t.code = data.getAppointment().getService().getServiceName();
        t.artistName = data.getAppointment().getMasterUser().getFullname();
        // Cents become whole units by truncation, so 1299 gives 12.
        t.price = (int)(data.getPriceEnteredCent() / 100);


        return t;
    }
}
