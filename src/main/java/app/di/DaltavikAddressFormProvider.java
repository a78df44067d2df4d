/*
 * Hands out a new DaltavikAddressFormFragmentSubcomponentBuilder on every get(). Each one is
 * created as an inner instance of the stored AppComponentImpl, so the builder is tied to that
 * component.
 */
package app.di;

import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector;

import javax.inject.Provider;

/**
 * Provides {@link CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector.DaltavikAddressFormFragmentSubcomponent.Builder}
 * instances created by {@link AppComponentImpl}
 */
public class DaltavikAddressFormProvider implements
        Provider<CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector.DaltavikAddressFormFragmentSubcomponent.Builder> {

    public final AppComponentImpl subcomponentProvider;

    public DaltavikAddressFormProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector.DaltavikAddressFormFragmentSubcomponent.Builder get() {
        // The qualified inner-class creation needs a non-null component, or it throws
        // NullPointerException. The null argument is passed to the builder's constructor
        // unchanged.
        return subcomponentProvider.new DaltavikAddressFormFragmentSubcomponentBuilder(null);
    }
}
