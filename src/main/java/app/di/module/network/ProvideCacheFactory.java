/*
 * Builds a new NetworkSalonServicesSource on each get() from a SalonRepository2 and a scheduler.
 * Both providers are queried before the StorageModule is checked, and a null module makes get()
 * throw NullPointerException.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkSalonServicesSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory {
   /**
    * Only tested against null; no method of the module is called.
    */
   public final StorageModule module;
   public final Provider<SalonRepository2> salonRepositoryProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideCacheFactory(StorageModule module, Provider<SalonRepository2> salonRepositoryProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.salonRepositoryProvider = salonRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      StorageModule module = this.module;
      SalonRepository2 salonRepository = this.salonRepositoryProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // Repository first, scheduler second, as the source constructor expects.
         NetworkSalonServicesSource source = new NetworkSalonServicesSource(salonRepository, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
         return source;
      }
   }
}
