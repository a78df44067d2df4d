package app.profile.service;

import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import app.mapper.BookableServiceMapper;
import app.data.repository.ServiceRepository;
import app.booking.model.AppointmentConfig;
import app.mapper2.ListMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ServiceBooking implements ServiceBookingGateway {

    public ServiceRepository api;

    public ServiceBooking(ServiceRepository api) {
        this.api = api;
    }

    /**
     * Load the salon services, the service tree and the duration processing,
     * then map the services of the given category.
     */
    @Override
    public Observable<List<AppointmentConfig>> loadServices(long categoryId) {
        // The salon's services and duration processing feed the mapper; the service tree only
        // selects the category.
        return this.api.getProfessionalProfile()
                .flatMap(profile -> Observable.zip(
                        this.api.getSalonServices(profile.getSalonId()),
                        this.api.getServiceTree(),
                        this.api.getDurationProcessing(),
                        (serviceList, allServices, durationProcessingList) -> {
                            ListMapper<Service, AppointmentConfig> mapper = new BookableServiceMapper(serviceList, durationProcessingList);

                            // Use this mapper to build a bookable service listing by categories
                            List<AppointmentConfig> services = new ArrayList<>();
                            for (ServiceCategory cat : allServices.getServiceCategories()) {
                                // If several categories share the id, the last one wins; if none
                                // matches, the result is an empty list.
                                if (cat.getCategoryID() == categoryId) {
                                    List<Service> service = cat.getServices();
                                    services = mapper.mapList(service);
                                }
                            }
                            return services;
                        }), false, Integer.MAX_VALUE);
    }

    /**
     * Book the service by calling API to add salon service.
     * @param booking to book
     * @return applied AppointmentConfig
     */
    @Override
    public Observable<AppointmentConfig> bookService(AppointmentConfig booking) {
        // After adding, the returned salon service id is written into booking.salonServiceId, which
        // update and delete rely on.
        return this.api.addSalonService(booking.serviceId, booking.price, booking.duration, booking.processing)
                .map(new ServiceIdApplier(booking));
    }

    /**
     * Changes the given booking in place; the returned object is that same booking.
     */
    public static AppointmentConfig applyServiceId(AppointmentConfig booking, SalonService service) throws Exception {
        booking.salonServiceId = service.getSalonServiceId();
        return booking;
    }

    @Override
    public Observable<Boolean> serviceExists(AppointmentConfig booking) {
        // True for any non-null response from the delete call.
        return this.api.deleteSalonService(booking.salonServiceId)
                .map(resp -> resp != null);
    }

    @Override
    public Observable<Boolean> isSalonServiceAvailable(AppointmentConfig booking) {
        // Sends the booking's price, duration and processing under its salon service id.
        return this.api.updateSalonService(booking.salonServiceId, booking.price, booking.duration, booking.processing)
                .map(response -> response != null);
    }
}
