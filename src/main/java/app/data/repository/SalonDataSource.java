/*
 * Declares the salon data operations implemented by SalonRepositoryImpl as RxJava Observables.
 * They cover appointment lookups, batched booking submission that yields per-booking errors, and
 * reads of services, artists and salon details.
 */
package app.data.repository;

import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.ui.model.booking.BookingBundle;

import io.reactivex.Observable;

import java.util.List;

public interface SalonDataSource {
    Observable<Appointment> getAppointment(long artistId);
    Observable<List<Appointment>> getDailyAppointments(long salonId, long date);
    /**
     * In SalonRepositoryImpl an empty list means the batch succeeded; otherwise each ErrorData
     * carries the index of its failed sub-request.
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
