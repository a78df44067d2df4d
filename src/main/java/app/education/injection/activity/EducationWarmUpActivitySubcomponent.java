/*
 * Abstract AndroidInjector.Builder for EducationWarmUpActivity, declaring no fields or methods
 * itself.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.EducationWarmUpActivity;

import dagger.android.AndroidInjector;

public abstract class EducationWarmUpActivitySubcomponent extends AndroidInjector.Builder<EducationWarmUpActivity> {

}
