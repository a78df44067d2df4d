/*
 * Builds a NetworkSalonLocationSource from a SalonRepository2 on each get(), after checking that
 * the ConfigModule is non-null.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkSalonLocationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideHeaderFactory implements Factory {
   /**
    * Only compared with null in get().
    */
   public final ConfigModule module;
   public final Provider<SalonRepository2> salonRepositoryProvider;

   public ProvideHeaderFactory(ConfigModule module, Provider<SalonRepository2> salonRepositoryProvider) {
      this.module = module;
      this.salonRepositoryProvider = salonRepositoryProvider;
   }

   @Override
   public Object get() {
      ConfigModule module = this.module;
      // The repository is fetched even when the module turns out to be null.
      SalonRepository2 salonRepository = this.salonRepositoryProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // The source takes only the repository; unlike the other salon sources here, no scheduler
         // is passed.
         NetworkSalonLocationSource source = new NetworkSalonLocationSource(salonRepository);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
         return source;
      }
   }
}
