package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.recommendations.details.RecommendationDetailsPresenterImpl;
import app.data.UserPreferences;

import f.a.q;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() creates a new RecommendationDetailsPresenterImpl, with preferences passed between
 * repository and wrapper.
 */
public final class ProvideSyncFactory implements b_2 {
   public final DetailModuleK module;
   public final a_2<RecommendationRepository> recommendationProvider;
   public final a_2<UserPreferences> preferencesProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideSyncFactory(DetailModuleK module, a_2<RecommendationRepository> recommendationProvider, a_2<UserPreferences> preferencesProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.preferencesProvider = preferencesProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleK module = this.module;
      // All four providers are queried before the null check, so their lookups happen even when
      // get() then throws NullPointerException.
      RecommendationRepository recommendations = this.recommendationProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         RecommendationDetailsPresenterImpl presenter = new RecommendationDetailsPresenterImpl(recommendations, preferences, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
