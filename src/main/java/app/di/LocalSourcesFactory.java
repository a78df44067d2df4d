/*
 * Produces the AnalyticsTracker array: get resolves the context and PreferencesStorage providers
 * through fromProviders. provideLocalSources then gets the array from ApiProviders.trackers and
 * rejects a null result.
 */
package app.di;

import android.content.Context;

import analytics.sink.AnalyticsTracker;
import app.core.ApiProviders;
import app.data.PreferencesStorage;

public final class LocalSourcesFactory implements dagger.internal.Factory<AnalyticsTracker[]> {
  public final javax.inject.Provider<Context> contextProvider;

  /**
   * Takes PreferencesStorage, a different type from the UserPreferences the other factories in
   * this package use.
   */
  public final javax.inject.Provider<PreferencesStorage> preferencesProvider;

  public LocalSourcesFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesStorage> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsTracker[] get() {
    return fromProviders(contextProvider, preferencesProvider);
  }

  public static AnalyticsTracker[] fromProviders(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesStorage> preferencesProvider) {
    return provideLocalSources(contextProvider.get(), preferencesProvider.get());
  }

  public static AnalyticsTracker[] provideLocalSources(Context context,
      PreferencesStorage preferences) {
    AnalyticsTracker[] trackers = ApiProviders.trackers(context, preferences);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(trackers, "Cannot return null from a non-@Nullable @Provides method");
    // Only the array reference is checked; null elements inside the array would pass through
    // unchanged.
    return trackers;
  }
}
