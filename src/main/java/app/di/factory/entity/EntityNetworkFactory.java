package app.di.factory.entity;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.repository.payments.PaymentRepository;
import education.filter.EducationFilterPresenterImpl;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Builds a new EducationFilterPresenterImpl on every get() call. The presenter takes the
 * PaymentRepository interface, so it gets whatever the second provider supplies rather than a
 * fixed implementation.
 */
public final class EntityNetworkFactory implements Factory {
  public final EntityModule module;
  public final Provider<d.l.a.b_2> firstProvider;
  public final Provider<PaymentRepository> secondProvider;
  public final Provider<NetworkConnectionWrapper> thirdProvider;
  public final Provider<q> fourthProvider;

  public EntityNetworkFactory(EntityModule module, Provider<d.l.a.b_2> firstProvider,
      Provider<PaymentRepository> secondProvider,
      Provider<NetworkConnectionWrapper> thirdProvider,
      Provider<q> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    // Each provider is resolved once per call, in the presenter constructor's parameter order.
    d.l.a.b_2 bus = firstProvider.get();
    PaymentRepository paymentRepository = secondProvider.get();
    NetworkConnectionWrapper wrapper = thirdProvider.get();
    q scheduler = fourthProvider.get();
    EducationFilterPresenterImpl presenter =
        new EducationFilterPresenterImpl(bus, paymentRepository, wrapper, scheduler);
    // Checks that the provided value is not null.
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    // Leaves as Object through the raw Factory type, so callers must cast.
    return presenter;
  }
}
