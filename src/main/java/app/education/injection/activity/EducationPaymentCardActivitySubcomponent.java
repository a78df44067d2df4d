/*
 * Abstract AndroidInjector.Builder typed to EducationPaymentCardActivity; the class body declares
 * no fields or methods.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPaymentCardActivitySubcomponent extends AndroidInjector.Builder<EducationPaymentCardActivity> {

}
