/*
 * Abstract AndroidInjector.Builder typed to EducationNewAccountActivity; it adds no fields or
 * methods of its own.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.payment.bank.EducationNewAccountActivity;

import dagger.android.AndroidInjector;

public abstract class EducationNewAccountActivitySubcomponent extends AndroidInjector.Builder<EducationNewAccountActivity> {

}
