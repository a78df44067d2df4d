/*
 * Builds display values for a service from three records. Name and parent id come from the main
 * service, duration and price come from the salon service, and the super service is stored as
 * service.
 */
package app.ui.model.booking;

import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.utils.DateTimeUtils;

import java.util.Locale;

public class ServiceSummary {
    public String name;
    public String durationLabel;
    public String priceLabel;
    public int priceValue;
    public int durationMinutes;
    public long parentId;
    public PureService service;

    /**
     * mainService and salonService are dereferenced and must be non-null; superService is only
     * stored, so it may be null.
     */
    public ServiceSummary(PureService mainService, SalonService salonService, PureService superService) {
        long serviceId = mainService.getId();
        parentId = mainService.getParentId();
        boolean promotional = mainService.hasImage();
        name = mainService.getServiceName();
        durationMinutes = salonService.getDurationValue();
        int processing = salonService.getProcessingValue();
        int price = salonService.getPrice();
        priceValue = price;
        service = superService;
        durationLabel = DateTimeUtils.getFormattedTime(durationMinutes);
        // The price is formatted with the default locale as a dollar sign followed by the whole
        // number, so a price of 45 gives "$45".
        priceLabel = String.format(Locale.getDefault(), "$%d", price);
    }

}
