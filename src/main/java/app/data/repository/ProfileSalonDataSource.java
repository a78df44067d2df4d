/*
 * Declares salon and booking data operations as RxJava Observables. They cover the user profile,
 * one appointment, and a salon's appointments for a day. They also cover batch submission of
 * bookings returning per-item errors, service and artist catalogues, and salon details. It has the
 * same operations as SalonDataSource plus getUserProfile, with the booking bundle taken from
 * app.booking.model.
 */
package app.data.repository;

import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.booking.model.BookingBundle;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileSalonDataSource {
    Observable<UserProfile> getUserProfile();
    Observable<Appointment> getAppointment(long artistId);
    Observable<List<Appointment>> getDailyAppointments(long salonId, long date);
    /**
     * Submits the bookings of the bundle together and emits the errors reported for them.
     */
    Observable<List<ErrorData>> submitAppointmentBatch(BookingBundle bookingDetails);
    Observable<List<ErrorData>> submitAppointmentBatchErrors(BookingBundle bookingDetails);
    Observable<List<ArtistService>> getArtistsServices(String filter);
    Observable<List<PureService>> getPureServices();
    Observable<Salon> getSalon(long id);
    Observable<List<SalonArtist>> getSalonArtists(long id);
    Observable<SalonInfo> getSalonInfo(long salonId);
    Observable<List<SalonService>> getSalonServices(long salonId);
}
