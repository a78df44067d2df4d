/*
 * Supplies the SessionModule graph with a ProfAppointmentRepository built by wrapping the provided
 * ApiService in ProfAppointmentRepositoryImpl.
 */
package app.di.network.session;

import app.appointments.repository.ProfAppointmentRepository;
import app.appointments.repository.ProfAppointmentRepositoryImpl;
import app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionWrapperFactory implements Factory<ProfAppointmentRepository> {
	public final SessionModule module;

	public final Provider<ApiService> appointmentRepositoryProvider;

	public SessionWrapperFactory(
			SessionModule module, Provider<ApiService> appointmentRepositoryProvider) {
		this.module = module;
		this.appointmentRepositoryProvider = appointmentRepositoryProvider;
	}

	@Override
	public ProfAppointmentRepository get() {

		// The ApiService is resolved only when get() runs, and a new repository object is created
		// for every call rather than being stored in this factory.
		ProfAppointmentRepositoryImpl impl = new ProfAppointmentRepositoryImpl(
				appointmentRepositoryProvider.get());
		if (impl == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return impl;
	}
}
