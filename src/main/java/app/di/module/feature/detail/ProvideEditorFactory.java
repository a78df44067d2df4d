package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import com.booking.app.ui.recommendations.shop.checkout.ShippingAddressPresenterImpl;
import app.payments.repository.PaymentSourceRepository;
import app.data.UserPreferences;

import f.a.q;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() builds a new ShippingAddressPresenterImpl, so callers never share one instance.
 */
public final class ProvideEditorFactory implements b_2 {
   public final DetailModuleG module;
   public final a_2<RecommendationRepository> recommendationProvider;
   public final a_2<PaymentSourceRepository> paymentSourceProvider;
   public final a_2<UserPreferences> preferencesProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideEditorFactory(DetailModuleG module, a_2<RecommendationRepository> recommendationProvider, a_2<PaymentSourceRepository> paymentSourceProvider, a_2<UserPreferences> preferencesProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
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
      // Five providers are queried in field order before the module check, so each lookup runs
      // even when a null module then throws.
      RecommendationRepository recommendations = this.recommendationProvider.get();
      PaymentSourceRepository paymentSources = this.paymentSourceProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         // The argument order follows the field order, with recommendations before payment sources
         // and preferences before wrapper and scheduler.
         ShippingAddressPresenterImpl presenter = new ShippingAddressPresenterImpl(recommendations, paymentSources, preferences, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
