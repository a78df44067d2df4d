package app.di.factory.session;

import education.data.EducationRepository;
import app.education.repository.courses.LearnTeachCoursesRepositoryImpl;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Builds the same LearnTeachCoursesRepositoryImpl as SessionTokenFactory, but is tied to
 * SessionRetryModule. Each get() creates a new instance.
 */
public final class SessionRetryFactory implements Factory {
  public final SessionRetryModule module;
  public final Provider<EducationRepository> firstProvider;
  public final Provider<q> secondProvider;

  public SessionRetryFactory(SessionRetryModule module,
      Provider<EducationRepository> firstProvider,
      Provider<q> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Both providers are called once per get(), in constructor order.
    EducationRepository educationRepository = firstProvider.get();
    q scheduler = secondProvider.get();
    LearnTeachCoursesRepositoryImpl repository =
        new LearnTeachCoursesRepositoryImpl(educationRepository, scheduler);
    // Checks that the provided value is not null.
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
