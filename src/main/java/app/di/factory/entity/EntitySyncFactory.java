package app.di.factory.entity;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.payments.PaymentRepository;
import app.education.courselist.CourseListPresenterImpl;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Builds a new CourseListPresenterImpl on every get() call. Unlike EducationFilterPresenterImpl,
 * it also needs UserPreferences, so five providers are wired here.
 */
public final class EntitySyncFactory implements Factory {
  public final EntityStoreModule module;
  public final Provider<d.l.a.b_2> firstProvider;
  public final Provider<PaymentRepository> secondProvider;
  public final Provider<UserPreferences> thirdProvider;
  public final Provider<NetworkConnectionWrapper> fourthProvider;
  public final Provider<q> fifthProvider;

  public EntitySyncFactory(EntityStoreModule module, Provider<d.l.a.b_2> firstProvider,
      Provider<PaymentRepository> secondProvider,
      Provider<UserPreferences> thirdProvider,
      Provider<NetworkConnectionWrapper> fourthProvider,
      Provider<q> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public Object get() {
    // Each provider is called once per get(), in the order of the presenter constructor's
    // parameters.
    d.l.a.b_2 bus = firstProvider.get();
    PaymentRepository paymentRepository = secondProvider.get();
    UserPreferences userPreferences = thirdProvider.get();
    NetworkConnectionWrapper wrapper = fourthProvider.get();
    q scheduler = fifthProvider.get();
    CourseListPresenterImpl presenter =
        new CourseListPresenterImpl(bus, paymentRepository, userPreferences, wrapper, scheduler);
    // Checks that the provided value is not null.
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    // Returned as Object through the raw Factory type, so callers must cast.
    return presenter;
  }
}
