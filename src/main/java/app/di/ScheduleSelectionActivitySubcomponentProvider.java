/*
 * Returns a new ScheduleSelectionActivitySubcomponentImpl for each get(). It is built as an inner
 * object of the stored AppComponentImpl, so it shares that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.ScheduleSelectionActivitySubcomponent;

/**
 * Provides {@link ScheduleSelectionActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class ScheduleSelectionActivitySubcomponentProvider implements Provider<ScheduleSelectionActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public ScheduleSelectionActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public ScheduleSelectionActivitySubcomponent get() {
        // A null component field makes this throw NullPointerException; the null argument reaches
        // the constructor unchanged.
        return subcomponentProvider.new ScheduleSelectionActivitySubcomponentImpl(null);
    }
}
