/*
 * Dagger factory under ProfileRepositoryModule that yields AddressInteractorImpl instances,
 * returned as Object from get.
 */
package app.factory.profile;

import app.data.repository.ProfessionalProfileRepository;
import app.professional.profile.AddressInteractorImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

/**
 * Builds a new AddressInteractorImpl per call from ProfessionalProfileRepository and Scheduler.
 * ProfileInfoFactory performs the same construction under another module.
 */
public final class ProfileNameFactory implements Factory {
  public final ProfileRepositoryModule module;

  public final javax.inject.Provider<ProfessionalProfileRepository>
      contextProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ProfileNameFactory(
      ProfileRepositoryModule module,
      javax.inject.Provider<ProfessionalProfileRepository> contextProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The repository goes first and the Scheduler second, and both are fetched from their
    // providers on every call rather than held in this factory.
    AddressInteractorImpl interactor =
        new AddressInteractorImpl(contextProvider.get(), schedulerProvider.get());
    // checkNotNull returns the interactor when it is non-null and otherwise throws
    // NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
