package app.di.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ProfAppointmentRepository;
import app.appointments.professional.AppointmentsPresenterImpl;

import d.l.a.b_2;

import dagger.internal.Factory;

import f.a.q;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), taking one value from each provider per call.
 */
public final class SyncClientFactory implements Factory<AppointmentsPresenterImpl> {
	/**
	 * Stored only; get() never reads it.
	 */
	public final SyncModule module;

	public final Provider<b_2> eventBusProvider;

	public final Provider<ProfAppointmentRepository> appointmentRepoProvider;

	public final Provider<NetworkConnectionWrapper> checkConnectionProvider;

	public final Provider<q> schedulerProvider;

	public SyncClientFactory(
			SyncModule module,
			Provider<b_2> eventBusProvider,
			Provider<ProfAppointmentRepository> appointmentRepoProvider,
			Provider<NetworkConnectionWrapper> checkConnectionProvider,
			Provider<q> schedulerProvider) {
		this.module = module;
		this.eventBusProvider = eventBusProvider;
		this.appointmentRepoProvider = appointmentRepoProvider;
		this.checkConnectionProvider = checkConnectionProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public AppointmentsPresenterImpl get() {

		// Arguments follow this presenter's constructor order: event bus, repository, connection
		// wrapper, scheduler, and are evaluated left to right.
		AppointmentsPresenterImpl appointmentPresenter =
				new AppointmentsPresenterImpl(eventBusProvider.get(), appointmentRepoProvider.get(), checkConnectionProvider.get(), schedulerProvider.get());
		if (appointmentPresenter == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return appointmentPresenter;
	}
}
