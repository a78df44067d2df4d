/*
 * Returns a fresh EducationPaymentProfileActivitySubcomponentImpl on each get(). It is built as an
 * inner object of the held AppComponentImpl, so every instance shares that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.EducationPaymentProfileActivitySubcomponent;

/**
 * Provides {@link EducationPaymentProfileActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class EducationPaymentProfileActivitySubcomponentProvider implements Provider<EducationPaymentProfileActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public EducationPaymentProfileActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public EducationPaymentProfileActivitySubcomponent get() {
        // A null subcomponentProvider would make this qualified creation throw
        // NullPointerException. The null argument is forwarded to the constructor as is.
        return subcomponentProvider.new EducationPaymentProfileActivitySubcomponentImpl(null);
    }
}
