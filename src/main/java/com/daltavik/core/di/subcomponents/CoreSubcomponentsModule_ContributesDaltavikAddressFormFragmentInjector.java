/*
 * Declares the Dagger Android subcomponent that injects DaltavikAddressFormFragment. The Builder
 * creates the subcomponent, and the abstract method binds that Builder as the fragment's injector
 * factory. FragmentScope ties scoped bindings to one subcomponent instance, which is made for each
 * injection.
 */
package com.daltavik.core.di.subcomponents;

import androidx.fragment.app.Fragment;

import com.daltavik.core.di.scopes.FragmentScope;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;

import dagger.android.AndroidInjector;

public abstract class CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector {

  /**
   * The Builder implements AndroidInjector.Factory, so binding it directly supplies the injector
   * factory for DaltavikAddressFormFragment.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DaltavikAddressFormFragmentSubcomponent.Builder builder);

  @FragmentScope
  public interface DaltavikAddressFormFragmentSubcomponent
      extends AndroidInjector<DaltavikAddressFormFragment> {
    @Override
    void inject(DaltavikAddressFormFragment instance);

    /**
     * AndroidInjector.Builder already provides seedInstance and build, so this Builder needs no
     * members of its own.
     */
    abstract class Builder extends AndroidInjector.Builder<DaltavikAddressFormFragment> {}
  }
}
