/*
 * Injects the bus, the rationale resolver and the fragment injector into a
 * PermissionsRationaleActivity. injectMembers pulls one value from each provider and hands it to a
 * setter. The static injectMBus and injectMPermissionsRationaleResolver write the public fields
 * directly and are reused by the subclass's injector, so changing them affects both activities.
 */
package com.daltavik.core.ui.permissions;

import androidx.fragment.app.Fragment;

import com.daltavik.core.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class PermissionsRationaleActivity_MembersInjector implements MembersInjector<PermissionsRationaleActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public final Provider<com.squareup.otto.Bus> mBusProvider;

  public final Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider;

  public PermissionsRationaleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<com.squareup.otto.Bus> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mBusProvider = mBusProvider;
    this.mPermissionsRationaleResolverProvider = mPermissionsRationaleResolverProvider;
  }

  public static MembersInjector<PermissionsRationaleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<com.squareup.otto.Bus> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    return new PermissionsRationaleActivity_MembersInjector(mFragmentInjectorProvider, mBusProvider, mPermissionsRationaleResolverProvider);}

  @Override
  public void injectMembers(PermissionsRationaleActivity instance) {
    // The fragment injector goes through BaseActivity_MembersInjector; the other two fields are
    // written by the static setters below.
    BaseActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMPermissionsRationaleResolver(instance, mPermissionsRationaleResolverProvider.get());
  }

  /**
   * Plain field write with no check, so whatever the provider returns, null included, is stored as
   * is.
   */
  public static void injectMBus(PermissionsRationaleActivity instance, com.squareup.otto.Bus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMPermissionsRationaleResolver(PermissionsRationaleActivity instance,
      PermissionsRationaleResolver mPermissionsRationaleResolver) {
    instance.mPermissionsRationaleResolver = mPermissionsRationaleResolver;
  }
}
