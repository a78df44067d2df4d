/*
 * Returns a newly made EducationGetPaidActivitySubcomponentFactory on each get call; it is an
 * inner class of AppComponentImpl, so it can only be created through the stored component.
 */
package app.di;

import app.education.injection.activity.EducationGetPaidActivitySubcomponent;

public class EducationGetPaidActivityFactoryProvider implements javax.inject.Provider<EducationGetPaidActivitySubcomponent> {

    public final AppComponentImpl component;

    public EducationGetPaidActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public EducationGetPaidActivitySubcomponent get() {
      return component.new EducationGetPaidActivitySubcomponentFactory();
    }
  }
