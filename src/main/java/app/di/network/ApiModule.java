package app.di.network;

import app.professional.appointments.presentation.AppointmentsFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class ApiModule {
  // The fragment is accepted but not kept.
  public ApiModule(AppointmentsFragment fragment) {}
}
