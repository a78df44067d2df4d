/*
 * Creates a new CourseListPresenterImpl on each get() call from five provided values: an Otto Bus,
 * a PaymentRepository, UserPreferences, a NetworkConnectionWrapper and a Scheduler. The providers
 * are held from construction and resolved lazily, once each, in the order the values are passed to
 * the presenter constructor. The wiring matches EntityNetworkFactory's except for the added
 * UserPreferences argument and the EntityStoreModule it is tied to.
 */
package app.di.factory.entity;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.payments.PaymentRepository;
import app.education.courselist.CourseListPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EntitySyncFactory implements Factory {
  public final EntityStoreModule module;
  public final Provider<com.squareup.otto.Bus> firstProvider;
  public final Provider<PaymentRepository> secondProvider;
  public final Provider<UserPreferences> thirdProvider;
  public final Provider<NetworkConnectionWrapper> fourthProvider;
  public final Provider<Scheduler> fifthProvider;

  public EntitySyncFactory(EntityStoreModule module, Provider<com.squareup.otto.Bus> firstProvider,
      Provider<PaymentRepository> secondProvider,
      Provider<UserPreferences> thirdProvider,
      Provider<NetworkConnectionWrapper> fourthProvider,
      Provider<Scheduler> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  /**
   * get() returns Object through the raw Factory type and never reuses a presenter, so two calls
   * give two independent instances.
   */
  @Override
  public Object get() {
    com.squareup.otto.Bus bus = firstProvider.get();
    PaymentRepository paymentRepository = secondProvider.get();
    UserPreferences userPreferences = thirdProvider.get();
    NetworkConnectionWrapper wrapper = fourthProvider.get();
    Scheduler scheduler = fifthProvider.get();
    CourseListPresenterImpl presenter =
        new CourseListPresenterImpl(bus, paymentRepository, userPreferences, wrapper, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
