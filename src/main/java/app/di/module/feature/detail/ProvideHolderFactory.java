package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.data.repository.RecommendationRepository;
import com.booking.app.ui.recommendations.shop.checkout.form.CheckoutFormPresenterImpl;

import f.a.q;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() creates a new CheckoutFormPresenterImpl, and the holder is requested from
 * holderProvider on every call.
 */
public final class ProvideHolderFactory implements b_2 {
   public final DetailModuleA module;
   public final a_2<RecommendationRepository> recommendationProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<ErrorValidationHolder> holderProvider;
   public final a_2<q> schedulerProvider;

   public ProvideHolderFactory(DetailModuleA module, a_2<RecommendationRepository> recommendationProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<ErrorValidationHolder> holderProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.holderProvider = holderProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleA module = this.module;
      // All four providers run before the null check, so their lookups happen even when get() then
      // throws NullPointerException.
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      ErrorValidationHolder holder = this.holderProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         CheckoutFormPresenterImpl presenter = new CheckoutFormPresenterImpl(recommendations, wrapper, holder, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
