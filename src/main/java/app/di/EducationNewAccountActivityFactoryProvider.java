/*
 * Creates a new EducationNewAccountActivitySubcomponentFactory on every get, using component.new
 * so the inner instance belongs to the AppComponentImpl passed to the constructor.
 */
package app.di;

import app.education.injection.activity.EducationNewAccountActivitySubcomponent;

public class EducationNewAccountActivityFactoryProvider implements javax.inject.Provider<EducationNewAccountActivitySubcomponent> {

    public final AppComponentImpl component;

    public EducationNewAccountActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationNewAccountActivitySubcomponent get() {
      return component.new EducationNewAccountActivitySubcomponentFactory();
    }
  }
