/*
 * Maps an UnseenAppointment to a ContactInfo. The id comes from the unseen record, and the start
 * time and the client, service and artist names come from its wrapped Appointment.
 */
package app.mapper;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.ContactInfo;
import app.mapper2.ListMapper;

public class UnseenAppointmentMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        UnseenAppointment unseenAppointment = (UnseenAppointment) object;
        ContactInfo contactInfo = new ContactInfo();

        Appointment appointment = unseenAppointment.getAppointment();
        contactInfo.id = unseenAppointment.getId();
        contactInfo.startTime = appointment.getStartTime();


        // The date is formatted in the appointment address's time zone, while startTime keeps the
        // unformatted value.
        contactInfo.date = DateTimeUtils.formatDateTime(appointment.getStartTime(), appointment.getAddress().getTimezone());
        contactInfo.clientName = appointment.getClient().getFullName();
        contactInfo.serviceName = appointment.getService().getServiceName();
        contactInfo.artistName = appointment.getMasterUser().getFullname();
        return contactInfo;
    }
}
