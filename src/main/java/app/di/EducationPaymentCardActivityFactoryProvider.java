/*
 * On every get, a new EducationPaymentCardActivitySubcomponentFactory is created through
 * component.new, tying the inner instance to the AppComponentImpl stored at construction.
 */
package app.di;

import app.education.injection.activity.EducationPaymentCardActivitySubcomponent;

public class EducationPaymentCardActivityFactoryProvider implements javax.inject.Provider<EducationPaymentCardActivitySubcomponent> {

    public final AppComponentImpl component;

    public EducationPaymentCardActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationPaymentCardActivitySubcomponent get() {
      return component.new EducationPaymentCardActivitySubcomponentFactory();
    }
  }
