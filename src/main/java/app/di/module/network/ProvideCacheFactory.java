package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkSalonServicesSource;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * Each get() returns a fresh NetworkSalonServicesSource, so no instance is shared across calls.
 */
public final class ProvideCacheFactory implements b_2 {
   public final StorageModule module;
   public final a_2<SalonRepository2> salonRepositoryProvider;
   public final a_2<q> schedulerProvider;

   public ProvideCacheFactory(StorageModule module, a_2<SalonRepository2> salonRepositoryProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.salonRepositoryProvider = salonRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      StorageModule module = this.module;
      // Both lookups run before the module check, so a null module throws NullPointerException
      // only after them.
      SalonRepository2 salonRepository = this.salonRepositoryProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         NetworkSalonServicesSource source = new NetworkSalonServicesSource(salonRepository, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(source, "Cannot return null from a non-@Nullable @Provides method");
         return source;
      }
   }
}
