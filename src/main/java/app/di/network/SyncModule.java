package app.di.network;

import app.appointments.professional.AppointmentsFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class SyncModule {
	// The fragment is accepted but not kept.
	public SyncModule(AppointmentsFragment fragment) {}
}
