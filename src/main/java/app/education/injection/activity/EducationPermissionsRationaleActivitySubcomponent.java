/*
 * Abstract AndroidInjector.Builder for EducationPermissionsRationaleActivity; it adds no fields or
 * methods of its own.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.permissions.EducationPermissionsRationaleActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPermissionsRationaleActivitySubcomponent extends AndroidInjector.Builder<EducationPermissionsRationaleActivity> {

}
