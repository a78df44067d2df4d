/*
 * Hands out a new OnLocationFormFragmentSubcomponentBuilder on every get(). Each one is created as
 * an inner instance of the stored AppComponentImpl, so every builder is tied to that component
 * rather than standing alone.
 */
package app.di;

import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector;

import javax.inject.Provider;

/**
 * Provides {@link CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector.OnLocationFormFragmentSubcomponent.Builder}
 * instances created by {@link AppComponentImpl}
 */
public class OnLocationFormFragmentBuilderProvider implements
        Provider<CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector.OnLocationFormFragmentSubcomponent.Builder> {

    public final AppComponentImpl subcomponentProvider;

    public OnLocationFormFragmentBuilderProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector.OnLocationFormFragmentSubcomponent.Builder get() {
        // The qualified new requires a non-null component, or it throws NullPointerException. The
        // null argument goes to the builder's constructor unchanged, and no builder is reused
        // across calls.
        return subcomponentProvider.new OnLocationFormFragmentSubcomponentBuilder(null);
    }
}
