/*
 * Dagger factory under ProfileActivityModule that returns a ProfilePresenterImpl built from a
 * profile repository, a network wrapper and a Scheduler.
 */
package app.factory.profile;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.ProfessionalProfileRepository;
import app.freelancer.profile.ProfilePresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

/**
 * Builds a new ProfilePresenterImpl per call from ProfessionalProfileRepository,
 * NetworkConnectionWrapper and Scheduler. These are passed in that constructor order and fetched fresh
 * from their providers.
 */
public final class ProfileViewFactory implements Factory {
  public final ProfileActivityModule module;

  public final javax.inject.Provider<ProfessionalProfileRepository>
      contextProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ProfileViewFactory(
      ProfileActivityModule module,
      javax.inject.Provider<ProfessionalProfileRepository> contextProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wrapperProvider = wrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Providers are evaluated left to right, and if one throws, no presenter is built and the
    // exception propagates out of get.
    ProfilePresenterImpl presenter =
        new ProfilePresenterImpl(contextProvider.get(), wrapperProvider.get(), schedulerProvider.get());
    // checkNotNull passes the presenter through and throws NullPointerException with this message
    // only for a null argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
