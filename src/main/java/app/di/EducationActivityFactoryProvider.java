package app.di;

import app.mobile.education.injection.activity.EducationActivityInjectorFactory;

/**
 * Each get() creates a fresh EducationActivitySubcomponentFactory through the component's
 * inner-class constructor; no instance is kept.
 */
public class EducationActivityFactoryProvider implements javax.inject.Provider<EducationActivityInjectorFactory> {

    public final AppComponentImpl component;

    public EducationActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationActivityInjectorFactory get() {
      return component.new EducationActivitySubcomponentFactory();
    }
  }
