/*
 * Each get builds a separate EducationPaymentActivitySubcomponentFactory as an inner instance of
 * the held AppComponentImpl, so it needs that component reference to exist.
 */
package app.di;

import app.education.injection.activity.EducationPaymentActivitySubcomponent;

public class EducationPaymentActivityFactoryProvider implements javax.inject.Provider<EducationPaymentActivitySubcomponent> {

    public final AppComponentImpl component;

    public EducationPaymentActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationPaymentActivitySubcomponent get() {
      return component.new EducationPaymentActivitySubcomponentFactory();
    }
  }
