package app.profile.service;

import app.booking.model.AppointmentConfig;

import io.reactivex.Observable;

import java.util.List;

/**
 * Update and delete find the salon service by the config's updatedAt field, which bookService
 * fills in after adding.
 */
public interface ServiceBookingGateway {

    /**
     * Update the salon service.
     */
    Observable<Boolean> isSalonServiceAvailable(AppointmentConfig config);

    /**
     * Delete the salon service.
     */
    Observable<Boolean> serviceExists(AppointmentConfig config);

    /**
     * Add a salon service and return the config with its salon service id.
     */
    Observable<AppointmentConfig> bookService(AppointmentConfig config);

    /**
     * List the services of a category for the professional profile's salon
     */
    Observable<List<AppointmentConfig>> loadServices(long categoryId);
}
