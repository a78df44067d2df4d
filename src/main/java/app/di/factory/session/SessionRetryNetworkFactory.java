/*
 * Creates a new TeachClassesPresenterImpl on each get() call from a LearnTeachCoursesRepository, a
 * NetworkConnectionWrapper and a Scheduler. This mirrors SessionNetworkFactory's
 * LearnClassesPresenterImpl wiring, but is tied to SessionRetryModule. The providers are kept from
 * construction, and each is read once per call in argument order.
 */
package app.di.factory.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.repository.courses.LearnTeachCoursesRepository;
import app.education.myclasses.teach.TeachClassesPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionRetryNetworkFactory implements Factory {
  public final SessionRetryModule module;
  public final Provider<LearnTeachCoursesRepository> firstProvider;
  public final Provider<NetworkConnectionWrapper> secondProvider;
  public final Provider<Scheduler> thirdProvider;

  public SessionRetryNetworkFactory(SessionRetryModule module,
      Provider<LearnTeachCoursesRepository> firstProvider,
      Provider<NetworkConnectionWrapper> secondProvider,
      Provider<Scheduler> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Returns Object through the raw Factory type. Two calls yield two separate presenters, even if
   * the providers return shared inputs.
   */
  @Override
  public Object get() {
    LearnTeachCoursesRepository coursesRepository = firstProvider.get();
    NetworkConnectionWrapper wrapper = secondProvider.get();
    Scheduler scheduler = thirdProvider.get();
    TeachClassesPresenterImpl presenter =
        new TeachClassesPresenterImpl(coursesRepository, wrapper, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
