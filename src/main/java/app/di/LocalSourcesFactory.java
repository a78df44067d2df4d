package app.di;

import android.content.Context;

import analytics.sink.AnalyticsTracker;
import app.core.ApiProviders;
import app.data.PreferencesStorage;

/**
 * Supplies the AnalyticsTracker array that ApiProviders builds from the context and preferences
 * storage.
 */
public final class LocalSourcesFactory implements e.c.b_2<AnalyticsTracker[]> {
  public final g.a.a_2<Context> contextProvider;

  public final g.a.a_2<PreferencesStorage> preferencesProvider;

  public LocalSourcesFactory(g.a.a_2<Context> contextProvider,
      g.a.a_2<PreferencesStorage> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsTracker[] get() {
    return fromProviders(contextProvider, preferencesProvider);
  }

  public static AnalyticsTracker[] fromProviders(g.a.a_2<Context> contextProvider,
      g.a.a_2<PreferencesStorage> preferencesProvider) {
    return provideLocalSources(contextProvider.get(), preferencesProvider.get());
  }

  /**
   * The array is handed on unchanged. An empty array is not null, so it passes the check below.
   */
  public static AnalyticsTracker[] provideLocalSources(Context context,
      PreferencesStorage preferences) {
    AnalyticsTracker[] trackers = ApiProviders.provideAnalyticsTrackers(context, preferences);
    // rejects a null result
    b.t.a_2.a_3.a(trackers, "Cannot return null from a non-@Nullable @Provides method");
    return trackers;
  }
}
