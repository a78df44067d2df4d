/*
 * Builds an ActionSet for Dagger from four dependencies: a Context, UserPreferences, an
 * OkHttpClient and an AnalyticsDispatcher. get() passes the stored providers to the static create,
 * which pulls one value from each in parameter order and calls provideContextStore. That method
 * delegates to the static ApiProviders.navigation and fails on a null result. Nothing is cached,
 * so every get() reads all four providers and calls navigation again.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import analytics.event.AnalyticsDispatcher;
import app.core.ApiProviders;
import app.action.ActionSet;
import app.data.UserPreferences;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link app.core.ApiProviders#navigation(Context, UserPreferences, okhttp3.OkHttpClient, AnalyticsDispatcher)}
 */
public final class ContextStoreFactory implements Factory<ActionSet> {

    public final Provider<Context> contextProvider;

    public final Provider<UserPreferences> settingsProvider;

    public final Provider<okhttp3.OkHttpClient> clientProvider;

    /**
     * Despite its name, this field holds the AnalyticsDispatcher provider, which the constructor
     * stores from its nativeAnalyticsDispatcher parameter.
     */
    public final Provider<AnalyticsDispatcher> configProvider;

    public ContextStoreFactory(
            final javax.inject.Provider<Context> contextProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
            final javax.inject.Provider<AnalyticsDispatcher> nativeAnalyticsDispatcher) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.configProvider = nativeAnalyticsDispatcher;
    }

    /**
     * Dagger's entry point for this binding; it returns whatever create builds and keeps no copy.
     */
    @Override
    public ActionSet get() {
        return create(contextProvider, settingsProvider, clientProvider, configProvider);
    }

    public static ActionSet create(
            final javax.inject.Provider<Context> contextProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
            final javax.inject.Provider<AnalyticsDispatcher> nativeAnalyticsDispatcher) {
        // The providers are read left to right; if one throws, the later ones are never read and
        // navigation is not called.
        return provideContextStore(contextProvider.get(),
                settingsProvider.get(),
                clientProvider.get(),
                nativeAnalyticsDispatcher.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#navigation(Context, UserPreferences, okhttp3.OkHttpClient, AnalyticsDispatcher)}.
     */
    public static ActionSet provideContextStore(
            final Context context,
            final UserPreferences preferences,
            final okhttp3.OkHttpClient client,
            final AnalyticsDispatcher analyticsDispatcher) {
        // The ApiProviders method that yields the ActionSet is named navigation, so trace this
        // binding by that name.
        ActionSet actionSet = ApiProviders.navigation(context,
                preferences,
                client,
                analyticsDispatcher);
        // A null ActionSet raises NullPointerException here, so callers of get() never receive
        // null.
        dagger.internal.Preconditions.checkNotNull(actionSet, "Cannot return null from a non-@Nullable @Provides method");
        return actionSet;
    }
}
