/*
 * Produces PaymentOrdersPresenter instances for the TaskModule graph. Providers for a
 * ProfAppointmentRepository, an event bus, a NetworkConnectionWrapper and a Scheduler are captured
 * at construction. Each get() resolves all of them and builds a fresh presenter.
 */
package app.di.network.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ProfAppointmentRepository;
import app.professional.appointments.view.PaymentOrdersPresenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TaskClientFactory implements Factory<PaymentOrdersPresenter> {
	public final TaskModule module;

	public final Provider<ProfAppointmentRepository> appointmentRepoProvider;

	public final Provider<Bus> eventBusProvider;

	public final Provider<NetworkConnectionWrapper> checkConnectionProvider;

	public final Provider<Scheduler> schedulerProvider;

	public TaskClientFactory(
			TaskModule module,
			Provider<ProfAppointmentRepository> appointmentRepoProvider,
			Provider<Bus> eventBusProvider,
			Provider<NetworkConnectionWrapper> checkConnectionProvider,
			Provider<Scheduler> schedulerProvider) {
		this.module = module;
		this.appointmentRepoProvider = appointmentRepoProvider;
		this.eventBusProvider = eventBusProvider;
		this.checkConnectionProvider = checkConnectionProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public PaymentOrdersPresenter get() {

		// The argument order is repository, bus, connection wrapper, scheduler, as the
		// PaymentOrdersPresenter constructor expects. No presenter is cached, so every request
		// yields a new one.
		PaymentOrdersPresenter appointmentPresenter =
				new PaymentOrdersPresenter(appointmentRepoProvider.get(), eventBusProvider.get(), checkConnectionProvider.get(), schedulerProvider.get());
		if (appointmentPresenter == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return appointmentPresenter;
	}
}
