/*
 * Builds a LegalPresenterImpl from an Otto event Bus, a LegalDocumentRepository, a network
 * connection wrapper and an RxJava Scheduler, pulling each from its provider on every get() call.
 * The SessionModule must be non-null but contributes nothing to the presenter, and no instance is
 * cached between calls.
 */
package app.di.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.LegalDocumentRepository;
import app.legal.LegalPresenterImpl;

public final class SessionFactory implements dagger.internal.Factory {
  public final SessionModule module;

  /**
   * Supplies an Otto event Bus, passed as the presenter's first constructor argument.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> sessionProvider;

  public final javax.inject.Provider<LegalDocumentRepository> legalRepositoryProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public SessionFactory(
      SessionModule module,
      javax.inject.Provider<com.squareup.otto.Bus> sessionProvider,
      javax.inject.Provider<LegalDocumentRepository> legalRepositoryProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.legalRepositoryProvider = legalRepositoryProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    com.squareup.otto.Bus session = sessionProvider.get();
    LegalDocumentRepository legalRepository = legalRepositoryProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    // All provider reads happen before the module null check, so they run even when construction
    // then fails.
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    LegalPresenterImpl presenter =
        new LegalPresenterImpl(session, legalRepository, networkWrapper, mainScheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
