/*
 * Creates a new EducationPermissionsRationaleActivitySubcomponent on each get() as an inner object
 * of the stored AppComponentImpl, which ties it to that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.EducationPermissionsRationaleActivitySubcomponent;

/**
 * Provides {@link EducationPermissionsRationaleActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class EducationPermissionsRationaleActivitySubcomponentProvider implements Provider<EducationPermissionsRationaleActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public EducationPermissionsRationaleActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public EducationPermissionsRationaleActivitySubcomponent get() {
        // The object built here is AppComponentImpl's inner class NestedObjectFactory, not a class
        // named after the subcomponent. Search for NestedObjectFactory when tracing this binding.
        // A null component field throws NullPointerException.
        return subcomponentProvider.new NestedObjectFactory(null);
    }
}
