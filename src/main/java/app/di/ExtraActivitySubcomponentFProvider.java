package app.di;

import javax.inject.Provider;

/**
 * Each get() creates a new ExtraActivitySubcomponentFBuilder within the given AppComponent.
 */
public class ExtraActivitySubcomponentFProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentF> {
    public final AppComponent component;

    public ExtraActivitySubcomponentFProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentF get() {
        return this.component.new ExtraActivitySubcomponentFBuilder(null);
    }
}
