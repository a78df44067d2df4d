package com.daltavik.core.di;

import com.daltavik.core.data.database.RealmCoreModule;

import app.rx.ObservableHolder;

import io.realm.BaseRealm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public abstract class DatabaseModule {

    /**
     * Uses the "daltavik.db" file and registers both the default module and RealmCoreModule, so one
     * configuration covers both sets of model classes.
     */
    public static RealmConfiguration provideRealmConfiguration() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext)
                .name("daltavik.db").modules(Realm.getDefaultModule(), new RealmCoreModule());
        builder.deleteRealmIfMigrationNeeded();
        return builder.build();
    }

    /**
     * Opens an instance on every call; nothing here caches it.
     */
    public static Realm provideRealm(RealmConfiguration realmConfiguration) {
        return Realm.getInstance(realmConfiguration);
    }

    public static ObservableHolder provideRealmProvider(RealmConfiguration config) {
        return new ObservableHolder(config);
    }

}
