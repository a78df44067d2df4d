/*
 * Implements CoreComponent by building, once at construction, a web of providers in which each
 * binding reads the providers it depends on. Every provider is wrapped in DoubleCheck, so the
 * first get on a binding builds and caches its object. Later gets, whether from this component or
 * from dependent bindings, return that same object, and nothing is built until an accessor asks.
 * Dependencies flow from the Application Context through storage, helpers and the network stack to
 * three Retrofit-backed APIs: a plain one, a secured one whose client is built from the base
 * client and an auth interceptor, and a Google Places one whose client takes an API key. A
 * component is obtained only through Builder, which requires a CoreModule.
 */
package com.daltavik.core.di;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.rx.ObservableHolder;
import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.AuthInterceptorFactory;
import app.data.FeatureFlagRepository;
import app.data.LocationProvider;
import app.data.PreferencesStorage;
import app.data.TempImageManager;
import app.data.UserPreferences;

import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCoreComponent implements CoreComponent {
  /**
   * Each field is assigned only in initialize and holds the cached provider for one binding. This
   * includes internal bindings such as the Cache, Interceptor, Retrofit adapters and base URL,
   * which CoreComponent does not expose.
   */
  public Provider<Context> provideContextProvider;

  public Provider<Bus> provideEventBusProvider;

  public Provider<NetworkConnectionWrapper> networkConnectionWrapperProvider;

  public Provider<Scheduler> providerComputationSchedulerProvider;

  public Provider<Scheduler> providerMainSchedulerProvider;

  public Provider<PreferencesStorage> provideSharedPreferencesProvider;

  public Provider<LocationProvider> provideLocationManagerProvider;

  public Provider<ErrorValidationHolder> provideErrorHolderProvider;

  public Provider<TempImageManager> provideFileManagerProvider;

  public Provider<Cache> provideCacheProvider;

  public Provider<Interceptor> provideInterceptorProvider;

  /**
   * There are three OkHttpClient providers: this base client, plus the secured and Google Places
   * clients, which both take this base provider as input.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Scheduler> providerNetworkSchedulerProvider;

  public Provider<AuthInterceptorFactory> fileDownloaderProvider;

  public Provider<RealmConfiguration> provideRealmConfigurationProvider;

  public Provider<ObservableHolder> provideRealmProvider;

  public Provider<FeatureFlagRepository> provideFeatureFlagsManagerProvider;

  public Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Two String bindings sit side by side, the base URL and the Google API key; they are told apart
   * only by which field and factory they come from.
   */
  public Provider<String> provideBaseApiUrlProvider;

  public Provider<Retrofit> provideRetrofitAdapterProvider;

  public Provider<DaltavikApi> provideDaltavikApiProvider;

  public Provider<UserPreferences> provideSessionManagerProvider;

  public Provider<AuthInterceptor> provideAuthInterceptorProvider;

  public Provider<OkHttpClient> provideSecuredOkHttpClientProvider;

  public Provider<Retrofit> provideSecuredRetrofitAdapterProvider;

  public Provider<SecuredDaltavikApi> provideSecuredDaltavikApiProvider;

  public Provider<String> provideGoogleApiKeyProvider;

  public Provider<OkHttpClient> provideGooglePlacesOkHttpClientProvider;

  public Provider<Retrofit> provideGooglePlacesRetrofitAdapterProvider;

  public Provider<GooglePlacesApi> provideGooglePlacesApiProvider;

  /**
   * Private, so only Builder.build can construct a component, and only after its module check.
   */
  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A factory's create receives each field's value at that moment, so every
   * provider must be assigned before any line that passes it on. Moving a line above its
   * dependencies would pass null providers to create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is the only factory that takes the module itself. Every Context-based binding below
    // reads this provider, so they all share the Application.
    this.provideContextProvider =
        DoubleCheck.provider(CoreModule_ProvideContextFactory.create(builder.coreModule));

    // The auth interceptor binding below takes this same provider, so it receives the Bus that
    // provideEventBus returns.
    this.provideEventBusProvider =
        DoubleCheck.provider(CoreModule_ProvideEventBusFactory.create());

    this.provideLocationManagerProvider =
        DoubleCheck.provider(CoreModule_ProvideLocationManagerFactory.create(provideContextProvider));


    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(CoreModule_ProvideSharedPreferencesFactory.create(provideContextProvider));

    // Built from the cached storage provider, so this line must follow the storage assignment.
    this.provideSessionManagerProvider =
        DoubleCheck.provider(CoreModule_ProvideSessionManagerFactory.create(provideSharedPreferencesProvider));

    this.provideErrorHolderProvider =
        DoubleCheck.provider(CoreModule_ProvideErrorHolderFactory.create(provideContextProvider));

    this.provideFileManagerProvider =
        DoubleCheck.provider(CoreModule_ProvideFileManagerFactory.create(provideContextProvider));

    this.provideCacheProvider =
        DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(provideContextProvider));

    this.provideInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideInterceptorFactory.create());

    // The base client is built from the cache and interceptor providers. It underlies the file
    // downloader, the plain Retrofit adapter, the auth interceptor and both derived clients.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(
            provideCacheProvider,
            provideInterceptorProvider));

    this.networkConnectionWrapperProvider =
        DoubleCheck.provider(NetworkModule_NetworkConnectionWrapperFactory.create(provideContextProvider));

    this.providerComputationSchedulerProvider =
        DoubleCheck.provider(RxModule_ProviderComputationSchedulerFactory.create());

    this.providerMainSchedulerProvider =
        DoubleCheck.provider(RxModule_ProviderMainSchedulerFactory.create());

    this.providerNetworkSchedulerProvider =
        DoubleCheck.provider(RxModule_ProviderNetworkSchedulerFactory.create());

    // Receives the network scheduler as its Scheduler. The computation and main schedulers
    // assigned above feed no binding here and are reached only through accessors.
    this.fileDownloaderProvider =
        DoubleCheck.provider(CoreModule_FileDownloaderFactory.create(
            provideFileManagerProvider, provideOkHttpClientProvider, providerNetworkSchedulerProvider));

    // The Realm configuration feeds the ObservableHolder binding, which in turn feeds the
    // feature-flag repository, so these three assignments must keep this order.
    this.provideRealmConfigurationProvider =
        DoubleCheck.provider(DatabaseModule_ProvideRealmConfigurationFactory.create());

    this.provideRealmProvider =
        DoubleCheck.provider(DatabaseModule_ProvideRealmProviderFactory.create(provideRealmConfigurationProvider));

    this.provideFeatureFlagsManagerProvider =
        DoubleCheck.provider(CoreModule_ProvideFeatureFlagsManagerFactory.create(provideRealmProvider));

    this.provideBaseApiUrlProvider =
        DoubleCheck.provider(NetworkModule_ProvideBaseApiUrlFactory.create());

    this.provideObjectMapperProvider =
        DoubleCheck.provider(NetworkModule_ProvideObjectMapperFactory.create());

    // The plain adapter combines the base URL, the base client and the shared ObjectMapper. The
    // secured adapter below reuses the URL and mapper and differs only in its client.
    this.provideRetrofitAdapterProvider =
        DoubleCheck.provider(NetworkModule_ProvideRetrofitAdapterFactory.create(
            provideBaseApiUrlProvider,
            provideOkHttpClientProvider,
            provideObjectMapperProvider));

    this.provideDaltavikApiProvider =
        DoubleCheck.provider(DaltavikApiModule_ProvideDaltavikApiFactory.create(provideRetrofitAdapterProvider));

    // The auth interceptor depends on the session, base client and event bus providers, so all
    // three must be assigned above it. The secured client then depends on this interceptor.
    this.provideAuthInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideAuthInterceptorFactory.create(
            provideSessionManagerProvider, provideOkHttpClientProvider, provideEventBusProvider));

    this.provideSecuredOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideSecuredOkHttpClientFactory.create(
            provideOkHttpClientProvider, provideAuthInterceptorProvider));

    this.provideSecuredRetrofitAdapterProvider =
        DoubleCheck.provider(NetworkModule_ProvideSecuredRetrofitAdapterFactory.create(
            provideBaseApiUrlProvider,
            provideSecuredOkHttpClientProvider,
            provideObjectMapperProvider));

    this.provideSecuredDaltavikApiProvider =
        DoubleCheck.provider(DaltavikApiModule_ProvideSecuredDaltavikApiFactory.create(provideSecuredRetrofitAdapterProvider));

    // The API key binding takes the Context provider as its only input.
    this.provideGoogleApiKeyProvider =
        DoubleCheck.provider(NetworkModule_ProvideGoogleApiKeyFactory.create(provideContextProvider));

    this.provideGooglePlacesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGooglePlacesOkHttpClientFactory.create(
                provideOkHttpClientProvider, provideGoogleApiKeyProvider));

    // Unlike the two Daltavik adapters, this adapter takes no base URL provider.
    this.provideGooglePlacesRetrofitAdapterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGooglePlacesRetrofitAdapterFactory.create(
                provideGooglePlacesOkHttpClientProvider, provideObjectMapperProvider));

    this.provideGooglePlacesApiProvider =
        DoubleCheck.provider(
            DaltavikApiModule_ProvideGooglePlacesApiFactory.create(provideGooglePlacesRetrofitAdapterProvider));
  }

  /**
   * Accessors only call get on the cached providers, so the first accessor to touch a binding
   * triggers construction of that binding and of every dependency not yet built.
   */
  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public Bus provideEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Scheduler providerNetworkScheduler() {
    return providerNetworkSchedulerProvider.get();
  }

  @Override
  public Scheduler providerComputationScheduler() {
    return providerComputationSchedulerProvider.get();
  }

  @Override
  public Scheduler providerMainScheduler() {
    return providerMainSchedulerProvider.get();
  }

  @Override
  public PreferencesStorage provideSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public UserPreferences provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public LocationProvider provideLocationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public ErrorValidationHolder provideErrorHolder() {
    return provideErrorHolderProvider.get();
  }

  @Override
  public TempImageManager provideFileManager() {
    return provideFileManagerProvider.get();
  }

  @Override
  public AuthInterceptorFactory fileDownloader() {
    return fileDownloaderProvider.get();
  }

  @Override
  public ObservableHolder provideRealmProvider() {
    // This is the same cached ObservableHolder that the feature-flag repository was built with.
    return provideRealmProvider.get();
  }

  @Override
  public NetworkConnectionWrapper networkConnectionWrapper() {
    return networkConnectionWrapperProvider.get();
  }

  @Override
  public FeatureFlagRepository provideFeatureFlagsManager() {
    return provideFeatureFlagsManagerProvider.get();
  }

  @Override
  public DaltavikApi provideDaltavikApi() {
    return provideDaltavikApiProvider.get();
  }

  @Override
  public SecuredDaltavikApi provideSecuredDaltavikApi() {
    // On first use, this builds the whole secured chain: Context, storage, session, bus, base
    // client, interceptor, secured client and adapter.
    return provideSecuredDaltavikApiProvider.get();
  }

  @Override
  public GooglePlacesApi provideGooglePlacesApi() {
    return provideGooglePlacesApiProvider.get();
  }

  /**
   * Collects the single required module before building. Reusing a Builder after build hands the
   * same CoreModule to each new component.
   */
  public static final class Builder implements CoreComponent.Builder {
    public CoreModule coreModule;

    private Builder() {}

    @Override
    public Builder coreModule(CoreModule coreModule) {
      // A null module is rejected right away with NullPointerException rather than at build.
      if (coreModule == null) {
        throw new NullPointerException();
      }
      this.coreModule = coreModule;
      return this;
    }

    @Override
    public CoreComponent build() {
      // Building without a module throws with "com.daltavik.core.di.CoreModule must be set".
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      // initialize runs inside the constructor, but it only wires providers; no bound object is
      // created until an accessor is called.
      return new DaggerCoreComponent(this);
    }
  }
}
