package app.appointments.gateway;

import app.ui.model.profile.ProfileSearchQuery;
import app.ui.model.profile.ProfileText;
import app.ui.model.profile.RecommendationsData;

import f.a.l_2;

public interface AppointmentGateway {

  /**
   * The cursor selects which page to fetch. The page size comes from the query or options object.
   */
  l_2<RecommendationsData> loadAppointments(ProfileSearchQuery query, String cursor);

  l_2<RecommendationsData> loadAppointmentsByClient(ProfileText clientId, String cursor);
}
