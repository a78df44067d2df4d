package com.daltavik.Daltavik.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import app.modules.main.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.core.ActivityTracker;

import b.b.k.k_2;
import b.t.a_2;

import com.daltavik.core.di.CoreComponent;
import com.daltavik.core.di.CoreModule;
import com.daltavik.core.di.DaggerCoreComponent;

import e.b.b_2;
import e.b.c_2;

import app.bookdata.w;

public class DaltavikApplication extends Application implements c_2 {

    public b_2<Activity> activityInjector;

    public b_2<Service> serviceInjector;

    public ActivityTracker activityTracker;

    public final AppComponent applicationComponent;

    /**
     * The component is built in the constructor, before attachBaseContext runs, so AppModule and
     * CoreModule receive this Application before it has a base Context.
     */
    public DaltavikApplication() {
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
        builder.appModule = new AppModule(this);
        CoreComponent coreComponent = DaggerCoreComponent.builder().coreModule(new CoreModule(this)).build();
        if (coreComponent == null) {
            // throw null raises a NullPointerException, which stops startup if the core component
            // was not built.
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
        a_2.f(this);
    }

    @Override public b_2<Activity> a() {
        return activityInjector;
    }

    public final AppComponent getApplicationComponent() {
        if (applicationComponent != null) {
            return applicationComponent;
        }
        throw new IllegalStateException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate() {
        super.onCreate();
        w.R(this);
        ((AppComponentImpl) applicationComponent).injectApplication(this);
        // activityTracker is never assigned in this class and has to be filled by
        // injectApplication, so this call must stay after injection.
        activityTracker.register(this);

        k_2.l(true);

        d.h.b.a_2.a(this);
    }
}
