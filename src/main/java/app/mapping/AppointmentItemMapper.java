/*
 * Flattens one Appointment into an AppointmentListItem row, copying ids and names from its nested
 * salon, master user, service, client and address objects.
 */
package app.mapping;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.AppointmentListItem;

public class AppointmentItemMapper extends ListMapper  {

    @Override
    public Object map(Object object) {

        // Every nested getter used below (address, salon, master user, service, client) must
        // return non-null, or mapping throws NullPointerException.
        Appointment data = (Appointment)object;

        AppointmentListItem t = new AppointmentListItem();
        t.id = data.getId();
        // Times are shown in the appointment address's timezone.
        t.time = DateTimeUtils.formatDateTime(data.getStartTime(), data.getAddress().getTimezone());
        t.salonId = data.getSalon().getId();
        t.salonName = data.getSalon().getName();
        t.masterUserId = data.getMasterUserId();
        t.masterUserName = data.getMasterUser().getFullname();
        t.serviceName = data.getService().getServiceName();
        t.status = data.getStatus();
        data.getPaymentStatus();
        t.paymentType = data.getPaymentType();
        t.clientId = data.getClient().getId();
        data.getStartTime();
        t.addressId = data.getAddress().getId();
        t.serviceId = data.getService().getId();

        // The image fields are set only when an image exists. Otherwise hasImage keeps its default
        // and imageId and imageUrl stay unset.
        if (data.getImage() != null) {
            t.hasImage = true;
            t.imageId = data.getImage().getId();
            t.imageUrl = UrlUtils.buildLargeImageUrl(data.getImage().getUrl());
        }

        return t;
    }
}
