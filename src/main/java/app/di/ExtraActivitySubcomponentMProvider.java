package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentMBuilder inside the given AppComponent.
 */
public class ExtraActivitySubcomponentMProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentM> {
    public final AppComponent component;

    public ExtraActivitySubcomponentMProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentM get() {
        return this.component.new ExtraActivitySubcomponentMBuilder(null);
    }
}
