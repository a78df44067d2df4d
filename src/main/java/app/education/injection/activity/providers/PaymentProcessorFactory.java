/*
 * Supplies CourseDetailsRepositoryImpl instances, combining an EducationRepository with a
 * Scheduler; the PresentersModule field serves only as a non-null check before construction.
 */
package app.education.injection.activity.providers;

import education.data.EducationRepository;
import app.education.repository.details.CourseDetailsRepositoryImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new CourseDetailsRepositoryImpl on each get() call from the EducationRepository and Scheduler
 * providers.
 */
public final class PaymentProcessorFactory implements Factory {

    /**
     * Never read except for the null check in get().
     */
    public final PresentersModule module;
    public final Provider<EducationRepository> repositoryProvider;
    /**
     * The Scheduler passed second to CourseDetailsRepositoryImpl.
     */
    public final Provider<Scheduler> clientProvider;

    public PaymentProcessorFactory(PresentersModule module,
                                   Provider<EducationRepository> repositoryProvider,
                                   Provider<Scheduler> clientProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        PresentersModule instance = this.module;
        // Both providers run before the module check, so a null module still triggers their
        // lookups and then a NullPointerException with no message.
        EducationRepository repository = this.repositoryProvider.get();
        Scheduler client = this.clientProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        // Argument order is repository first, then scheduler.
        CourseDetailsRepositoryImpl courseDetailsRepository = new CourseDetailsRepositoryImpl(repository, client);
        Preconditions.checkNotNull(courseDetailsRepository, "Cannot return null from a non-@Nullable @Provides method");
        return courseDetailsRepository;
    }
}
