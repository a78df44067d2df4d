/*
 * Assembles a new SearchFilterPresenterImpl on each get() call from five provided values: an
 * analytics dispatcher, user preferences, a DateLabelFormatter, feature flags and a Scheduler.
 * Providers are stored at construction and called only inside get(), so each call pulls values
 * from them again and this factory caches nothing. The ServiceModule must be non-null but is not
 * otherwise read.
 */
package d.d.a.e.providers;

import analytics.event.AnalyticsDispatcher;
import app.format.DateLabelFormatter;
import app.search.filter.SearchFilterPresenterImpl;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;

import io.reactivex.Scheduler;

public final class ServiceRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AnalyticsDispatcher> repositoryProvider;
    public final javax.inject.Provider<UserPreferences> preferencesProvider;
    public final javax.inject.Provider<FeatureFlagRepository> storageProvider;
    /**
     * settingsProvider supplies the DateLabelFormatter and storageProvider the feature flags; the
     * constructor takes settingsProvider before storageProvider, unlike the field order here.
     */
    public final javax.inject.Provider<DateLabelFormatter> settingsProvider;
    public final javax.inject.Provider<Scheduler> schedulerProvider;
    public final ServiceModule module;

    public ServiceRepositoryFactory(ServiceModule serviceModule, javax.inject.Provider<AnalyticsDispatcher> repositoryProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<DateLabelFormatter> settingsProvider, javax.inject.Provider<FeatureFlagRepository> storageProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = serviceModule;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        // All five providers are resolved before the module check, so each one runs even when
        // get() then throws a NullPointerException.
        AnalyticsDispatcher analytics = this.repositoryProvider.get();
        UserPreferences preferences = this.preferencesProvider.get();
        DateLabelFormatter formatter = this.settingsProvider.get();
        FeatureFlagRepository featureFlags = this.storageProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (serviceModule == null) {
            throw null;
        }
        // The formatter goes third and the feature flags fourth, following the constructor
        // parameter order rather than the field declaration order.
        SearchFilterPresenterImpl presenter = new SearchFilterPresenterImpl<>(analytics, preferences, formatter, featureFlags, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
