package app.di.network.session;

import app.professional.appointments.view.AppointmentsFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class TaskModule {
	// The fragment is accepted but not kept.
	public TaskModule(AppointmentsFragment fragment) {}
}
