/*
 * Dagger factory for SalonRepository2, which ApiProviders.salonRepository2 builds from an Android
 * Context, a DaltavikApi and a Scheduler. get() and the static provideInstance resolve the three
 * providers in that order. They pass the values to provideContextService, which throws if the
 * module method returns null.
 */
package app.di;

import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;

import app.core.ApiProviders;
import app.data.repository.SalonRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds SalonRepository2. Which Context it receives depends entirely on the Context
 * binding in the graph.
 */
public final class ContextServiceFactory implements Factory<SalonRepository2> {
  /**
   * This provider is only stored here; the Context is fetched from it on each get().
   */
  public final Provider<Context> contextProvider;

  /**
   * Plain DaltavikApi; no secured api is involved in this binding.
   */
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<DaltavikApi> apiProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SalonRepository2 get() {
    return provideContextService(contextProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static SalonRepository2 provideInstance(Provider<Context> contextProvider,
      Provider<DaltavikApi> apiProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideContextService(contextProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static SalonRepository2 provideContextService(Context context,
      DaltavikApi api, io.reactivex.Scheduler dispatcher) {
    SalonRepository2 repository = ApiProviders.salonRepository2(context, api, dispatcher);
    // Throws NullPointerException with this message on a null repository, so the binding never
    // yields null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
