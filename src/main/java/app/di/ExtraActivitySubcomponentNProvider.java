package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new ExtraActivitySubcomponentNBuilder bound to the given AppComponent.
 */
public class ExtraActivitySubcomponentNProvider implements Provider<app.education.injection.activity.ExtraActivitySubcomponentN>{
    public final AppComponent component;

    public ExtraActivitySubcomponentNProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.education.injection.activity.ExtraActivitySubcomponentN get() {
        return this.component.new ExtraActivitySubcomponentNBuilder(null);
    }
}
