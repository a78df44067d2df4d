package app.di;

import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ClientProfilePresenter;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

/**
 * Supplies the ClientProfilePresenter through AppModule.provideClient, passing eight resolved
 * dependencies in that method's parameter order.
 */
public final class PresenterFactory implements e.c.b_2<ClientProfilePresenter> {
  public final AppModule module;

  public final g.a.a_2<Context> contextProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<DaltavikApi> apiProvider;

  public final g.a.a_2<ObservableHolder> authProvider;

  public final g.a.a_2<d.l.a.b_2> stripeProvider;

  /**
   * Both scheduler providers share one type, so the compiler cannot catch a swap. The io provider
   * must stay ahead of main in every call below.
   */
  public final g.a.a_2<f.a.q> ioSchedulerProvider;

  public final g.a.a_2<f.a.q> mainSchedulerProvider;

  public PresenterFactory(AppModule module, g.a.a_2<Context> contextProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<DaltavikApi> apiProvider, g.a.a_2<ObservableHolder> authProvider,
      g.a.a_2<d.l.a.b_2> stripeProvider, g.a.a_2<f.a.q> ioSchedulerProvider,
      g.a.a_2<f.a.q> mainSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securedApiProvider = securedApiProvider;
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.stripeProvider = stripeProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ClientProfilePresenter get() {
    return fromProviders(module, contextProvider, preferencesProvider, securedApiProvider, apiProvider, authProvider, stripeProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Providers are resolved left to right in parameter order, so a failure in one leaves the later
   * ones unasked.
   */
  public static ClientProfilePresenter fromProviders(AppModule module, g.a.a_2<Context> contextProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<DaltavikApi> apiProvider, g.a.a_2<ObservableHolder> authProvider,
      g.a.a_2<d.l.a.b_2> stripeProvider, g.a.a_2<f.a.q> ioSchedulerProvider,
      g.a.a_2<f.a.q> mainSchedulerProvider) {
    return providePresenter(module, contextProvider.get(), preferencesProvider.get(), securedApiProvider.get(), apiProvider.get(), authProvider.get(), stripeProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * The value from stripeProvider reaches provideClient as its bus argument. Keep the positions
   * aligned when either signature changes.
   */
  public static ClientProfilePresenter providePresenter(AppModule instance, Context context,
      UserPreferences keyValuePrefs, SecuredDaltavikApi securedDaltavikApi, DaltavikApi daltavikApi,
      ObservableHolder authSubject, d.l.a.b_2 bus, f.a.q schedulerIo, f.a.q schedulerMain) {
    ClientProfilePresenter presenter = instance.provideClient(context, keyValuePrefs, securedDaltavikApi, daltavikApi, authSubject, bus, schedulerIo, schedulerMain);
    // rejects a null result
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
