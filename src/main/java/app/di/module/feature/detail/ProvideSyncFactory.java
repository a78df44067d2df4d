/*
 * Creates a RecommendationDetailsPresenterImpl for each get() call from a recommendation
 * repository, user preferences, a network connection wrapper and a scheduler. get() first resolves
 * the four providers in field order. It then throws NullPointerException if the DetailModuleK is
 * null, and otherwise builds the presenter from those values.
 */
package app.di.module.feature.detail;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.recommendations.details.RecommendationDetailsPresenterImpl;
import app.data.UserPreferences;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSyncFactory implements Factory {
   /**
    * Kept only for the null check in get(); nothing else reads it.
    */
   public final DetailModuleK module;
   public final Provider<RecommendationRepository> recommendationProvider;
   public final Provider<UserPreferences> preferencesProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideSyncFactory(DetailModuleK module, Provider<RecommendationRepository> recommendationProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.recommendationProvider = recommendationProvider;
      this.preferencesProvider = preferencesProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      DetailModuleK module = this.module;
      RecommendationRepository recommendations = this.recommendationProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // Preferences go second, between the repository and the wrapper, matching field order.
         RecommendationDetailsPresenterImpl presenter = new RecommendationDetailsPresenterImpl(recommendations, preferences, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
