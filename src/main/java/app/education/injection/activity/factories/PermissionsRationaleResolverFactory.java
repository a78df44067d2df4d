/*
 * Creates a new PermissionsRationaleResolver on each get() from the current ClassItemActivity and
 * a PreferencesStorage, both read from providers. The FactoriesModule field is only checked for
 * null before construction.
 */
package app.education.injection.activity.factories;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.education.ui.classitem.ClassItemActivity;

import app.data.PreferencesStorage;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionsRationaleResolverFactory implements Factory {

    public final FactoriesModule module;
    public final Provider<ClassItemActivity> activityProvider;
    /**
     * Supplies the PreferencesStorage passed as the resolver's second argument, after the
     * activity.
     */
    public final Provider<PreferencesStorage> rationaleProvider;

    public PermissionsRationaleResolverFactory(
            FactoriesModule module,
            Provider<ClassItemActivity> activityProvider,
            Provider<PreferencesStorage> rationaleProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.rationaleProvider = rationaleProvider;
    }

    @Override
    public Object get() {
        FactoriesModule instance = this.module;
        // The activity is fetched on every call, so each resolver is tied to whichever
        // ClassItemActivity the provider returns at that moment, even if the module check then
        // throws.
        ClassItemActivity activity = this.activityProvider.get();
        PreferencesStorage rationale = this.rationaleProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        PermissionsRationaleResolver permissionsRationaleResolver
                = new PermissionsRationaleResolver(activity, rationale);
        Preconditions.checkNotNull(
                permissionsRationaleResolver,
                "Cannot return null from a non-@Nullable @Provides method");
        return permissionsRationaleResolver;
    }
}
