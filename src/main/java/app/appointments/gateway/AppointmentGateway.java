/*
 * Declares two queries that each take a form or profile text plus a cursor and return an
 * Observable of RecommendationsData.
 */
package app.appointments.gateway;

import app.ui.model.profile.SignUpForm;
import app.ui.model.profile.ProfileText;
import app.ui.model.profile.RecommendationsData;

import io.reactivex.Observable;

public interface AppointmentGateway {

  Observable<RecommendationsData> loadAppointments(SignUpForm query, String cursor);

  Observable<RecommendationsData> loadAppointmentsByClient(ProfileText clientId, String cursor);
}
