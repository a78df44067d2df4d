package app.di.module.feature;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import recommendation.payment.RecommendationPaymentPresenterImpl;
import app.payments.repository.PaymentSourceRepository;

import f.a.q;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() builds a new RecommendationPaymentPresenterImpl, returned as Object.
 */
public final class ProvideDetailFactory implements b_2 {
   public final FeatureModule module;
   public final a_2<PaymentSourceRepository> paymentSourceProvider;
   public final a_2<RecommendationRepository> recommendationProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideDetailFactory(FeatureModule module, a_2<PaymentSourceRepository> paymentSourceProvider, a_2<RecommendationRepository> recommendationProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.paymentSourceProvider = paymentSourceProvider;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      FeatureModule module = this.module;
      // Payment sources come before recommendations, matching the presenter's parameter order. All
      // four lookups run before the module check.
      PaymentSourceRepository paymentSources = this.paymentSourceProvider.get();
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         // A null module throws NullPointerException, so every get() fails when the constructor
         // received null.
         throw null;
      } else {
         RecommendationPaymentPresenterImpl presenter = new RecommendationPaymentPresenterImpl(paymentSources, recommendations, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
