/*
 * Builds the dialog-package ShippingAddressPresenterImpl from a recommendation repository, a
 * connection wrapper, an ErrorValidationHolder and a scheduler. The DetailModuleA is stored but
 * only tested for null. get() resolves all four providers first, then either throws
 * NullPointerException or constructs the presenter.
 */
package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.data.repository.RecommendationRepository;
import shipping.address.dialog.ShippingAddressPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new ShippingAddressPresenterImpl, and the holder is requested from
 * holderProvider on every call.
 */
public final class ProvideHolderFactory implements Factory {
   /**
    * Never dereferenced; get() only compares it with null.
    */
   public final DetailModuleA module;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<ErrorValidationHolder> holderProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideHolderFactory(DetailModuleA module, Provider<RecommendationRepository> recommendationProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<ErrorValidationHolder> holderProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.holderProvider = holderProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleA module = this.module;
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      ErrorValidationHolder holder = this.holderProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Reached only when the module is null; throwing null surfaces as a NullPointerException.
         throw null;
      } else {
         // Argument order is recommendations, wrapper, holder, scheduler, matching the field
         // order.
         ShippingAddressPresenterImpl presenter = new ShippingAddressPresenterImpl(recommendations, wrapper, holder, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
