/*
 * Builds a new CardEntryPresenterImpl on every get() call from an otto Bus, a CardRepository, a
 * NetworkConnectionWrapper and an io.reactivex.Scheduler. The constructor only stores the
 * ProfileModule and the providers. get() reads each provider once in field order, checks the
 * module, then constructs the presenter. ProgressFactory, under the same ProfileModule, builds a
 * CardRepositoryImpl.
 */
package app.di.providers2;

import app.education.repository.accounts.CardRepository;
import app.payments.cardentry.CardEntryPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleFactory implements Factory {
  public final ProfileModule module;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<CardRepository> slotProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public ScheduleFactory(
      ProfileModule module,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<CardRepository> slotProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.slotProvider = slotProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, so callers cast it to CardEntryPresenterImpl.
   */
  @Override
  public Object get() {
    ProfileModule module = this.module;
    com.squareup.otto.Bus client = clientProvider.get();
    CardRepository slot = slotProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    // The arguments go in this order: Bus, CardRepository, NetworkConnectionWrapper, Scheduler.
    CardEntryPresenterImpl presenter = new CardEntryPresenterImpl(client, slot, network, session);
    // checkNotNull passes presenter through, or throws NullPointerException with this text if it
    // is null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
