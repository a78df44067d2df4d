package app.di;

import android.content.Context;

import app.core.ActivityTracker;
import app.deeplink.DeepLinkDispatcher;
import app.data.UserPreferences;

/**
 * Supplies the DeepLinkDispatcher from AppModule's static provideNavigator, so no module instance
 * is needed.
 */
public final class NavigationFactory implements e.c.b_2<DeepLinkDispatcher> {
  public final g.a.a_2<Context> contextProvider;

  public final g.a.a_2<ActivityTracker> navigationConfigProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public NavigationFactory(g.a.a_2<Context> contextProvider,
      g.a.a_2<ActivityTracker> navigationConfigProvider,
      g.a.a_2<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.navigationConfigProvider = navigationConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return fromProviders(contextProvider, navigationConfigProvider, preferencesProvider);
  }

  /**
   * Resolves the context, tracker and preferences in that order on each call. Every handler in the
   * dispatcher then shares these three values.
   */
  public static DeepLinkDispatcher fromProviders(g.a.a_2<Context> contextProvider,
      g.a.a_2<ActivityTracker> navigationConfigProvider,
      g.a.a_2<UserPreferences> preferencesProvider) {
    return provideNavigator(contextProvider.get(), navigationConfigProvider.get(), preferencesProvider.get());
  }

  public static DeepLinkDispatcher provideNavigator(Context context, ActivityTracker config,
      UserPreferences preferences) {
    DeepLinkDispatcher dispatcher = AppModule.provideNavigator(context, config, preferences);
    // rejects a null result
    b.t.a_2.a_3.a(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }
}
