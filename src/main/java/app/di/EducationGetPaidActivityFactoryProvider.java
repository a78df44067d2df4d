package app.di;

import app.mobile.education.injection.activity.EducationGetPaidActivityInjectorFactory;

/**
 * Each get() returns a fresh EducationGetPaidActivitySubcomponentFactory bound to the given
 * component; nothing is kept between calls.
 */
public class EducationGetPaidActivityFactoryProvider implements javax.inject.Provider<EducationGetPaidActivityInjectorFactory> {

    public final AppComponentImpl component;

    public EducationGetPaidActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationGetPaidActivityInjectorFactory get() {
      return component.new EducationGetPaidActivitySubcomponentFactory();
    }
  }
