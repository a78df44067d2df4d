package app.di.providers2;

import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new com.tbruyelle.rxpermissions2.RxPermissions directly from the activity on every call; NotificationFactory receives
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
   * Returns Object, so callers cast to com.tbruyelle.rxpermissions2.RxPermissions
   */
  @Override
  public Object get() {
    EducationModule module = this.module;
    EducationPaymentProfileActivity activity = activityProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    com.tbruyelle.rxpermissions2.RxPermissions navigator = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }
}
