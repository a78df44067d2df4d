package app.di;

import app.mobile.education.injection.activity.EducationPaymentCardActivityInjectorFactory;

/**
 * Each get() builds a new EducationPaymentCardActivitySubcomponentFactory through the given
 * component; no instance is kept between calls.
 */
public class EducationPaymentCardActivityFactoryProvider implements javax.inject.Provider<EducationPaymentCardActivityInjectorFactory> {

    public final AppComponentImpl component;

    public EducationPaymentCardActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationPaymentCardActivityInjectorFactory get() {
      return component.new EducationPaymentCardActivitySubcomponentFactory();
    }
  }
