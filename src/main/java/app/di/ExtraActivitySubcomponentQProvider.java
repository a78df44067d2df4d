package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentQBuilder inside the given AppComponent.
 */
public class ExtraActivitySubcomponentQProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentQ> {
    public final AppComponent component;

    public ExtraActivitySubcomponentQProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentQ get() {
        return this.component.new ExtraActivitySubcomponentQBuilder(null);
    }
}
