/*
 * Each get creates a fresh EducationActivitySubcomponentFactory through component.new, which binds
 * the new inner instance to the stored AppComponentImpl; no instance is reused between calls.
 */
package app.di;

import app.education.injection.activity.EducationActivitySubcomponent;

public class EducationActivityFactoryProvider implements javax.inject.Provider<EducationActivitySubcomponent> {

    public final AppComponentImpl component;

    public EducationActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationActivitySubcomponent get() {
      return component.new EducationActivitySubcomponentFactory();
    }
  }
