/*
 * Declares the objects the core dependency graph hands out: Rx schedulers, the application
 * Context, an event bus, an HTTP client, three API clients, storage, location and helper objects.
 * Each accessor takes no arguments, and DaggerCoreComponent implements each one by reading a
 * single cached provider. Callers get an instance through Builder, which must be given a
 * CoreModule before build is called.
 */
package com.daltavik.core.di;

import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.rx.ObservableHolder;
import app.auth.interceptor.AuthInterceptorFactory;
import app.data.FeatureFlagRepository;
import app.data.LocationProvider;
import app.data.PreferencesStorage;
import app.data.TempImageManager;
import app.data.UserPreferences;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

public interface CoreComponent {

    Scheduler providerNetworkScheduler();
    Scheduler providerComputationScheduler();
    Scheduler providerMainScheduler();
    Context provideContext();

    Bus provideEventBus();
    OkHttpClient provideOkHttpClient();
    SecuredDaltavikApi provideSecuredDaltavikApi();
    DaltavikApi provideDaltavikApi();
    GooglePlacesApi provideGooglePlacesApi();

    PreferencesStorage provideSharedPreferences();
    UserPreferences provideSessionManager();
    LocationProvider provideLocationManager();
    ErrorValidationHolder provideErrorHolder();
    TempImageManager provideFileManager();
    AuthInterceptorFactory fileDownloader();
    ObservableHolder provideRealmProvider();
    NetworkConnectionWrapper networkConnectionWrapper();
    FeatureFlagRepository provideFeatureFlagsManager();

    /**
     * The module is the only input. In DaggerCoreComponent, calling build without first calling
     * coreModule throws IllegalStateException.
     */
    interface Builder {
        Builder coreModule(CoreModule coreModule);
        CoreComponent build();
    }
}
