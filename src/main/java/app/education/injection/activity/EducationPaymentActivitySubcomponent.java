/*
 * Abstract AndroidInjector.Builder for EducationPaymentActivity, declaring no fields or methods
 * itself.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.EducationPaymentActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPaymentActivitySubcomponent extends AndroidInjector.Builder<EducationPaymentActivity> {

}
