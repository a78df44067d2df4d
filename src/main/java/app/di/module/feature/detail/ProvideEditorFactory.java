/*
 * Creates a new ShippingAddressPresenterImpl from the app.recommendations.checkout package on each
 * get(). ProvideHolderFactory builds a different class with the same simple name from
 * shipping.address.dialog. get() reads the five providers in field order and throws
 * NullPointerException when the DetailModuleG is null. Otherwise it passes the five values into
 * the presenter.
 */
package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.recommendations.checkout.ShippingAddressPresenterImpl;
import app.payments.repository.PaymentSourceRepository;
import app.data.UserPreferences;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideEditorFactory implements Factory {
   /**
    * Only its nullness matters: get() calls nothing on it.
    */
   public final DetailModuleG module;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<PaymentSourceRepository> paymentSourceProvider;
   public final Provider<UserPreferences> preferencesProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideEditorFactory(DetailModuleG module, Provider<RecommendationRepository> recommendationProvider, Provider<PaymentSourceRepository> paymentSourceProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.paymentSourceProvider = paymentSourceProvider;
      this.preferencesProvider = preferencesProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleG module = this.module;
      RecommendationRepository recommendations = this.recommendationProvider.get();
      PaymentSourceRepository paymentSources = this.paymentSourceProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException; the providers have already been queried by
         // this point.
         throw null;
      } else {
         // Values are passed in the same order the fields are declared: recommendations, payment
         // sources, preferences, wrapper, scheduler.
         ShippingAddressPresenterImpl presenter = new ShippingAddressPresenterImpl(recommendations, paymentSources, preferences, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
