/*
 * Turns a Service into an AppointmentConfig. Name and ids come from the service, while price,
 * duration and processing come from the salon's own entry for that service when one exists. The
 * salon service list and the duration/processing catalog given to the constructor are read on
 * every call. Without a matching salon entry, duration and processing come from the catalog values
 * whose ids match the service's duration and processing ids, and the price fields and assigned
 * keep their defaults.
 */
package app.mapper;

import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.time.Duration;
import com.daltavik.core.entities.time.DurationProcessing;
import com.daltavik.core.entities.time.Processing;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.AppointmentConfig;
import app.mapper2.ListMapper;

import java.util.List;
import java.util.Locale;

public class BookableServiceMapper extends ListMapper {

    public List<SalonService> salonServices;
    public DurationProcessing durationProcessing;

    public BookableServiceMapper(List<SalonService> salonServices, DurationProcessing durationProcessing) {
        this.salonServices = salonServices;
        this.durationProcessing = durationProcessing;
    }



    @Override
    public Object map(Object object) {
        Service service = (Service) object;
        AppointmentConfig appointmentConfig = new AppointmentConfig();

        appointmentConfig.name = service.getServiceName();
        appointmentConfig.serviceId = service.getServiceID();
        appointmentConfig.parentServiceId = service.getServiceParentID();

        appointmentConfig.zeroPriceAllowed = service.isZeroPriceAllowed();

        // Each salon service whose id differs from this service's id looks up duration and
        // processing in durationProcessing. The first salon service with a matching id
        // overwrites both, sets the price fields and ends the loop. If none matches, the last
        // lookup result remains and assigned stays false.
        for (SalonService salonService : salonServices) {
            if (service.getServiceID() != salonService.getServiceId()) {
                // When several catalog durations share the id, the last one in list order wins,
                // because the inner loop does not break.
                for (Duration duration : durationProcessing.getDurations()) {
                    if (service.getDurationID() == duration.getDurationId()) {
                        appointmentConfig.duration = duration.getValue();
                    }
                }
                for (Processing processing : durationProcessing.getProcessings()) {
                    if (service.getProcessingID() == processing.getProcessingId()) {
                        appointmentConfig.processing = processing.getValue();
                    }
                }
                continue;
            }

            appointmentConfig.salonServiceId = salonService.getSalonServiceId();
            appointmentConfig.price = salonService.getPrice();
            appointmentConfig.duration = salonService.getDurationValue();
            appointmentConfig.processing = salonService.getProcessingValue();

            // For a price of 45 this gives "$45". The %d conversion needs an integral price, or
            // String.format throws IllegalFormatConversionException.
            appointmentConfig.priceText = String.format(Locale.ENGLISH, "$%d", salonService.getPrice());;
            appointmentConfig.durationText = DateTimeUtils.getFormattedTime(salonService.getDurationValue());
            appointmentConfig.assigned = true;
            break;
        }
        // With an empty salonServices list, only name, the ids and zeroPriceAllowed have been set
        // at this point.
        return appointmentConfig;
    }
}
