/*
 * Abstract AndroidInjector.Builder for EducationActivity; it declares no fields or methods itself.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.main.EducationActivity;

import dagger.android.AndroidInjector;

public abstract class EducationActivitySubcomponent extends AndroidInjector.Builder<EducationActivity> {

}
