/*
 * Assembles a new SalonListPresenter on each get() from six dependencies: an Otto event bus, a
 * SalonGallerySource, a FeatureFlagRepository, user preferences, a network connection wrapper and
 * a scheduler. get() resolves all six providers in field order, then throws NullPointerException
 * if the NetworkModule is null. Otherwise the values go unchanged into the presenter constructor.
 */
package app.di.module.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonGallerySource;
import app.promo.gallery.SalonListPresenter;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProvideRequestFactory implements Factory {
   /**
    * Read only by the null check in get().
    */
   public final NetworkModule module;
   /**
    * Otto's Bus is referenced by its fully qualified name rather than imported.
    */
   public final Provider<com.squareup.otto.Bus> busProvider;
   public final Provider<SalonGallerySource> sourceProvider;
   public final Provider<FeatureFlagRepository> featureFlagProvider;
   public final Provider<UserPreferences> preferencesProvider;
   public final Provider<NetworkConnectionWrapper> wrapperProvider;
   public final Provider<Scheduler> schedulerProvider;

   public ProvideRequestFactory(NetworkModule module, Provider<com.squareup.otto.Bus> busProvider, Provider<SalonGallerySource> sourceProvider, Provider<FeatureFlagRepository> featureFlagProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.busProvider = busProvider;
      this.sourceProvider = sourceProvider;
      this.featureFlagProvider = featureFlagProvider;
      this.preferencesProvider = preferencesProvider;
      this.wrapperProvider = wrapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      NetworkModule module = this.module;
      com.squareup.otto.Bus bus = this.busProvider.get();
      SalonGallerySource source = this.sourceProvider.get();
      FeatureFlagRepository featureFlags = this.featureFlagProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      if (module == null) {
         // Throwing null raises a NullPointerException.
         throw null;
      } else {
         // Constructor order is bus, source, feature flags, preferences, wrapper, scheduler,
         // matching the fields; reordering either side must keep them aligned.
         SalonListPresenter presenter = new SalonListPresenter(bus, source, featureFlags, preferences, wrapper, scheduler);
         // checks the created instance is not null
         dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
