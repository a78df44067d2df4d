package app.di.providers2;

import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new d.n.a.d_2 directly from the activity on every call; NotificationFactory receives
 * this type through navigatorProvider
 */
public final class PaymentSheetFactory implements Factory {
  public final EducationModule module;

  public final Provider<EducationPaymentProfileActivity> activityProvider;

  public PaymentSheetFactory(EducationModule module,
      Provider<EducationPaymentProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns Object, so callers cast to d.n.a.d_2
   */
  @Override
  public Object get() {
    EducationModule module = this.module;
    EducationPaymentProfileActivity activity = activityProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    d.n.a.d_2 navigator = new d.n.a.d_2(activity);
    dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }
}
