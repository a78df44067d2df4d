/*
 * Creates a new LearnClassesPresenterImpl on each get() call from a LearnTeachCoursesRepository, a
 * NetworkConnectionWrapper and a Scheduler. Providers are stored at construction and resolved only
 * inside get(), one call each. SessionRetryNetworkFactory performs the same wiring for
 * TeachClassesPresenterImpl.
 */
package app.di.factory.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.repository.courses.LearnTeachCoursesRepository;
import app.education.myclasses.learn.LearnClassesPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionNetworkFactory implements Factory {
  public final SessionModule module;
  /**
   * Typed as the LearnTeachCoursesRepository interface rather than the
   * LearnTeachCoursesRepositoryImpl that SessionTokenFactory and SessionRetryFactory construct.
   */
  public final Provider<LearnTeachCoursesRepository> firstProvider;
  public final Provider<NetworkConnectionWrapper> secondProvider;
  public final Provider<Scheduler> thirdProvider;

  public SessionNetworkFactory(SessionModule module,
      Provider<LearnTeachCoursesRepository> firstProvider,
      Provider<NetworkConnectionWrapper> secondProvider,
      Provider<Scheduler> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    LearnTeachCoursesRepository coursesRepository = firstProvider.get();
    NetworkConnectionWrapper wrapper = secondProvider.get();
    Scheduler scheduler = thirdProvider.get();
    LearnClassesPresenterImpl presenter =
        new LearnClassesPresenterImpl(coursesRepository, wrapper, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
