/*
 * Creates a new PermissionsRationaleResolver on every get() call from the
 * EducationPaymentProfileActivity and a PreferencesStorage, after rejecting a null
 * EducationModule. NotificationFactory takes a PermissionsRationaleResolver through its
 * resolverProvider and passes it to PaymentProfilePresenterImpl.
 */
package app.di.providers2;

import app.data.PreferencesStorage;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionsResolverFactory implements Factory {
  public final EducationModule module;

  public final Provider<EducationPaymentProfileActivity> activityProvider;

  public final Provider<PreferencesStorage> storageProvider;

  public PermissionsResolverFactory(
      EducationModule module,
      Provider<EducationPaymentProfileActivity> activityProvider,
      Provider<PreferencesStorage> storageProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Returns Object, so callers cast it to PermissionsRationaleResolver.
   */
  @Override
  public Object get() {
    EducationModule module = this.module;
    EducationPaymentProfileActivity activity = activityProvider.get();
    PreferencesStorage storage = storageProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    // The activity goes first and the storage second; both come from providers read at the start
    // of this call.
    PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(activity, storage);
    dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }
}
