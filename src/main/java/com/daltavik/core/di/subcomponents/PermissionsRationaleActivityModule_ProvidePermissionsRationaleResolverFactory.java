/*
 * Supplies PermissionsRationaleResolver instances by delegating to
 * PermissionsRationaleActivityModule. get passes the stored module and providers to
 * provideInstance, which reads the activity and storage and hands them to
 * proxyProvidePermissionsRationaleResolver; that method calls the module and rejects a null
 * result. No instance is cached, so every get call builds a new resolver.
 */
package com.daltavik.core.di.subcomponents;

import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory implements Factory<PermissionsRationaleResolver> {
  public final PermissionsRationaleActivityModule module;

  public final Provider<DaltavikPermissionsRationaleActivity> activityProvider;

  /**
   * Supplies the PreferencesStorage that the module receives as its preferencesStorage argument.
   */
  public final Provider<PreferencesStorage> managerProvider;

  public PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory(
      PermissionsRationaleActivityModule module,
      Provider<DaltavikPermissionsRationaleActivity> activityProvider,
      Provider<PreferencesStorage> managerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionsRationaleResolver get() {
    return provideInstance(module, activityProvider, managerProvider);
  }

  /**
   * Static entry point with the same effect as the constructor: it stores the module and providers
   * without calling any of them.
   */
  public static PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory create(
      PermissionsRationaleActivityModule module,
      Provider<DaltavikPermissionsRationaleActivity> activityProvider,
      Provider<PreferencesStorage> managerProvider) {
    return new PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory(module, activityProvider, managerProvider);
  }

  public static PermissionsRationaleResolver provideInstance(
      PermissionsRationaleActivityModule module,
      Provider<DaltavikPermissionsRationaleActivity> activityProvider,
      Provider<PreferencesStorage> managerProvider) {
    // Providers are read here and not in the constructor, so each resolver gets the activity and
    // storage that are current when get runs.
    return proxyProvidePermissionsRationaleResolver(module, activityProvider.get(), managerProvider.get());
  }

  /**
   * Static and taking plain values, so a caller that already holds the activity and storage can
   * build a resolver without wrapping them in providers.
   */
  public static PermissionsRationaleResolver proxyProvidePermissionsRationaleResolver(
      PermissionsRationaleActivityModule instance,
      DaltavikPermissionsRationaleActivity activity, PreferencesStorage preferencesStorage) {
    PermissionsRationaleResolver resolver = instance.providePermissionsRationaleResolver(activity, preferencesStorage);
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null resolver.
    dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }
}
