package app.di;

import app.mobile.education.injection.activity.MyClassesActivityInjectorFactory;

/**
 * Each get() returns a new MyClassesActivitySubcomponentFactory tied to the given component; none
 * is kept between calls.
 */
public class MyClassesActivityFactoryProvider implements javax.inject.Provider<MyClassesActivityInjectorFactory> {

    public final AppComponentImpl component;

    public MyClassesActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MyClassesActivityInjectorFactory get() {
      return component.new MyClassesActivitySubcomponentFactory();
    }
  }
