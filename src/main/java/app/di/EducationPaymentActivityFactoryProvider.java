package app.di;

import app.mobile.education.injection.activity.EducationPaymentActivityInjectorFactory;

/**
 * Each get() creates a new EducationPaymentActivitySubcomponentFactory through the given
 * component; no instance is cached here.
 */
public class EducationPaymentActivityFactoryProvider implements javax.inject.Provider<EducationPaymentActivityInjectorFactory> {

    public final AppComponentImpl component;

    public EducationPaymentActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationPaymentActivityInjectorFactory get() {
      return component.new EducationPaymentActivitySubcomponentFactory();
    }
  }
