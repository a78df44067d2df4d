/*
 * Lets the graph obtain ExtraActivitySubcomponentN values, each one a builder made from the stored
 * AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new ExtraActivitySubcomponentNBuilder bound to the given AppComponentImpl.
 */
public class ExtraActivitySubcomponentNProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentN>{
    public final AppComponentImpl component;

    public ExtraActivitySubcomponentNProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentN get() {
        // Returned as ExtraActivitySubcomponentN, so the builder must be of that type. A null
        // component throws NullPointerException here.
        return this.component.new ExtraActivitySubcomponentNBuilder(null);
    }
}
