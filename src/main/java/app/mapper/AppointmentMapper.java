/*
 * Builds a BookingDetails from one Appointment and combines it with the current values of the
 * three public fields set in the constructor. Those fields are assigned by reference, so every
 * result mapped in the meantime points at the same progress state and lists. The remaining fields
 * take the appointment's ids, its start timestamp, a service processing value and an interval
 * length converted from seconds to whole minutes, a formatted start in the address's time zone,
 * and image data when an image is present.
 */
package app.mapper;

import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.UrlUtils;

import app.booking.model.BookingDetails;
import app.booking.model.ProgressState;
import app.booking.model.ServiceGroup;
import app.mapper2.ListMapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppointmentMapper extends ListMapper {

    public ProgressState progressState;
    public List<AddressViewModel> addressViewModels;
    public List<ServiceGroup> serviceGroups;

    public AppointmentMapper(ProgressState progressState, List<AddressViewModel> addressViewModels, List<ServiceGroup> serviceGroups) {
        this.progressState = progressState;
        this.addressViewModels = addressViewModels;
        this.serviceGroups = serviceGroups;
    }

    @Override
    public Object map(Object object) {
        Appointment appointment = (Appointment) object;
        BookingDetails bookingDetails = new BookingDetails();

        bookingDetails.progress = progressState;
        bookingDetails.addresses = addressViewModels;
        bookingDetails.services = serviceGroups;

        bookingDetails.createdAt = appointment.getId();
        bookingDetails.updatedAt = appointment.getMasterUserId();
        bookingDetails.startTime = appointment.getAddress().getId();
        bookingDetails.endTime = appointment.getService().getParentId();
        bookingDetails.deadline = appointment.getService().getId();
        bookingDetails.expiresAt = appointment.getStartTimestamp();
        // TimeUnit.SECONDS.toMinutes truncates, so 5430 seconds gives 90 and 5399 seconds gives
        // 89.
        bookingDetails.rating = (int) TimeUnit.SECONDS.toMinutes(appointment.getService().getProcessingValue());
        bookingDetails.status = (int) TimeUnit.SECONDS.toMinutes(appointment.getProcInterval().getEnd() - appointment.getProcInterval().getStart());
        bookingDetails.note = DateTimeUtils.formatTimestampToDateTime(appointment.getStartTimestamp(), appointment.getAddress().getTimezone());

        // The image fields are set only when an image exists, and tip additionally needs gallery
        // data. Otherwise they keep their defaults.
        Image image = appointment.getImage();
        if (image != null) {
            bookingDetails.price = image.getId();
            bookingDetails.couponCode = UrlUtils.buildLargeImageUrl(image.getUrl());
            SalonGalleryData galleryData = appointment.getGalleryItem();
            if (galleryData != null) {
                bookingDetails.tip = galleryData.getId();
            }
        }
        return bookingDetails;
    }
}
