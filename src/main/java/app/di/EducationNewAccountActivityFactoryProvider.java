package app.di;

import app.mobile.education.injection.activity.EducationNewAccountActivityInjectorFactory;

/**
 * Each get() builds a new EducationNewAccountActivitySubcomponentFactory through the given
 * component; no instance is kept between calls.
 */
public class EducationNewAccountActivityFactoryProvider implements javax.inject.Provider<EducationNewAccountActivityInjectorFactory> {

    public final AppComponentImpl component;

    public EducationNewAccountActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationNewAccountActivityInjectorFactory get() {
      return component.new EducationNewAccountActivitySubcomponentFactory();
    }
  }
