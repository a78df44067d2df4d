/*
 * Lets the Dagger graph request an ExtraActivitySubcomponentQ, supplied as a builder created from
 * the stored AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentQBuilder inside the given AppComponentImpl.
 */
public class ExtraActivitySubcomponentQProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentQ> {
    public final AppComponentImpl component;

    public ExtraActivitySubcomponentQProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentQ get() {
        // The builder must be an ExtraActivitySubcomponentQ to be returned. A null component
        // throws NullPointerException at this creation.
        return this.component.new ExtraActivitySubcomponentQBuilder(null);
    }
}
