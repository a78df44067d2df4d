/*
 * Abstract AndroidInjector.Builder typed to EducationPaymentProfileActivity; the class body
 * declares no fields or methods.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPaymentProfileActivitySubcomponent extends AndroidInjector.Builder<EducationPaymentProfileActivity> {
}
