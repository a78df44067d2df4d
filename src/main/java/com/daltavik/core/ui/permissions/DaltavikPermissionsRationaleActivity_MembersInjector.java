/*
 * Fills the injected fields of DaltavikPermissionsRationaleActivity from three providers.
 * injectMembers sets the fragment injector through BaseActivity_MembersInjector and the bus and
 * resolver through the static setters of PermissionsRationaleActivity_MembersInjector, so the
 * field writes themselves happen in those classes. create is a static shortcut for the constructor
 * and keeps the same provider order.
 */
package com.daltavik.core.ui.permissions;

import androidx.fragment.app.Fragment;

import com.daltavik.core.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class DaltavikPermissionsRationaleActivity_MembersInjector implements MembersInjector<DaltavikPermissionsRationaleActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public final Provider<com.squareup.otto.Bus> mBusProvider;

  public final Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider;

  public DaltavikPermissionsRationaleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<com.squareup.otto.Bus> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mBusProvider = mBusProvider;
    this.mPermissionsRationaleResolverProvider = mPermissionsRationaleResolverProvider;
  }

  public static MembersInjector<DaltavikPermissionsRationaleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<com.squareup.otto.Bus> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    return new DaltavikPermissionsRationaleActivity_MembersInjector(mFragmentInjectorProvider, mBusProvider, mPermissionsRationaleResolverProvider);}

  @Override
  public void injectMembers(DaltavikPermissionsRationaleActivity instance) {
    // Each injectMembers call invokes get() on every provider once, so whether instances are
    // shared depends on each provider, not on this class.
    BaseActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    PermissionsRationaleActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    PermissionsRationaleActivity_MembersInjector.injectMPermissionsRationaleResolver(instance,
        mPermissionsRationaleResolverProvider.get());
  }
}
