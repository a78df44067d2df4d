package app.factory.profile;

import app.data.repository.ProfessionalProfileRepository;
import app.professional.profile.AddressInteractorImpl;

import dagger.internal.Factory;
import f.a.q;

/**
 * Does the same construction as ProfileNameFactory: a new AddressInteractorImpl per call from
 * ProfessionalProfileRepository and q.
 */
public final class ProfileInfoFactory implements Factory {
  public final ProfileInfoModule module;

  public final javax.inject.Provider<ProfessionalProfileRepository>
      contextProvider;

  public final javax.inject.Provider<q> schedulerProvider;

  public ProfileInfoFactory(
      ProfileInfoModule module,
      javax.inject.Provider<ProfessionalProfileRepository> contextProvider,
      javax.inject.Provider<q> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    AddressInteractorImpl interactor =
        new AddressInteractorImpl(contextProvider.get(), schedulerProvider.get());
    b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
