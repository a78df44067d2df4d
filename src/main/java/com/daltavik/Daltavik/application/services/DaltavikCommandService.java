/*
 * Started service that turns event-bus events into actions from an ActionSet. onCreate pulls the
 * bus and the action set from the application component. The first onStartCommand registers the
 * instance on the bus and onDestroy unregisters it, so handlers fire only between those calls.
 * Each handler builds one action from the shared ActionSet and executes it at once.
 */
package com.daltavik.Daltavik.application.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.action.ActionSet;
import app.model.EmptyBase;
import app.model.EmptyHolder;
import app.model.EmptyMarker;
import app.model.StringHolder;
import app.di.AppComponentImpl;

import dagger.internal.Preconditions;

import com.daltavik.Daltavik.application.DaltavikApplication;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class DaltavikCommandService extends Service {

    /**
     * Filled in onCreate from the component's actionSetProvider; this one instance serves every
     * handler below.
     */
    public ActionSet commands;

    public Bus eventBus;

    public boolean started;

    @Override
    public void onCreate() {
        super.onCreate();
        started = false;

        AppComponentImpl appComponent = ((DaltavikApplication) getApplication()).getApplicationComponent();
        Bus bus = appComponent.coreComponent.provideEventBus();
        Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable component method");
        eventBus = bus;
        commands = appComponent.actionSetProvider.get();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on every startService call. The flag makes eventBus.register(this) happen
        // once per instance, and onDestroy pairs it with eventBus.unregister(this).
        if (!started) {
            started = true;
            eventBus.register(this);
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    /**
     * Otto picks handlers by parameter type, so which events reach each method depends on
     * EmptyBase, EmptyMarker, EmptyHolder and StringHolder, not on the method names.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onForceLogOutEvent(EmptyBase event) {
        commands.close().execute();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onLoginEvent(EmptyMarker event) {
        commands.dismiss().execute();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSignupEvent(EmptyHolder event) {
        commands.retry().execute();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEducationShareAppEvent(StringHolder event) {
        commands.openUrl(event.value).execute();
    }
}
