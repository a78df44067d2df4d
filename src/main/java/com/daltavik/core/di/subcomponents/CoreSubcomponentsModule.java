/*
 * Declares one abstract method for each screen that gets its own injector, and tags each method
 * with the scope that screen's object graph lives in. The three address form fragments all share
 * fragment scope.
 */
package com.daltavik.core.di.subcomponents;

import com.daltavik.core.di.scopes.ActivityScope;
import com.daltavik.core.di.scopes.FragmentScope;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;

public abstract class CoreSubcomponentsModule {

  @FragmentScope
  public abstract OnLocationFormFragment contributesOnLocationFormFragmentInjector();

  /**
   * The dark and regular address form fragments are separate types, so each needs its own entry
   * even though both are address forms.
   */
  @FragmentScope
  public abstract DarkDaltavikAddressFormFragment
  contributesDarkDaltavikAddressFormFragmentInjector();

  @FragmentScope
  public abstract DaltavikAddressFormFragment
        contributesDaltavikAddressFormFragmentInjector();

  /**
   * This is activity scope, not fragment scope, matching
   * DaltavikPermissionsRationaleActivitySubcomponent.
   */
  @ActivityScope
  public abstract DaltavikPermissionsRationaleActivity
         contributesDaltavikPermissionsRationaleActivityInjector();
}
