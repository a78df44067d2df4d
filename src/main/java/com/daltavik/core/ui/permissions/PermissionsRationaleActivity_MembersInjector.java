package com.daltavik.core.ui.permissions;

import androidx.fragment.app.Fragment;

import com.daltavik.core.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import e.b.b_2;
import javax.inject.Provider;

/**
 * This fills the bus, the resolver and the BaseActivity fragment injector on an instance, each
 * from its own provider.
 */
public final class PermissionsRationaleActivity_MembersInjector implements MembersInjector<PermissionsRationaleActivity> {
  public final Provider<b_2<Fragment>> mFragmentInjectorProvider;

  public final Provider<d.l.a.b_2> mBusProvider;

  public final Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider;

  public PermissionsRationaleActivity_MembersInjector(
      Provider<b_2<Fragment>> mFragmentInjectorProvider,
      Provider<d.l.a.b_2> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mBusProvider = mBusProvider;
    this.mPermissionsRationaleResolverProvider = mPermissionsRationaleResolverProvider;
  }

  public static MembersInjector<PermissionsRationaleActivity> create(
      Provider<b_2<Fragment>> mFragmentInjectorProvider,
      Provider<d.l.a.b_2> mBusProvider,
      Provider<PermissionsRationaleResolver> mPermissionsRationaleResolverProvider) {
    // create only stores the providers. Nothing is fetched until injectMembers is called.
    return new PermissionsRationaleActivity_MembersInjector(mFragmentInjectorProvider, mBusProvider, mPermissionsRationaleResolverProvider);}

  @Override
  public void injectMembers(PermissionsRationaleActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    // These static setters are public so that a subclass's injector can set the same fields
    // without repeating the assignments.
    injectMBus(instance, mBusProvider.get());
    injectMPermissionsRationaleResolver(instance, mPermissionsRationaleResolverProvider.get());
  }

  /**
   * This assigns the field directly and replaces any value already there.
   */
  public static void injectMBus(PermissionsRationaleActivity instance, d.l.a.b_2 mBus) {
    instance.mBus = mBus;
  }

  public static void injectMPermissionsRationaleResolver(PermissionsRationaleActivity instance,
      PermissionsRationaleResolver mPermissionsRationaleResolver) {
    instance.mPermissionsRationaleResolver = mPermissionsRationaleResolver;
  }
}
