/*
 * Hands out a new DetailsActivitySubcomponentFactory on each get, created as an inner object of
 * the held AppComponentImpl so it is tied to that component.
 */
package app.di;

import app.education.injection.activity.DetailsActivitySubcomponent;

public class DetailsActivityFactoryProvider implements javax.inject.Provider<DetailsActivitySubcomponent> {

    public final AppComponentImpl component;

    public DetailsActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DetailsActivitySubcomponent get() {
      return component.new DetailsActivitySubcomponentFactory();
    }
  }
