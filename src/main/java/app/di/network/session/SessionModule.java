package app.di.network.session;

import app.professional.appointments.presenter.AppointmentHistoryFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class SessionModule {
	// The fragment is accepted but not kept.
	public SessionModule(AppointmentHistoryFragment fragment) {}
}
