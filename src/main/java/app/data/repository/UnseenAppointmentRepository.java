/*
 * Declares reading unseen appointments and removing them one at a time by id or all at once, each
 * as an Observable.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import io.reactivex.Observable;

import java.util.List;

public interface UnseenAppointmentRepository {

    Observable<List<UnseenAppointment>> getUnseenAppointments();

    Observable<EmptyResponse> removeUnseenAppointment(long appId);

    Observable<EmptyResponse> removeUnseenAppointments();
}
