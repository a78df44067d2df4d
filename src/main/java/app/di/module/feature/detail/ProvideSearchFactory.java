/*
 * Produces a new RecommendationsPresenterImpl on every get() from a recommendation repository, a
 * network connection wrapper and a scheduler. The three providers are read first, in field order.
 * A null DetailModuleI then ends the call with a NullPointerException instead of a presenter.
 */
package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.recommendations.presentation.RecommendationsPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSearchFactory implements Factory {
   /**
    * Only compared with null in get(); its members are never used.
    */
   public final DetailModuleI module;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideSearchFactory(DetailModuleI module, Provider<RecommendationRepository> recommendationProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleI module = this.module;
      RecommendationRepository recommendations = this.recommendationProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null yields a NullPointerException.
         throw null;
      } else {
         // Arguments follow field order: repository, wrapper, scheduler.
         RecommendationsPresenterImpl presenter = new RecommendationsPresenterImpl(recommendations, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
