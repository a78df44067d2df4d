/*
 * Builds a new CourseManagementRepositoryImpl on each get() from one EducationRepository and one
 * PlacesDataSource, both obtained fresh from their providers. The FactoriesModule reference is
 * held only so that get() fails when it is null.
 */
package app.education.injection.activity.factories;

import app.payments.repository.PlacesDataSource;
import education.data.EducationRepository;
import app.education.repository.education.CourseManagementRepositoryImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDetailsFactory implements Factory {

    public final FactoriesModule module;
    public final Provider<EducationRepository> repositoryProvider;
    /**
     * Supplies the PlacesDataSource passed as the second constructor argument.
     */
    public final Provider<PlacesDataSource> optionsProvider;

    public PaymentDetailsFactory(FactoriesModule module, Provider<EducationRepository> repositoryProvider,
                                 Provider<PlacesDataSource> optionsProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public Object get() {
        FactoriesModule instance = this.module;
        // Both dependencies are fetched before the module null check, so their providers still run
        // even when get() then throws.
        EducationRepository dataSource = this.repositoryProvider.get();
        PlacesDataSource options = this.optionsProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        CourseManagementRepositoryImpl paymentDetails = new CourseManagementRepositoryImpl(dataSource, options);
        Preconditions.checkNotNull(paymentDetails, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDetails;
    }
}
