package app.di;

import app.mobile.education.injection.activity.DetailsActivityInjectorFactory;

/**
 * Each get() hands out a new DetailsActivitySubcomponentFactory bound to the given component;
 * nothing is cached here.
 */
public class DetailsActivityFactoryProvider implements javax.inject.Provider<DetailsActivityInjectorFactory> {

    public final AppComponentImpl component;

    public DetailsActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DetailsActivityInjectorFactory get() {
      return component.new DetailsActivitySubcomponentFactory();
    }
  }
