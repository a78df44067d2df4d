package app.di.module.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonGallerySource;
import app.promo.gallery.SalonListPresenter;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * Each get() creates a new SalonListPresenter, returned as Object, so callers must cast.
 */
public final class ProvideRequestFactory implements b_2 {
   public final NetworkModule module;
   public final a_2<d.l.a.b_2> busProvider;
   public final a_2<SalonGallerySource> sourceProvider;
   public final a_2<FeatureFlagRepository> featureFlagProvider;
   public final a_2<UserPreferences> preferencesProvider;
   public final a_2<NetworkConnectionWrapper> wrapperProvider;
   public final a_2<q> schedulerProvider;

   public ProvideRequestFactory(NetworkModule module, a_2<d.l.a.b_2> busProvider, a_2<SalonGallerySource> sourceProvider, a_2<FeatureFlagRepository> featureFlagProvider, a_2<UserPreferences> preferencesProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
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
      // All six providers resolve before the module check, so each lookup happens even if a null
      // module then aborts construction.
      d.l.a.b_2 bus = this.busProvider.get();
      SalonGallerySource source = this.sourceProvider.get();
      FeatureFlagRepository featureFlags = this.featureFlagProvider.get();
      UserPreferences preferences = this.preferencesProvider.get();
      NetworkConnectionWrapper wrapper = this.wrapperProvider.get();
      q scheduler = this.schedulerProvider.get();
      if (module == null) {
         // A null module raises NullPointerException here on every call, after every dependency
         // was already fetched.
         throw null;
      } else {
         SalonListPresenter presenter = new SalonListPresenter(bus, source, featureFlags, preferences, wrapper, scheduler);
         // checks the created instance is not null
         b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
         return presenter;
      }
   }
}
