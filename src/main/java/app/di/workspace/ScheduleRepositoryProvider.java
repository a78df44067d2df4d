/*
 * Constructs an ArtistWorkingHoursPresenterImpl per get call from a SlotChecker, a network
 * connection wrapper and a Scheduler, each pulled from its own injected Provider. The
 * ScheduleModule reference is checked for null and otherwise left unread.
 */
package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.SlotChecker;
import app.salon.artistschedule.ui.ArtistWorkingHoursPresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ScheduleRepositoryProvider implements Factory {
  public final ScheduleModule module;
  public final Provider<SlotChecker> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public ScheduleRepositoryProvider(
      ScheduleModule module,
      Provider<SlotChecker> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The raw Factory signature returns Object, so callers cast the presenter.
   */
  @Override
  public Object get() {
    // Providers are invoked ahead of the module check, so their failures are raised first.
    SlotChecker data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // A separate presenter is created on each call.
    ArtistWorkingHoursPresenterImpl presenter = new ArtistWorkingHoursPresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
