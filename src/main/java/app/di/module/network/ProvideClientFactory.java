/*
 * Creates a new PromoServicesPresenterImpl on every get() from a SalonServicesSource, a network
 * connection wrapper and a scheduler. The three providers are read in field order before the
 * StorageModule null check. A null module makes get() throw NullPointerException instead of
 * returning a presenter.
 */
package app.di.module.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonServicesSource;
import salon.promo.services.PromoServicesPresenterImpl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProvideClientFactory implements Factory {
   /**
    * Used only for the null check; none of its members are read.
    */
   public final StorageModule module;
   public final Provider<SalonServicesSource> sourceProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideClientFactory(StorageModule module, Provider<SalonServicesSource> sourceProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      StorageModule module = this.module;
      SalonServicesSource source = this.sourceProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         // Arguments follow field order: source, wrapper, scheduler.
         PromoServicesPresenterImpl presenter = new PromoServicesPresenterImpl(source, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
