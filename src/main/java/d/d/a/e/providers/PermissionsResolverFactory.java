/*
 * Builds a new PermissionsRationaleResolver from the fragment's host activity and a
 * PreferencesStorage on every get() call.
 */
package d.d.a.e.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

public final class PermissionsResolverFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<PreferencesStorage> settingsProvider;
    public final FragmentModule module;

    public PermissionsResolverFactory(FragmentModule fragmentModule, javax.inject.Provider<PreferencesStorage> settingsProvider) {
        this.module = fragmentModule;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        FragmentModule fragmentModule = this.module;
        PreferencesStorage storage = this.settingsProvider.get();
        // There is no explicit module check, so a null module or fragment raises a
        // NullPointerException here. Fragment.getActivity() returns null when the fragment is not
        // attached, and that null is passed to the resolver unchanged.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(fragmentModule.fragment.getActivity(), storage);
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
