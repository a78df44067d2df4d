/*
 * Builds a new PermissionsRationaleResolver on every get() from the shared context's activity and
 * a PreferencesStorage resolved from its provider.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionsRationaleResolverFactory implements Factory {
  public final AppointmentDetailsContext context;

  public final Provider<PreferencesStorage> permissionsProvider;

  public PermissionsRationaleResolverFactory(AppointmentDetailsContext context,
      Provider<PreferencesStorage> permissionsProvider) {
    this.context = context;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Object get() {
    PreferencesStorage permissions = permissionsProvider.get();
    // The activity comes from the context fixed at construction, so every resolver from this
    // factory is tied to that same activity.
    PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(context.activity, permissions);
    dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }
}
