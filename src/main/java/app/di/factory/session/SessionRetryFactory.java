/*
 * Builds a LearnTeachCoursesRepositoryImpl on each get() from an EducationRepository and a
 * Scheduler. This is the same construction SessionTokenFactory performs, but tied to
 * SessionRetryModule. Both providers are read once per call, repository first, and no instance is
 * reused.
 */
package app.di.factory.session;

import education.data.EducationRepository;
import app.education.repository.courses.LearnTeachCoursesRepositoryImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionRetryFactory implements Factory {
  public final SessionRetryModule module;
  public final Provider<EducationRepository> firstProvider;
  /**
   * The Scheduler handed to the repository is read at each get() rather than fixed at
   * construction.
   */
  public final Provider<Scheduler> secondProvider;

  public SessionRetryFactory(SessionRetryModule module,
      Provider<EducationRepository> firstProvider,
      Provider<Scheduler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    EducationRepository educationRepository = firstProvider.get();
    Scheduler scheduler = secondProvider.get();
    LearnTeachCoursesRepositoryImpl repository =
        new LearnTeachCoursesRepositoryImpl(educationRepository, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
