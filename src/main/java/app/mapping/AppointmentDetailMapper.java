/*
 * Turns one Appointment into a BookingDetails for a detail screen. It combines values read from
 * the appointment with a status object, an address list and service groups that are fixed when the
 * mapper is built. The same three shared objects are attached by reference to every result, so one
 * instance suits one screen's context. Image fields are filled only when an image exists, and the
 * gallery id only when both the image and a gallery item exist.
 */
package app.mapping;

import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.BookingStatusInfo;
import app.ui.model.booking.ArtistServiceGroups;

import java.util.List;

public class AppointmentDetailMapper extends ListMapper  {

    public BookingStatusInfo salon;
    public List<ArtistServiceGroups> services;
    public List<AddressViewModel> addresses;

    public AppointmentDetailMapper(BookingStatusInfo salon,
                                   List<AddressViewModel> addresses,
                                   List<ArtistServiceGroups> services) {
        this.salon = salon;
        this.addresses = addresses;
        this.services = services;
    }

    @Override
    public Object map(Object object) {

        // The cast throws ClassCastException for anything but an Appointment. getAddress() and
        // getService() must be non-null, or the reads below throw.
        Appointment data = (Appointment)object;

        BookingDetails t = new BookingDetails();
        t.status = salon;
        t.addresses = addresses;
        t.categories = services;
        t.bookingId = data.getId();
        t.salonId = data.getMasterUserId();
        t.staffId = data.getAddress().getId();
        t.clientId = data.getService().getParentId();
        t.startTime = data.getService().getId();
        t.createdAt = data.getStartTime();
        // The start time is formatted in the address's own timezone, not the device's.
        t.note = DateTimeUtils.formatDateTime(data.getStartTime(), data.getAddress().getTimezone());

        Image image = data.getImage();
        // Without an image, paid, price, currency and discount keep the BookingDetails defaults.
        if (image != null) {
            t.paid = true;
            t.price = image.getId();
            t.currency = UrlUtils.buildLargeImageUrl(image.getUrl());

            SalonGalleryData galleryItem = data.getGalleryItem();
            if (galleryItem != null) {
                t.discount = galleryItem.getId();
            }
        }

        return t;
    }
}
