/*
 * Every get() creates a separate PermissionsRationaleActivitySubcomponentBuilder through the
 * stored component, so callers never share one builder object.
 */
package app.di;

import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector;

import javax.inject.Provider;

/**
 * Supplies builders for the permissions-rationale activity subcomponent of the enclosing
 * AppComponentImpl.
 */
public class PermissionsRationaleSubcomponentBuilderProvider implements Provider<CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector.DaltavikPermissionsRationaleActivitySubcomponent.Builder> {
    /**
     * This field needs to be non-null, since the inner-class creation on it throws
     * NullPointerException otherwise.
     */
    public final AppComponentImpl component;

    public PermissionsRationaleSubcomponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector.DaltavikPermissionsRationaleActivitySubcomponent.Builder get() {
        // Returned as DaltavikPermissionsRationaleActivitySubcomponent.Builder, so the builder
        // must be of that type.
        return this.component.new PermissionsRationaleActivitySubcomponentBuilder(null);
    }
}
