/*
 * Every get() hands out a new DarkAddressFormFragmentSubcomponentBuilder, created with inner-class
 * syntax on the stored component, so callers never share a builder object.
 */
package app.di;

import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector;

import javax.inject.Provider;

/**
 * Supplies builders for the dark address-form fragment subcomponent, tied to the enclosing
 * AppComponentImpl.
 */
public class DarkAddressFormSubcomponentBuilderProvider implements Provider<CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector.DarkDaltavikAddressFormFragmentSubcomponent.Builder> {
    /**
     * This field must be non-null, because the inner-class creation on it throws
     * NullPointerException otherwise.
     */
    public final AppComponentImpl component;

    public DarkAddressFormSubcomponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector.DarkDaltavikAddressFormFragmentSubcomponent.Builder get() {
        // Passes null to the builder's constructor and returns the builder typed as
        // DarkDaltavikAddressFormFragmentSubcomponent.Builder, which it must therefore be.
        return this.component.new DarkAddressFormFragmentSubcomponentBuilder(null);
    }
}
