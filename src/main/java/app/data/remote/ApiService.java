package app.data.remote;

import app.data.repository.ProfAppointmentRepository;

/**
 * The professional's appointment tabs on the secured API, under the name the appointment list
 * modules inject; ProfAppointmentRemoteRepository serves it.
 */
public interface ApiService extends ProfAppointmentRepository {
}
