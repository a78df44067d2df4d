package d.d.a.e.providers;

import analytics.event.AnalyticsDispatcher;
import app.format.DateLabelFormatter;
import app.search.filter.client.ClientFilterPresenterImpl;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;

import f.a.q;

/**
 * Builds a ClientFilterPresenterImpl from five providers; the module holds no state and is only
 * checked for null.
 */
public final class ContextPresenterFactory implements e.c.b_2 {
    /**
     * This field supplies the AnalyticsDispatcher, storageProvider the feature flags and
     * settingsProvider the formatter, whatever their names say.
     */
    public final g.a.a_2<AnalyticsDispatcher> repositoryProvider;
    public final g.a.a_2<UserPreferences> preferencesProvider;
    public final g.a.a_2<FeatureFlagRepository> storageProvider;
    public final g.a.a_2<DateLabelFormatter> settingsProvider;
    public final g.a.a_2<q> schedulerProvider;
    public final ContextModule module;

    /**
     * The formatter provider precedes the feature-flag provider here, matching the presenter's
     * argument order.
     */
    public ContextPresenterFactory(ContextModule contextModule, g.a.a_2<AnalyticsDispatcher> repositoryProvider, g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<DateLabelFormatter> settingsProvider, g.a.a_2<FeatureFlagRepository> storageProvider, g.a.a_2<q> schedulerProvider) {
        this.module = contextModule;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * All five providers are queried before the module check, so each dependency is created even
     * when it throws.
     */
    @Override
    public Object get() {
        ContextModule contextModule = this.module;
        AnalyticsDispatcher analytics = this.repositoryProvider.get();
        UserPreferences preferences = this.preferencesProvider.get();
        DateLabelFormatter formatter = this.settingsProvider.get();
        FeatureFlagRepository featureFlags = this.storageProvider.get();
        q scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (contextModule == null) {
            throw null;
        }
        ClientFilterPresenterImpl presenter = new ClientFilterPresenterImpl(analytics, preferences, formatter, featureFlags, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
