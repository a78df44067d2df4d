/*
 * Dagger members injector for BaseActivity that assigns the fragment injector field from a
 * provider. injectMembers takes a value from the provider and passes it to the static helper,
 * which writes the public field directly.
 */
package com.daltavik.core.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is queried on every call, so each injected activity receives whatever instance
    // it supplies at that moment.
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
