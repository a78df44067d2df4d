/*
 * Supplies a PermissionsRationaleResolver through the Dagger Factory interface. Each get call
 * pulls the rationale activity and the preferences storage from their providers and builds a fresh
 * resolver from them.
 */
package app.education.permissions;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.education.ui.permissions.EducationPermissionsRationaleActivity;

import app.data.PreferencesStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionsRationaleResolverFactory implements Factory {
    public final EducationPermissionsModule module;
    public final Provider<EducationPermissionsRationaleActivity> activityProvider;
    public final Provider<PreferencesStorage> repositoryProvider;

    public PermissionsRationaleResolverFactory(EducationPermissionsModule module, Provider<EducationPermissionsRationaleActivity> activityProvider, Provider<PreferencesStorage> repositoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        EducationPermissionsModule module = this.module;
        // Both providers are resolved before the module check, so their get calls run even when
        // the module is null.
        EducationPermissionsRationaleActivity activity = activityProvider.get();
        PreferencesStorage repository = repositoryProvider.get();
        // The module is only checked for null; the resolver is built here directly.
        if (module == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        PermissionsRationaleResolver resolverResult = new PermissionsRationaleResolver(activity, repository);
        // Dagger's guard for a non-@Nullable provision; a freshly constructed object is never
        // null, so this check always passes.
        dagger.internal.Preconditions.checkNotNull(resolverResult, "Cannot return null from a non-@Nullable @Provides method");
        return resolverResult;
    }
}
