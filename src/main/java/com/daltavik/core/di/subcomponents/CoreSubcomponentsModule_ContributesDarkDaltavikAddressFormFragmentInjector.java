/*
 * Declares the Dagger Android subcomponent that injects DarkDaltavikAddressFormFragment, in the
 * same way as the plain address form. The Builder creates the subcomponent and is itself bound as
 * the injector factory. FragmentScope keeps scoped bindings to one subcomponent instance per
 * injection.
 */
package com.daltavik.core.di.subcomponents;

import androidx.fragment.app.Fragment;

import com.daltavik.core.di.scopes.FragmentScope;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;

import dagger.android.AndroidInjector;

public abstract class CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector {

  /**
   * AndroidInjector.Builder implements AndroidInjector.Factory, so the builder itself is bound as
   * the injector factory for this fragment type.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DarkDaltavikAddressFormFragmentSubcomponent.Builder builder);

  @FragmentScope
  public interface DarkDaltavikAddressFormFragmentSubcomponent
      extends AndroidInjector<DarkDaltavikAddressFormFragment> {
    @Override
    void inject(DarkDaltavikAddressFormFragment instance);

    /**
     * The inherited seedInstance and build are enough, so the Builder declares nothing.
     */
    abstract class Builder extends AndroidInjector.Builder<DarkDaltavikAddressFormFragment> {}
  }
}
