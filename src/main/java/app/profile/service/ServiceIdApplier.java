package app.profile.service;

import com.daltavik.core.entities.service.SalonService;

import app.booking.model.AppointmentConfig;

import io.reactivex.functions.Function;

/**
 * Writes the new salon service id into the config's salonServiceId and returns that same config object.
 */
public final class ServiceIdApplier implements Function<SalonService, AppointmentConfig> {
    public final AppointmentConfig config;

    public ServiceIdApplier(AppointmentConfig appointmentConfig) {
        this.config = appointmentConfig;
    }

    @Override // Function
    public final AppointmentConfig apply(SalonService salonService) throws Exception {
        AppointmentConfig appointmentConfig = this.config;
        ServiceBooking.applyServiceId(appointmentConfig, salonService);
        return appointmentConfig;
    }
}
