package app.di.factory.session;

import education.data.EducationRepository;
import app.education.repository.courses.LearnTeachCoursesRepositoryImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Each get() builds a new LearnTeachCoursesRepositoryImpl from an EducationRepository and the Scheduler
 * value. No instance is kept between calls.
 */
public final class SessionTokenFactory implements Factory {
  public final SessionModule module;
  public final Provider<EducationRepository> firstProvider;
  public final Provider<Scheduler> secondProvider;

  public SessionTokenFactory(SessionModule module, Provider<EducationRepository> firstProvider,
      Provider<Scheduler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Both providers are called once per get(), in constructor order.
    EducationRepository educationRepository = firstProvider.get();
    Scheduler scheduler = secondProvider.get();
    LearnTeachCoursesRepositoryImpl repository =
        new LearnTeachCoursesRepositoryImpl(educationRepository, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
