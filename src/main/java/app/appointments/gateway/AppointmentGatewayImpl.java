package app.appointments.gateway;

import app.data.repository.AuthRepository;
import app.ui.model.profile.SignUpForm;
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
  public Observable<RecommendationsData> loadAppointments(SignUpForm options, String cursor) {
    // Arguments are positional, in the order of the pro sign-up form fields (username, password,
    // salon, names, zip, phone, street, suite, user type, Facebook id, referral code).
    return api.signUpPro(
        options.email,
        options.password,
        options.salonName,
        options.firstName,
        options.lastName,
        options.zip,
        options.phone,
        options.address,
        options.suite,
        options.userType,
        cursor,
        options.referralCode);
  }

  @Override
  public Observable<RecommendationsData> loadAppointmentsByClient(
      ProfileText options, String cursor) {
    // The same positional rule applies to the client form (username, names, phone, password,
    // Facebook id, referral code): title, bio, location, website, subtitle, cursor, phone.
    return api.signUpClient(
        options.title,
        options.bio,
        options.location,
        options.website,
        options.subtitle,
        cursor,
        options.phone);
  }
}
