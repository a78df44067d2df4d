/*
 * Application class that builds the app-wide dependency component as soon as the object is
 * constructed and finishes setup in onCreate. The constructor creates a CoreComponent from a
 * CoreModule and hands it, with an AppModule, to the AppComponentImpl builder. The result is kept
 * for getApplicationComponent, which services and activities call to pull their dependencies.
 * onCreate initialises Realm, lets the component inject this object's public fields, registers the
 * activity tracker, and enables vector resources and the ThreeTen time-zone data.
 */
package com.daltavik.Daltavik.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import app.di.AppComponentImpl;
import app.di.AppModule;
import app.core.ActivityTracker;
import app.core.AppInitializer;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.daltavik.core.di.CoreComponent;
import com.daltavik.core.di.CoreModule;
import com.daltavik.core.di.DaggerCoreComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.realm.Realm;

public class DaltavikApplication extends Application implements HasActivityInjector {

    /**
     * Not assigned in this class, so it stays null until something outside it, such as
     * injectApplication, sets it; activityInjector() returns that value as it stands.
     */
    public DispatchingAndroidInjector<Activity> activityInjector;

    public DispatchingAndroidInjector<Service> serviceInjector;

    public ActivityTracker activityTracker;

    public AppInitializer appInitializer;

    public final AppComponentImpl applicationComponent;

    public DaltavikApplication() {
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
        builder.appModule = new AppModule(this);
        CoreComponent coreComponent = DaggerCoreComponent.builder().coreModule(new CoreModule(this)).build();
        if (coreComponent == null) {
            throw null;
        }
        builder.coreComponent = coreComponent;
        if (builder.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (coreComponent == null) {
            throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
        }
        applicationComponent = new AppComponentImpl(builder, null);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public final AppComponentImpl getApplicationComponent() {
        if (applicationComponent != null) {
            return applicationComponent;
        }
        throw new IllegalStateException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        applicationComponent.injectApplication(this);
        // activityTracker is likewise set only from outside this class, so this call has to come
        // after injectApplication.
        activityTracker.register(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);
    }
}
