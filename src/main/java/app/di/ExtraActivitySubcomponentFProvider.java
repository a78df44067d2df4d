/*
 * Lets the Dagger graph request an ExtraActivitySubcomponentF, which it receives as a builder made
 * from the stored AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentFBuilder within the given AppComponentImpl.
 */
public class ExtraActivitySubcomponentFProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentF> {
    public final AppComponentImpl component;

    public ExtraActivitySubcomponentFProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentF get() {
        // A null component throws NullPointerException at this inner-class creation.
        return this.component.new ExtraActivitySubcomponentFBuilder(null);
    }
}
