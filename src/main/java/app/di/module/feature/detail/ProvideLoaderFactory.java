package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import recommendation.category.CategoryPresenterImpl;

import f.a.q;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() builds a new CategoryPresenterImpl from repository, wrapper and scheduler.
 */
public final class ProvideLoaderFactory implements b_2 {
   public final DetailModuleC module;
   public final a_2<RecommendationRepository> recommendationProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideLoaderFactory(DetailModuleC module, a_2<RecommendationRepository> recommendationProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleC module = this.module;
      // The three lookups run before the module check, and a null module then throws
      // NullPointerException.
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         throw null;
      } else {
         CategoryPresenterImpl presenter = new CategoryPresenterImpl(recommendations, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
