/*
 * Produces a new EducationWarmUpActivitySubcomponentImpl on each get(). It is built as an inner
 * instance of the held AppComponentImpl, which binds it to that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.EducationWarmUpActivitySubcomponent;

/**
 * Provides {@link EducationWarmUpActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class EducationWarmUpActivitySubcomponentProvider implements Provider<EducationWarmUpActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public EducationWarmUpActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public EducationWarmUpActivitySubcomponent get() {
        // This throws NullPointerException if the stored component is null; the constructor
        // receives null unchanged.
        return subcomponentProvider.new EducationWarmUpActivitySubcomponentImpl(null);
    }
}
