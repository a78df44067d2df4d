/*
 * Maps a PaymentOrder to a PendingAppointment. The appointment id comes from the first ordered
 * service, and all service names are joined into one text.
 */
package app.mapping;

import com.daltavik.core.entities.payments.OrderService;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.utils.DateTimeUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.PendingAppointment;

import java.text.ParseException;
import java.util.List;

public class PaymentOrderDetailsMapper extends ListMapper  {

    @Override
    public Object map(Object object) {

        PaymentOrder data = (PaymentOrder)object;

        PendingAppointment t = new PendingAppointment();
        t.id = data.getId();
        // The order must hold at least one service, or get(0) throws.
        t.appointmentId = data.getServices().get(0).getAppointment().getId();
        data.getSalonClient().getId();
        data.getServices().get(0).getAppointment().getStartTime();

        t.salonName = data.getSalon().getName();

        List<OrderService> services = data.getServices();
        StringBuilder sb = new StringBuilder();
        // ", " goes between names but not after the last, so services A, B and C give "A, B, C".
        for (int i = 0; i < services.size(); i++){
            OrderService service = services.get(i);
            sb.append(service.getAppointment().getService().getServiceName());
            if (i != services.size() - 1) {
                sb.append(", ");
            }
        }
        t.serviceNames = sb.toString();

        // A ParseException leaves both date and daysLeft unset. Because formatDate runs first, a
        // failure there also skips daysLeft.
        try {
            t.date = DateTimeUtils.formatDate(data.getDate());
            t.daysLeft = DateTimeUtils.daysLeft(data.getDate());
        } catch (ParseException e) {
        }

        return t;
    }
}
