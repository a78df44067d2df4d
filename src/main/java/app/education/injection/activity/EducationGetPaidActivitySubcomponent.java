/*
 * Abstract AndroidInjector.Builder for EducationGetPaidActivity; the class body declares no fields
 * or methods.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;

import dagger.android.AndroidInjector;

public abstract class EducationGetPaidActivitySubcomponent extends AndroidInjector.Builder<EducationGetPaidActivity> {
}
