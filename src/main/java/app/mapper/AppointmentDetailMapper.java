/*
 * Turns one Appointment into an AppointmentItem for display. It formats the start in the address's
 * time zone, copies names, ids, status and payment values, and works out whether the appointment
 * still lies ahead. For that check, the current time is read in the address's zone and shifted by
 * that zone's UTC offset before it is compared with the start timestamp. The address's timezone
 * string must therefore be a valid zone id, or ZoneId.of throws.
 */
package app.mapper;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.AppointmentItem;
import app.mapper2.ListMapper;

import java.text.ParseException;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class AppointmentDetailMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        // The raw ListMapper signature takes Object, so any argument that is not an Appointment
        // fails here with ClassCastException.
        Appointment appointment = (Appointment) object;
        ZonedDateTime zdt = ZonedDateTime.now(org.threeten.bp.ZoneId.of(appointment.getAddress().getTimezone()));
        DaltavikDateTime now = DaltavikDateTime.fromZonedDateTime(zdt);
        // current time in the address's zone, shifted by its UTC offset
        long time = now.toSeconds() + ZoneOffset.from(now.getZonedDateTime()).getTotalSeconds();
        AppointmentItem appointmentItem = new AppointmentItem();
        appointmentItem.id = appointment.getId();
        appointmentItem.appointmentId = appointment.getId();


        appointmentItem.date = DateTimeUtils.formatDateTime(appointment.getStartTime(), appointment.getAddress().getTimezone());
        DateTimeUtils.formatTimeStampToDate(appointment.getStartTime(), appointment.getAddress().getTimezone());
        appointmentItem.salonName = appointment.getSalon().getName();
        appointmentItem.name = appointment.getClient().getFullName();
        appointmentItem.artist = appointment.getMasterUser().getFullname();
        appointmentItem.services = appointment.getService().getServiceName();
        appointmentItem.status = appointment.getStatus();
        appointmentItem.paymentStatus = appointment.getPaymentStatus();
        appointmentItem.hasGallery = appointment.getImage() != null;
        appointmentItem.paymentType = appointment.getPaymentType();

        appointmentItem.masterUserId = appointment.getMasterUserId();
        appointmentItem.addressId = appointment.getAddress().getId();
        appointmentItem.serviceId = appointment.getService().getId();
        appointment.getStartTime();
        // For an address at UTC-5 the offset is -18000, so time is 18000 below now.toSeconds().
        // isBooked is true only if the start timestamp is above that value and status is 0.
        appointmentItem.isBooked = appointment.getStartTimestamp() > time && appointment.getStatus() == 0;

        appointmentItem.professional = appointment.getClient();

        appointmentItem.confirmed = appointment.isConfirmed();
        appointmentItem.confirmationIssued = appointment.isConfirmationIssued();

        // A ParseException leaves daysLeft at its default, and the item is still returned.
        try {
            appointmentItem.daysLeft = DateTimeUtils.daysLeft(appointment.getLocalDate());
        } catch (ParseException e) {
        }

        return appointmentItem;
    }
}
