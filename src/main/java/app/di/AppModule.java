/*
 * Holds the construction steps for app-wide objects: a deep-link dispatcher wrapping six link
 * handlers, an analytics dispatcher, the client profile presenter, a keystore cipher and a Stripe
 * client. Each method only constructs and returns. NavigationFactory, ServiceFactory,
 * PresenterFactory and StorageFactory call every method here except provideStripe, and those
 * factories do the null checks.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.scopes.FeatureScope;
import com.daltavik.daltavik.R;

import java.util.Arrays;

import analytics.event.AnalyticsDispatcher;
import analytics.profile.UserPropertiesSource;
import analytics.sink.AnalyticsTracker;
import app.core.ActivityTracker;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.deeplink.DeepLinkAction;
import app.deeplink.DeepLinkDispatcher;
import app.deeplink.LoginLinkHandler;
import app.deeplink.OrderLinkHandler;
import app.deeplink.PendingLinkDispatcher;
import app.deeplink.ProLinkHandler;
import app.deeplink.PromoLinkHandler;
import app.deeplink.RecommendationLinkHandler;
import app.deeplink.SignUpLinkHandler;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

public class AppModule {

  public AppModule(Application application) {
  }

  @FeatureScope
  public static DeepLinkDispatcher provideNavigator(Context context, ActivityTracker config,
      UserPreferences preferences) {
    // All six handlers receive the same context, tracker and preferences, and
    // PendingLinkDispatcher gets them in this fixed order, as a fixed-size list backed by the
    // array.
    return new PendingLinkDispatcher(Arrays.asList(new DeepLinkAction[]{new ProLinkHandler(context, config, preferences),
        new PromoLinkHandler(context, config, preferences),
        new SignUpLinkHandler(context, config, preferences),
        new LoginLinkHandler(context, config, preferences),
        new RecommendationLinkHandler(context, config, preferences),
        new OrderLinkHandler(context, config, preferences)}));
  }

  @FeatureScope
  public AnalyticsDispatcher provideService(UserPropertiesSource config, AnalyticsTracker[] sources) {
    return new AnalyticsDispatcher(config, sources);
  }

  @FeatureScope
  public ClientProfilePresenter provideClient(Context context, UserPreferences keyValuePrefs,
      SecuredDaltavikApi securedDaltavikApi, DaltavikApi daltavikApi, ObservableHolder authSubject,
      com.squareup.otto.Bus bus, io.reactivex.Scheduler schedulerIo, io.reactivex.Scheduler schedulerMain) {
    // Both schedulers share one type, so swapping schedulerIo and schedulerMain here would still
    // compile; io must stay before main.
    return new ClientProfilePresenter(context, keyValuePrefs, securedDaltavikApi, daltavikApi,
        authSubject, bus, schedulerIo, schedulerMain);
  }

  @FeatureScope
  public KeystoreCipher provideStorage(Context context) {
    return new KeystoreCipher(context);
  }

  @FeatureScope
  public com.stripe.android.Stripe provideStripe(Context context) {
    // The publishable key is read from the stripe_publish_key string resource through the given
    // context, so changing it means changing that resource.
    return new com.stripe.android.Stripe(context, context.getResources().getString(R.string.stripe_publish_key));
  }
}
