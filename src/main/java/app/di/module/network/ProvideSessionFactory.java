package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.salon.remote.NetworkSalonGallerySource;
import app.data.UserPreferences;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * Each get() builds a new NetworkSalonGallerySource, so nothing is cached between calls.
 */
public final class ProvideSessionFactory implements b_2 {
   public final NetworkModule module;
   public final a_2<SalonRepository2> salonRepositoryProvider;
   public final a_2<ServiceRepository2> serviceRepositoryProvider;
   public final a_2<UserPreferences> preferencesProvider;
   public final a_2<q> schedulerProvider;

   public ProvideSessionFactory(NetworkModule module, a_2<SalonRepository2> salonRepositoryProvider, a_2<ServiceRepository2> serviceRepositoryProvider, a_2<UserPreferences> preferencesProvider, a_2<q> schedulerProvider) {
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
      q scheduler = this.schedulerProvider.get();
      // Four providers are queried before the module null check, so their lookups run even when
      // get() then throws.
      if (module == null) {
         // Throwing null raises NullPointerException, so a factory built with a null module fails
         // on every call.
         throw null;
      } else {
         NetworkSalonGallerySource source = new NetworkSalonGallerySource(salonRepository, serviceRepository, preferences, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(source, "Cannot return null from a non-@Nullable @Provides method");
         return source;
      }
   }
}
