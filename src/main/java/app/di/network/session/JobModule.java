package app.di.network.session;

import app.client.appointments2.ClientAppointmentsFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class JobModule {
	// The fragment is accepted but not kept.
	public JobModule(ClientAppointmentsFragment fragment) {}
}
