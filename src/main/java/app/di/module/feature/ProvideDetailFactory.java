/*
 * Creates a new RecommendationPaymentPresenterImpl on each get(). The constructor only stores a
 * FeatureModule and four providers. get() then pulls one value from each provider, throws
 * NullPointerException if the module is null, and hands the four values to the presenter
 * constructor.
 */
package app.di.module.feature;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import recommendation.payment.RecommendationPaymentPresenterImpl;
import app.payments.repository.PaymentSourceRepository;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideDetailFactory implements Factory {
   /**
    * Read only for the null check in get(); none of its methods is called.
    */
   public final FeatureModule module;
   public final Provider<PaymentSourceRepository> paymentSourceProvider;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideDetailFactory(FeatureModule module, Provider<PaymentSourceRepository> paymentSourceProvider, Provider<RecommendationRepository> recommendationProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.paymentSourceProvider = paymentSourceProvider;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      FeatureModule module = this.module;
      // All four providers are queried, in this order, before the module is checked.
      PaymentSourceRepository paymentSources = this.paymentSourceProvider.get();
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException without a message.
         throw null;
      } else {
         // Argument order must match the presenter constructor: payment sources first, then
         // recommendations, wrapper, scheduler.
         RecommendationPaymentPresenterImpl presenter = new RecommendationPaymentPresenterImpl(paymentSources, recommendations, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
