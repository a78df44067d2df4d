/*
 * Supplies the factory methods behind the core bindings. One instance method returns the
 * Application given to the constructor as the Context. Every other method is static and builds a
 * new object from the arguments passed in. The CoreModule_*Factory classes call these methods and
 * reject null results, and DaggerCoreComponent caches each result so that one instance is shared
 * per component.
 */
package com.daltavik.core.di;

import android.app.Application;
import android.content.Context;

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

public class CoreModule {

    public Application mApplication;

    public CoreModule(Application application) {
        mApplication = application;
    }

    /**
     * Only this binding needs the module instance, which is why the component's Builder insists on
     * a CoreModule.
     */
    public Context provideContext() {
        return mApplication;
    }

    /**
     * Otto delivers events only to subscribers registered on the same Bus object, so publishers
     * and subscribers must get it from one component.
     */
    public static Bus provideEventBus() {
        return new Bus();
    }

    public static PreferencesStorage provideSharedPreferences(Context context) {
        // Every PreferencesStorage reads the same private "daltavik-prefs" file; renaming it points
        // at a different file, and stored values are no longer seen.
        return new PreferencesStorage(context.getSharedPreferences("daltavik-prefs", Context.MODE_PRIVATE));
    }

    public static UserPreferences provideSessionManager(PreferencesStorage preferences) {
        return new UserPreferences(preferences);
    }

    public static FeatureFlagRepository provideFeatureFlagsManager(ObservableHolder holder) {
        return new FeatureFlagRepository(holder);
    }

    public static LocationProvider provideLocationManager(Context context) {
        return new LocationProvider(context);
    }

    public static ErrorValidationHolder provideErrorHolder(Context context) {
        return new ErrorValidationHolder(context);
    }

    public static TempImageManager provideFileManager(Context context) {
        return new TempImageManager(context);
    }

    /**
     * The scheduler parameter accepts any Scheduler; the component wires its network scheduler
     * into it, not the computation or main one.
     */
    public static AuthInterceptorFactory fileDownloader(TempImageManager fileManager,
                                                        OkHttpClient httpClient,
                                                        Scheduler scheduler) {
        return new AuthInterceptorFactory(fileManager, httpClient, scheduler);
    }

}
