package app.appointments.gateway;

import app.data.repository.AuthRepository;
import app.ui.model.profile.ProfileSearchQuery;
import app.ui.model.profile.ProfileText;
import app.ui.model.profile.RecommendationsData;

import io.reactivex.Observable;

/**
 * Unpacks query objects into the flat argument lists that AuthRepository expects, and adds no
 * logic of its own.
 */
public class AppointmentGatewayImpl implements AppointmentGateway {
  public AuthRepository api;

  public AppointmentGatewayImpl(AuthRepository api) {
    this.api = api;
  }

  @Override
  public Observable<RecommendationsData> loadAppointments(ProfileSearchQuery options, String cursor) {
    // Arguments are positional, so keep this order in step with fetchAppointments. Swapping two
    // values of the same type would still compile.
    return api.fetchAppointments(
        options.searchText,
        options.categoryId,
        options.serviceId,
        options.latitude,
        options.longitude,
        options.radius,
        options.sortBy,
        options.minPrice,
        options.maxPrice,
        options.onlyAvailable,
        cursor,
        options.pageSize);
  }

  @Override
  public Observable<RecommendationsData> loadAppointmentsByClient(
      ProfileText options, String cursor) {
    // The same positional rule applies to fetchClientAppointments, where the cursor sits between
    // type and pageSize.
    return api.fetchClientAppointments(
        options.text,
        options.latitude,
        options.longitude,
        options.radius,
        options.type,
        cursor,
        options.pageSize);
  }
}
