/*
 * Every get produces a new MyClassesActivitySubcomponentFactory via component.new, so each
 * instance is an inner object of the stored AppComponentImpl.
 */
package app.di;

import app.education.injection.activity.MyClassesActivitySubcomponent;

public class MyClassesActivityFactoryProvider implements javax.inject.Provider<MyClassesActivitySubcomponent> {

    public final AppComponentImpl component;

    public MyClassesActivityFactoryProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MyClassesActivitySubcomponent get() {
      return component.new MyClassesActivitySubcomponentFactory();
    }
  }
