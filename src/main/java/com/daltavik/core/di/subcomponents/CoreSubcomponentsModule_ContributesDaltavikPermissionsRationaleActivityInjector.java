/*
 * Ties the rationale activity to an activity-scoped subcomponent, and the subcomponent's Builder
 * serves as the AndroidInjector factory for it. The factory's return type is a wildcard over
 * Activity so it can stand beside injector factories for other activities.
 */
package com.daltavik.core.di.subcomponents;

import android.app.Activity;

import com.daltavik.core.di.scopes.ActivityScope;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;

import dagger.android.AndroidInjector;

public abstract class CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector {

  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DaltavikPermissionsRationaleActivitySubcomponent.Builder builder);

  @ActivityScope
  public interface DaltavikPermissionsRationaleActivitySubcomponent
      extends AndroidInjector<DaltavikPermissionsRationaleActivity> {
    @Override
    void inject(DaltavikPermissionsRationaleActivity instance);

    /**
     * Builder is the type that bindAndroidInjectorFactory accepts, so the same object builds the
     * subcomponent and acts as the activity's injector factory.
     */
    abstract class Builder extends AndroidInjector.Builder<DaltavikPermissionsRationaleActivity> {}
  }
}
