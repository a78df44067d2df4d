package app.di.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.LegalDocumentRepository;
import app.legal.LegalPresenterImpl;

/**
 * Builds a new LegalPresenterImpl on every get() call. The module must be non-null but is never
 * read.
 */
public final class SessionFactory implements e.c.b_2 {
  public final SessionModule module;

  public final g.a.a_2<d.l.a.b_2> sessionProvider;

  public final g.a.a_2<LegalDocumentRepository> legalRepositoryProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public SessionFactory(
      SessionModule module,
      g.a.a_2<d.l.a.b_2> sessionProvider,
      g.a.a_2<LegalDocumentRepository> legalRepositoryProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.legalRepositoryProvider = legalRepositoryProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All four providers are read before the module check, so a null module throws
    // NullPointerException only after their get() calls have run.
    d.l.a.b_2 session = sessionProvider.get();
    LegalDocumentRepository legalRepository = legalRepositoryProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    f.a.q mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    LegalPresenterImpl presenter =
        new LegalPresenterImpl(session, legalRepository, networkWrapper, mainScheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
