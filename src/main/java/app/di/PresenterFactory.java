/*
 * Creates a ClientProfilePresenter through the AppModule instance it holds. get passes the module
 * and eight providers to fromProviders, which resolves every provider and calls providePresenter.
 * providePresenter calls the module's provideClient and throws if the presenter is null. The
 * module has to be an instance because provideClient is not static, and every get resolves all
 * providers again.
 */
package app.di;

import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ClientProfilePresenter;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

public final class PresenterFactory implements dagger.internal.Factory<ClientProfilePresenter> {
  /**
   * Assigned once in the constructor; providePresenter calls provideClient on it, so a null module
   * would fail with NullPointerException there.
   */
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  public final javax.inject.Provider<DaltavikApi> apiProvider;

  public final javax.inject.Provider<ObservableHolder> authProvider;

  /**
   * Supplies the otto Bus that the presenter receives as its bus argument.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> stripeProvider;

  /**
   * Both scheduler providers share one type; the io one must stay before the main one in every
   * argument list here, because a swap would still compile.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  public PresenterFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<DaltavikApi> apiProvider, javax.inject.Provider<ObservableHolder> authProvider,
      javax.inject.Provider<com.squareup.otto.Bus> stripeProvider, javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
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

  public static ClientProfilePresenter fromProviders(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<DaltavikApi> apiProvider, javax.inject.Provider<ObservableHolder> authProvider,
      javax.inject.Provider<com.squareup.otto.Bus> stripeProvider, javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    // Provider values are fetched left to right: context, preferences, secured API, API, auth
    // holder, bus, io scheduler, main scheduler.
    return providePresenter(module, contextProvider.get(), preferencesProvider.get(), securedApiProvider.get(), apiProvider.get(), authProvider.get(), stripeProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ClientProfilePresenter providePresenter(AppModule instance, Context context,
      UserPreferences keyValuePrefs, SecuredDaltavikApi securedDaltavikApi, DaltavikApi daltavikApi,
      ObservableHolder authSubject, com.squareup.otto.Bus bus, io.reactivex.Scheduler schedulerIo, io.reactivex.Scheduler schedulerMain) {
    // Arguments map one to one onto provideClient's parameters in the same order, ending with
    // schedulerIo then schedulerMain.
    ClientProfilePresenter presenter = instance.provideClient(context, keyValuePrefs, securedDaltavikApi, daltavikApi, authSubject, bus, schedulerIo, schedulerMain);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    // Returned only if non-null; otherwise checkNotNull has already thrown NullPointerException.
    return presenter;
  }
}
