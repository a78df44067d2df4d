/*
 * Declares a Realm schema module; its annotation lists no classes.
 */
package com.daltavik.core.data.database;

import io.realm.annotations.RealmModule;

@RealmModule
public class RealmCoreModule {
}
