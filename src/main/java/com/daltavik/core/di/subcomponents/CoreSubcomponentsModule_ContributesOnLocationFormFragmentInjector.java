/*
 * Declares the Dagger Android subcomponent that injects OnLocationFormFragment. The abstract
 * method binds its Builder as the fragment's injector factory, and the FragmentScope annotation
 * gives scoped bindings the lifetime of one subcomponent instance.
 */
package com.daltavik.core.di.subcomponents;

import androidx.fragment.app.Fragment;

import com.daltavik.core.di.scopes.FragmentScope;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;

import dagger.android.AndroidInjector;

public abstract class CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector {

  /**
   * The Builder implements AndroidInjector.Factory, so binding it directly supplies the injector
   * factory for OnLocationFormFragment.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OnLocationFormFragmentSubcomponent.Builder builder);

  @FragmentScope
  public interface OnLocationFormFragmentSubcomponent
      extends AndroidInjector<OnLocationFormFragment> {
    @Override
    void inject(OnLocationFormFragment instance);

    /**
     * Builder inherits seedInstance and build from AndroidInjector.Builder.
     */
    abstract class Builder extends AndroidInjector.Builder<OnLocationFormFragment> {}
  }
}
