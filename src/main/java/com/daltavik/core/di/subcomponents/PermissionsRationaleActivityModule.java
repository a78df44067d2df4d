/*
 * Creates the rationale resolver from the activity being shown and the preferences storage, tagged
 * with activity scope to match the rationale activity's subcomponent.
 */
package com.daltavik.core.di.subcomponents;

import com.daltavik.core.di.scopes.ActivityScope;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

public class PermissionsRationaleActivityModule {

    @ActivityScope
    public PermissionsRationaleResolver providePermissionsRationaleResolver(
            DaltavikPermissionsRationaleActivity activity,
            PreferencesStorage preferencesStorage) {
        return new PermissionsRationaleResolver(activity, preferencesStorage);
    }
}
