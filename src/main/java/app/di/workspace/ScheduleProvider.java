/*
 * Assembles a FreelancerSchedulePresenterImpl on every get call from an AvailabilityChecker, a
 * network connection wrapper and a Scheduler, each supplied by an injected Provider. The
 * ReportModule field matters only as a non-null precondition.
 */
package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.AvailabilityChecker;
import app.workinghours.freelancer.FreelancerSchedulePresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ScheduleProvider implements Factory {
  public final ReportModule module;
  public final Provider<AvailabilityChecker> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public ScheduleProvider(
      ReportModule module,
      Provider<AvailabilityChecker> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Since Factory is raw, the presenter is exposed as Object and must be cast.
   */
  @Override
  public Object get() {
    // All dependencies are obtained before the module check, so provider errors surface first.
    AvailabilityChecker data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Each call constructs its own presenter; nothing is cached.
    FreelancerSchedulePresenterImpl presenter = new FreelancerSchedulePresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
