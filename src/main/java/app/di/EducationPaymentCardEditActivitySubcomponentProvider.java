/*
 * Hands out a new EducationPaymentCardEditActivitySubcomponentImpl on every get(). It is created
 * as an inner instance of the stored AppComponentImpl, so it is bound to that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.EducationPaymentCardEditActivitySubcomponent;

/**
 * Provides {@link EducationPaymentCardEditActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class EducationPaymentCardEditActivitySubcomponentProvider implements Provider<EducationPaymentCardEditActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public EducationPaymentCardEditActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public EducationPaymentCardEditActivitySubcomponent get() {
        // The qualified new needs a non-null component, or it throws NullPointerException. The
        // null argument goes to the constructor unchanged.
        return subcomponentProvider.new EducationPaymentCardEditActivitySubcomponentImpl(null);
    }
}
