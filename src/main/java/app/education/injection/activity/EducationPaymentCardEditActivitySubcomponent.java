/*
 * Abstract AndroidInjector.Builder for EducationPaymentCardEditActivity; it adds no fields or
 * methods of its own.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.card.edit.EducationPaymentCardEditActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPaymentCardEditActivitySubcomponent extends AndroidInjector.Builder<EducationPaymentCardEditActivity> {

}
