/*
 * Produces a fresh CategoryPresenterImpl per get() call from a recommendation repository, a
 * network connection wrapper and a scheduler. get() resolves the three providers in field order.
 * It then throws NullPointerException if the DetailModuleC is null, and otherwise constructs the
 * presenter with those values.
 */
package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import recommendation.category.CategoryPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideLoaderFactory implements Factory {
   /**
    * Held only so get() can reject a null module; no method is invoked on it.
    */
   public final DetailModuleC module;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideLoaderFactory(DetailModuleC module, Provider<RecommendationRepository> recommendationProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleC module = this.module;
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException after all three providers have already been
         // asked for values.
         throw null;
      } else {
         // Order: repository, wrapper, scheduler.
         CategoryPresenterImpl presenter = new CategoryPresenterImpl(recommendations, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
