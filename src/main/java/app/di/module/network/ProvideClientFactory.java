package app.di.module.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonServicesSource;
import salon.promo.services.PromoServicesPresenterImpl;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * Each get() yields a new PromoServicesPresenterImpl, built on whichever source sourceProvider
 * supplies at that call.
 */
public final class ProvideClientFactory implements b_2 {
   public final StorageModule module;
   public final a_2<SalonServicesSource> sourceProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideClientFactory(StorageModule module, a_2<SalonServicesSource> sourceProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      StorageModule module = this.module;
      // Dependencies resolve in field order before the module check, so a null module still throws
      // after three lookups.
      SalonServicesSource source = this.sourceProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         PromoServicesPresenterImpl presenter = new PromoServicesPresenterImpl(source, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
