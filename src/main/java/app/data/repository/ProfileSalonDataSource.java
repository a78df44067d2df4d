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

import f.a.l_2;

import java.util.List;

/**
 * Mirrors SalonDataSource and adds getUserProfile. It takes BookingBundle from app.booking.model
 * rather than app.ui.model.booking, so the two interfaces are not interchangeable.
 */
public interface ProfileSalonDataSource {
    l_2<UserProfile> getUserProfile();
    l_2<Appointment> getAppointment(long artistId);
    l_2<List<Appointment>> getDailyAppointments(long salonId, long date);
    l_2<List<ErrorData>> submitAppointmentBatch(BookingBundle bookingDetails);
    l_2<List<ErrorData>> submitAppointmentBatchErrors(BookingBundle bookingDetails);
    l_2<List<ArtistService>> getArtistsServices(String filter);
    l_2<List<PureService>> getPureServices();
    l_2<Salon> getSalon(long id);
    l_2<List<SalonArtist>> getSalonArtists(long id);
    l_2<SalonInfo> getSalonInfo(long salonId);
    l_2<List<SalonService>> getSalonServices(long salonId);
}
