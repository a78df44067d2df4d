/*
 * Creates a new NetworkSalonGallerySource on every get() from a SalonRepository2, a
 * ServiceRepository2, user preferences and a scheduler. The four providers are read in field order
 * before the NetworkModule is checked. A null module makes get() throw NullPointerException;
 * otherwise the values are passed straight to the source constructor.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.salon.remote.NetworkSalonGallerySource;
import app.data.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProvideSessionFactory implements Factory {
   /**
    * Only tested for null; no module method is called.
    */
   public final NetworkModule module;
   public final Provider<SalonRepository2> salonRepositoryProvider;
   public final Provider<ServiceRepository2> serviceRepositoryProvider;
   public final Provider<UserPreferences> preferencesProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideSessionFactory(NetworkModule module, Provider<SalonRepository2> salonRepositoryProvider, Provider<ServiceRepository2> serviceRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.salonRepositoryProvider = salonRepositoryProvider;
      this.serviceRepositoryProvider = serviceRepositoryProvider;
      this.preferencesProvider = preferencesProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      NetworkModule module = this.module;
      SalonRepository2 salonRepository = this.salonRepositoryProvider.get();
      ServiceRepository2 serviceRepository = this.serviceRepositoryProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // The salon repository precedes the service repository here; both are injected separately
         // and must not be swapped.
         NetworkSalonGallerySource source = new NetworkSalonGallerySource(salonRepository, serviceRepository, preferences, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
         return source;
      }
   }
}
