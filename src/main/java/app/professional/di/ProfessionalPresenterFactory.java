/*
 * Supplies a ProfileWizardPresenterImpl to Dagger by taking one value from each of its eleven
 * providers and passing them to the presenter constructor. The factory keeps no presenter of its
 * own, so each get() yields a new presenter built from whatever the providers return at that
 * moment. The permission-related inputs, RxPermissions and PermissionsRationaleResolver, arrive
 * through providers like every other argument, so this factory never touches the activity
 * directly.
 */
package app.professional.di;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.core.ClientProfilePresenter;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.deeplink.DeepLinkDispatcher;
import app.profile.overview.PaymentDataProvider;
import app.profile.wizard.ProfileWizardPresenterImpl;

import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProfessionalPresenterFactory implements Factory<ProfileWizardPresenterImpl> {
  public final ProfessionalActivityModule module;
  /**
   * Yields the PaymentDataProvider, the presenter's first constructor argument.
   */
  public final Provider<PaymentDataProvider> dataSourceProvider;
  public final Provider<RecommendationRepository> repositoryProvider;
  public final Provider<ClientProfilePresenter> clientProfilePresenterProvider;
  public final Provider<UserPreferences> userPreferencesProvider;
  public final Provider<Bus> eventBusProvider;
  public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
  public final Provider<FeatureFlagRepository> featureFlagsProvider;
  /**
   * Yields RxPermissions, the same type that ProfessionalNavigatorFactory creates around the
   * module's activity.
   */
  public final Provider<RxPermissions> rxPermissionsProvider;
  /**
   * Yields the PermissionsRationaleResolver, the same type that
   * PermissionsRationaleResolverFactory creates.
   */
  public final Provider<PermissionsRationaleResolver> permissionsResolverProvider;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<Scheduler> schedulerProvider;

  /**
   * The constructor only stores its arguments; no provider is invoked until get() runs, so
   * creating this factory triggers no construction of dependencies.
   */
  public ProfessionalPresenterFactory(ProfessionalActivityModule module,
      Provider<PaymentDataProvider> dataSourceProvider,
      Provider<RecommendationRepository> repositoryProvider,
      Provider<ClientProfilePresenter> clientProfilePresenterProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<Bus> eventBusProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<PermissionsRationaleResolver> permissionsResolverProvider,
      Provider<NetworkConnectionWrapper> networkProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProfilePresenterProvider = clientProfilePresenterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.permissionsResolverProvider = permissionsResolverProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Java evaluates constructor arguments left to right, so the providers' get() methods run in the
   * declared order, from the payment data provider through to the scheduler. If any provider
   * throws, the later providers are not called and no presenter is created. The arguments are
   * passed in exactly the order the presenter constructor declares them, so reordering the
   * providers here changes which value lands in which parameter.
   */
  @Override public ProfileWizardPresenterImpl get() {
    ProfileWizardPresenterImpl instance = new ProfileWizardPresenterImpl(dataSourceProvider.get(),
        repositoryProvider.get(), clientProfilePresenterProvider.get(), userPreferencesProvider.get(),
        eventBusProvider.get(), deepLinkDispatcherProvider.get(), featureFlagsProvider.get(),
        rxPermissionsProvider.get(), permissionsResolverProvider.get(), networkProvider.get(),
        schedulerProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
