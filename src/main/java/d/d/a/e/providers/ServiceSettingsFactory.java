/*
 * Wraps the provided Android Context in a new DateLabelFormatter on every get() call; the
 * ServiceModule is only checked for null before construction.
 */
package d.d.a.e.providers;

import android.content.Context;

import app.format.DateLabelFormatter;

public final class ServiceSettingsFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceSettingsFactory(ServiceModule serviceModule, javax.inject.Provider<Context> contextProvider) {
        this.module = serviceModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        // The context is fetched before the null check, so the provider runs even if get() then
        // throws a NullPointerException.
        Context context = this.contextProvider.get();
        // Fails fast when the module is missing.
        if (serviceModule == null) {
            throw null;
        }
        DateLabelFormatter formatter = new DateLabelFormatter(context);
        dagger.internal.Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
        return formatter;
    }
}
