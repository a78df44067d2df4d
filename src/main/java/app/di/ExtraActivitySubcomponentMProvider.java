/*
 * Lets the graph obtain ExtraActivitySubcomponentM values, each one a builder created from the
 * stored AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentMBuilder inside the given AppComponentImpl.
 */
public class ExtraActivitySubcomponentMProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentM> {
    public final AppComponentImpl component;

    public ExtraActivitySubcomponentMProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentM get() {
        // The builder must be an ExtraActivitySubcomponentM to be returned here. A null component
        // throws NullPointerException.
        return this.component.new ExtraActivitySubcomponentMBuilder(null);
    }
}
