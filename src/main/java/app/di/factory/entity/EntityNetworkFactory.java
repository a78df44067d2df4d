/*
 * Creates a new EducationFilterPresenterImpl on every get() call, wiring it with an Otto event
 * Bus, a PaymentRepository, a NetworkConnectionWrapper and a Scheduler. The four providers are
 * stored at construction and read only inside get(), once each, so each presenter gets whatever
 * those providers return at that moment.
 */
package app.di.factory.entity;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.repository.payments.PaymentRepository;
import education.filter.EducationFilterPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EntityNetworkFactory implements Factory {
  public final EntityModule module;
  public final Provider<com.squareup.otto.Bus> firstProvider;
  /**
   * Typed as the PaymentRepository interface, so this factory does not depend on the concrete
   * PaymentRepositoryImpl that the repository factories construct.
   */
  public final Provider<PaymentRepository> secondProvider;
  public final Provider<NetworkConnectionWrapper> thirdProvider;
  public final Provider<Scheduler> fourthProvider;

  public EntityNetworkFactory(EntityModule module, Provider<com.squareup.otto.Bus> firstProvider,
      Provider<PaymentRepository> secondProvider,
      Provider<NetworkConnectionWrapper> thirdProvider,
      Provider<Scheduler> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Because Factory is used raw, get() returns Object, and a caller must cast it to the presenter
   * type.
   */
  @Override
  public Object get() {
    com.squareup.otto.Bus bus = firstProvider.get();
    PaymentRepository paymentRepository = secondProvider.get();
    NetworkConnectionWrapper wrapper = thirdProvider.get();
    Scheduler scheduler = fourthProvider.get();
    EducationFilterPresenterImpl presenter =
        new EducationFilterPresenterImpl(bus, paymentRepository, wrapper, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
