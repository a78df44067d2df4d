package app.profile.service;

import app.booking.model.AppointmentConfig;

import f.a.l_2;

import java.util.List;

/**
 * Update and delete find the salon service by the config's updatedAt field, which bookService
 * fills in after adding.
 */
public interface ServiceBookingGateway {

    /**
     * Update the salon service.
     */
    l_2<Boolean> isSalonServiceAvailable(AppointmentConfig config);

    /**
     * Delete the salon service.
     */
    l_2<Boolean> serviceExists(AppointmentConfig config);

    /**
     * Add a salon service and return the config with its salon service id.
     */
    l_2<AppointmentConfig> bookService(AppointmentConfig config);

    /**
     * List the services of a category for the professional profile's salon
     */
    l_2<List<AppointmentConfig>> loadServices(long categoryId);
}
