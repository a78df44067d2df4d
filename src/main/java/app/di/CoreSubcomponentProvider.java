/*
 * Each get() creates a new ExtraActivitySubcomponentDBuilder as an inner object of the stored
 * AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

public class CoreSubcomponentProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentD> {
    public final AppComponentImpl component;

    public CoreSubcomponentProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentD get() {
        // Returned as ExtraActivitySubcomponentD, so the builder must be of that type.
        return this.component.new ExtraActivitySubcomponentDBuilder(null);
    }
}
