/*
 * Builds PermissionsRationaleResolver instances from an Activity provider and a PreferencesStorage
 * provider. get delegates to the static provideInstance, which reads both providers at that
 * moment. create wraps the providers in a new factory, and newPermissionsRationaleResolver calls
 * the constructor directly without any providers.
 */
package com.daltavik.core.ui.permissions;

import android.app.Activity;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRationaleResolver_Factory implements Factory<PermissionsRationaleResolver> {
  public final Provider<Activity> activityProvider;

  public final Provider<PreferencesStorage> sharedPreferencesManagerProvider;

  public PermissionsRationaleResolver_Factory(Provider<Activity> activityProvider,
      Provider<PreferencesStorage> sharedPreferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public PermissionsRationaleResolver get() {
    return provideInstance(activityProvider, sharedPreferencesManagerProvider);
  }

  public static PermissionsRationaleResolver provideInstance(
      Provider<Activity> activityProvider, Provider<PreferencesStorage> sharedPreferencesManagerProvider) {
    // No caching: each call constructs a new resolver, even when the providers return the same
    // objects.
    return new PermissionsRationaleResolver(activityProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static PermissionsRationaleResolver_Factory create(
      Provider<Activity> activityProvider, Provider<PreferencesStorage> sharedPreferencesManagerProvider) {
    return new PermissionsRationaleResolver_Factory(activityProvider, sharedPreferencesManagerProvider);
  }

  public static PermissionsRationaleResolver newPermissionsRationaleResolver(Activity activity,
      PreferencesStorage sharedPreferencesManager) {
    return new PermissionsRationaleResolver(activity, sharedPreferencesManager);
  }
}
