/*
 * Dagger factory under LocationModule whose get returns a ProfileInteractorImpl as Object and
 * keeps no instance between calls.
 */
package app.factory.profile;

import app.data.repository.ProfessionalProfileRepository;
import app.professional.profile.ProfileInteractorImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

/**
 * Builds a new ProfileInteractorImpl on each call from ProfessionalProfileRepository and Scheduler, passed
 * in that constructor order.
 */
public final class ProfileNameRouterFactory implements Factory {
  public final LocationModule module;

  public final javax.inject.Provider<ProfessionalProfileRepository>
      contextProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ProfileNameRouterFactory(
      LocationModule module,
      javax.inject.Provider<ProfessionalProfileRepository> contextProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so two get calls give two distinct interactors, each built from
    // whatever the providers return at that moment.
    ProfileInteractorImpl interactor =
        new ProfileInteractorImpl(contextProvider.get(), schedulerProvider.get());
    // checkNotNull throws NullPointerException with this message only for a null argument.
    dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
