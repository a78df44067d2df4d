/*
 * Builds and holds the app's dependency graph by hand. Nested Provider classes each forward one
 * CoreComponent method. The app's repositories, presenters and data sources are DoubleCheck
 * providers over factories or lambdas that read those core providers. The constructor runs
 * initialize, which fills the core providers and then the payments, professional, gallery and
 * client booking parts in that order, because later parts and aliases copy provider references
 * that earlier parts set. After that it creates EducationInjectors over this component.
 * injectApplication turns the activity and service injector maps into dispatching injectors and
 * hands them, with the activity tracker, to the application.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.CoreComponent;
import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector;
import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector;
import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector;
import com.daltavik.core.di.subcomponents.CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector;
import com.daltavik.core.di.subcomponents.PermissionsRationaleActivityModule;
import com.daltavik.core.di.subcomponents.PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity_MembersInjector;
import com.daltavik.core.di.subcomponents.addressSuggestions.DaltavikAddressFormFragmentModule;
import com.daltavik.core.di.subcomponents.addressSuggestions.DaltavikAddressFormFragmentModule_ProvidePresenterFactory;
import com.daltavik.core.di.subcomponents.addressSuggestions.OnLocationFormFragmentModule;
import com.daltavik.core.di.subcomponents.addressSuggestions.OnLocationFormFragmentModule_ProvidePresenterFactory;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment_MembersInjector;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment_MembersInjector;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import analytics.event.AnalyticsDispatcher;
import analytics.profile.UserPropertiesSource;
import analytics.sink.AnalyticsTracker;
import app.action.ActionSet;
import app.auth.interceptor.AuthInterceptorFactory;
import app.core.ActivityTracker;
import app.core.ActivityTrackerProvider;
import app.education.injection.EducationInjectors;
import app.core.ApiProviders;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.FeatureFlagRepository;
import app.data.LocationProvider;
import app.data.PreferencesStorage;
import app.data.TempImageManager;
import app.data.UserPreferences;
import app.data.repository.AccountRepository;
import app.data.repository.AppointmentRepository2;
import app.data.repository.FavoritesRepository;
import app.data.repository.SalonRepository2;
import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import app.data.repository.AuthRepository;
import app.data.repository.BusinessRepository;
import app.data.repository.FeedbackRepository;
import app.data.repository.LegalDocumentRepository;
import app.data.repository.OnboardingRepository;
import app.data.repository.ProfileRepository;
import app.payments.repository.PaymentSourceRepository;
import app.data.repository.UserProfileRepository;
import app.deeplink.DeepLinkDispatcher;
import app.rx.ObservableHolder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The application component: creates the app's classes and joins them, in the style of the
 * first commit's hand-kept Dagger factories. The core bindings come from the CoreComponent
 * through the nested providers below (one per CoreComponent method and name the screens read);
 * the app bindings are DoubleCheck providers over the factories in this package. Activities and
 * fragments receive it as their FeatureScopeMarker and read its provider fields.
 */
public final class AppComponentImpl implements FeatureScopeMarker {

  /**
   * The message of the NullPointerException that CoreProvider.get throws when a core method
   * returns null.
   */
  public static final String NULL_COMPONENT_METHOD =
      "Cannot return null from a non-@Nullable component method";

  /**
   * Set once in initialize from the Builder. Each nested provider created there stores this same
   * reference.
   */
  public CoreComponent coreComponent;

  /** The same CoreComponent, under the name some screens read. */
  public CoreComponent parentComponent;

  /**
   * Only passed on to the factories that take a module: the client profile presenter, the
   * analytics dispatcher, the keystore cipher and the Stripe binding.
   */
  public AppModule appModule;

  // ---- core bindings (CoreComponent), under the names the screens read ----

  public SchedulerProvider schedulerProvider;

  public SchedulersProvider schedulersProvider;

  public MainSchedulerProvider mainSchedulerProvider;

  public ErrorHandlerProvider errorHandlerProvider;

  public InteractorDependencyProvider interactorDependencyProvider;

  public PresenterSupportProvider presenterSupportProvider;

  public PaymentsDependencyProvider paymentsDependencyProvider;

  public PreferencesProvider preferencesProvider;

  public SecondarySourceProvider secondarySourceProvider;

  public SettingsProvider settingsProvider;

  public ProfileRepositoryProvider profileRepositoryProvider;

  public NetworkStateProvider networkStateProvider;

  public PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Passed to the repository and data-source factories below as their scheduler argument, and read
   * by the photo crop dialog as its io scheduler.
   */
  public NetworkSchedulerProvider networkSchedulerProvider;

  public ThreadExecutorProvider threadExecutorProvider;

  /**
   * The only provider here over the core's computation scheduler.
   */
  public ComputationSchedulerProvider computationSchedulerProvider;

  public NetworkConnectionProvider networkConnectionProvider;

  public NetworkConnectionWrapperProvider networkConnectionWrapperProvider;

  public NetworkCheckerProvider networkCheckerProvider;

  public NetworkProvider networkProvider;

  public NetworkWrapperProvider networkWrapperProvider;

  public ConnectivityProvider connectivityProvider;

  public ConnectionWrapperProvider connectionWrapperProvider;

  public AccountManagerProvider accountManagerProvider;

  public ContactsProvider contactsProvider;

  public IoSchedulerProvider ioSchedulerProvider;

  public PresenterEnvironmentProvider presenterEnvironmentProvider;

  public PrimarySourceProvider primarySourceProvider;

  public ResourceManagerProvider resourceManagerProvider;

  public ResourcesProvider resourcesProvider;

  public UserSessionProvider userSessionProvider;

  public EventBusProvider eventBusProvider;

  public BusProvider busProvider;

  public ApiProvider apiProvider;

  public ContextProvider contextProvider;

  /**
   * The session binding that the repository, deep-link and analytics property factories take.
   */
  public UserPreferencesProvider userPreferencesProvider;

  public ApiServiceProvider apiServiceProvider;

  public AddressServiceProvider addressServiceProvider;

  public SessionProvider sessionProvider;

  /**
   * Passed to LocalSourcesFactory and DaltavikClientFactory.
   */
  public AnalyticsProvider analyticsProvider;

  public PermissionsManagerProvider permissionsManagerProvider;

  public RationaleResolverSourceProvider rationaleResolverSourceProvider;

  public FeatureFlagRepositoryProvider featureFlagRepositoryProvider;

  public ValidationHolderProvider validationHolderProvider;

  public ErrorValidationHolderProvider errorValidationHolderProvider;

  public TempImageManagerProvider tempImageManagerProvider;

  public ObservableHolderProvider observableHolderProvider;

  /**
   * The public API binding; the repository factories below take it together with, or instead of,
   * the secured one.
   */
  public DaltavikApiProvider daltavikApiProvider;

  public SecuredDaltavikApiProvider securedDaltavikApiProvider;

  public GooglePlacesApiProvider googlePlacesApiProvider;

  public LocationProviderProvider locationProviderProvider;

  public OkHttpClientProvider okHttpClientProvider;

  /**
   * Read by no factory in this class.
   */
  public AuthInterceptorFactoryProvider authInterceptorFactoryProvider;

  public UserRepositoryProvider userRepositoryProvider;

  public FingerprintManagerProvider fingerprintManagerProvider;

  public ValidatorProvider validatorProvider;

  /**
   * Assigned in initialize to the same object as validationHolderProvider.
   */
  public ValidationHolderProvider emailValidatorProvider;

  public PreferencesStorageProvider preferencesStorageProvider;

  public PermissionsCheckerProvider permissionsCheckerProvider;

  /**
   * Assigned in initialize to the same object as mainSchedulerProvider.
   */
  public MainSchedulerProvider observeSchedulerProvider;


  // ---- fragment injector factories, one per fragment class, under the names the screens read;
  // each is set when that fragment's subcomponent joins (a screen puts them in its injector map) ----

  /** OnLocationFormFragment. */
  public Provider<AndroidInjector.Factory<?>> onLocationFormFragmentInjectorProvider;

  /**
   * After initializePayments this is the same provider object as
   * onLocationFormFragmentInjectorProvider, and each get() makes a new builder.
   */
  public Provider<AndroidInjector.Factory<?>> onLocationFormInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> onLocationFormFragmentInjectorFactoryProvider;

  /** DaltavikAddressFormFragment. */
  public Provider<AndroidInjector.Factory<?>> daltavikAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> daltavikAddressFormFragmentInjectorFactoryProvider;

  /**
   * initializePayments gives the default, light and standard variants the Daltavik address form
   * provider as well.
   */
  public Provider<AndroidInjector.Factory<?>> defaultAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> defaultAddressFormInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> lightAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> lightAddressFormInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> standardAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> standardAddressFormInjectorProvider;

  /** DarkDaltavikAddressFormFragment. */
  public Provider<AndroidInjector.Factory<?>> darkDaltavikAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> darkDaltavikAddressFormFragmentInjectorFactoryProvider;

  /**
   * initializePayments gives this and darkAddressFormInjectorProvider the dark form's provider.
   */
  public Provider<AndroidInjector.Factory<?>> darkAddressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> darkAddressFormInjectorProvider;

  /** AddressFormFragment. */
  public Provider<AndroidInjector.Factory<?>> addressFormFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> addressFormFragmentInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> addressFormInjectorProvider;

  /** EducationFilterFragment. */
  public Provider<AndroidInjector.Factory<?>> educationFilterFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> educationFilterFragmentInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> educationFilterInjectorProvider;

  /** TeachClassesFragment. */
  public Provider<AndroidInjector.Factory<?>> teachClassesFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> teachClassesFragmentInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> teachClassesInjectorProvider;

  /** LearnClassesFragment. */
  public Provider<AndroidInjector.Factory<?>> learnClassesFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> learnClassesFragmentInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> learnClassesInjectorProvider;

  /** ShareClassFragment. */
  public Provider<AndroidInjector.Factory<?>> shareClassFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> shareClassFragmentInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> shareClassInjectorProvider;

  /** PhotoCropDialog. */
  public Provider<AndroidInjector.Factory<?>> photoCropDialogInjectorProvider;

  /**
   * This field, photoCropInjectorProvider and the photo crop fields further down all hold one
   * method reference.
   */
  public Provider<AndroidInjector.Factory<?>> photoCropDialogInjectorFactoryProvider;

  public Provider<AndroidInjector.Factory<?>> photoCropInjectorProvider;

  // ---- app bindings ----

  public Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() returns
   * that instance.
   */
  public Provider<ClientProfilePresenter> clientProfilePresenterProvider;

  /**
   * An alias of clientProfilePresenterProvider, so both names share the single presenter.
   */
  public Provider<ClientProfilePresenter> profilePresenterProvider;

  public Provider<UserProfileRepository> userProfileRepositoryProvider;

  public Provider<LegalDocumentRepository> legalDocumentRepositoryProvider;

  public Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  public Provider<UserPropertiesSource> userPropertiesSourceProvider;

  /**
   * Built once from the context and analyticsProvider by LocalSourcesFactory.
   */
  public Provider<AnalyticsTracker[]> analyticsTrackersProvider;

  public Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public Provider<ActionSet> actionSetProvider;

  public Provider<AuthRepository> authRepositoryProvider;

  public Provider<OnboardingRepository> onboardingRepositoryProvider;

  public Provider<KeystoreCipher> keystoreCipherProvider;

  public Provider<BusinessRepository> businessRepositoryProvider;

  public Provider<AccountRepository> accountRepositoryProvider;

  public Provider<FeedbackRepository> feedbackRepositoryProvider;

  public Provider<PaymentSourceRepository> paymentSourceRepositoryProvider;

  /**
   * Built by CacheAwareServiceFactory from the secured API, the observable holder, the session and
   * the network scheduler.
   */
  public Provider<ProfileRepository> profileDataRepositoryProvider;

  // client part: the client appointment tabs
  public Provider<AppointmentRepository2> appointmentRepository2Provider;

  // client part: favourites (ServiceRepository2 is the same repository under the name the screens use)
  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Set in initialize as a cast over favoritesRepositoryProvider, not as a provider of its own.
   */
  public Provider<ServiceRepository2> serviceRepository2Provider;

  // client part: the home gallery
  public Provider<SearchRepository> searchRepositoryProvider;

  // client part: salon pages
  public Provider<SalonRepository2> salonRepository2Provider;

  // ---- payments part: repositories and data sources of paying, cards, payouts and products ----

  public Provider<app.data.repository.PaymentRepository> paymentRepositoryProvider;

  public Provider<app.data.repository.PaymentRepository2> paymentRepository2Provider;

  public Provider<app.data.repository.PaymentOrderRepository> paymentOrderRepositoryProvider;

  public Provider<app.data.repository.AppointmentPaymentRepository> appointmentPaymentRepositoryProvider;

  public Provider<app.data.repository.ChargeRepository> chargeRepositoryProvider;

  public Provider<app.data.repository.TransactionRepository> transactionRepositoryProvider;

  public Provider<app.data.repository.RecommendationRepository> recommendationRepositoryProvider;

  public Provider<app.payments.repository.PaymentProfileRepository> paymentProfileRepositoryProvider;

  public Provider<app.payments.repository.ExternalAccountDataSource> externalAccountDataSourceProvider;

  public Provider<app.payments.repository.CardDataSource> cardRepositoryProvider;

  public Provider<app.payments.repository.AddressSource> addressSourceProvider;

  public Provider<app.payments.repository.PaymentSourceCreator> paymentClientProvider;

  /**
   * Built once by ContextHandlerFactory from appModule and the context.
   */
  public Provider<com.stripe.android.Stripe> sharedDependencyProvider;

  /**
   * An alias of chargeRepositoryProvider, so both names share one charge repository.
   */
  public Provider<app.data.repository.ChargeRepository> dataProvider;

  /**
   * A fresh provider over the core's network scheduler, made in initializePayments.
   */
  public InteractorArgumentProvider interactorArgumentProvider;

  public PresenterArgumentProvider presenterArgumentProvider;

  public PresenterExtraArgumentProvider presenterExtraArgumentProvider;

  public Provider<app.payments.repository.PlacesDataSource> placesDataSourceProvider;

  // the same bindings under the names the payment screens read
  public Provider<app.payments.repository.PaymentProfileRepository> paymentsServiceProvider;

  /**
   * An alias of placesDataSourceProvider.
   */
  public Provider<app.payments.repository.PlacesDataSource> placesServiceProvider;

  public InvoiceDependencyProvider invoiceDependencyProvider;

  public PresenterDependencyProvider presenterDependencyProvider;

  // fragment injector factories under the names the payment screens put in their injector maps;
  // like the ones above, each is set when that fragment's subcomponent joins
  public Provider<AndroidInjector.Factory<?>> onLocationFormInjector;

  public Provider<AndroidInjector.Factory<?>> addressSuggestionsFormInjector;

  public Provider<AndroidInjector.Factory<?>> darkAddressSuggestionsFormInjector;

  /**
   * initializePayments sets it to the Daltavik address form provider.
   */
  public Provider<AndroidInjector.Factory<?>> standardAddressFormInjector;

  /**
   * initializePayments sets it to the dark address form provider.
   */
  public Provider<AndroidInjector.Factory<?>> darkAddressFormInjector;

  public Provider<AndroidInjector.Factory<?>> addressFormInjector;

  public Provider<AndroidInjector.Factory<?>> addressFormFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> learnClassesInjector;

  public Provider<AndroidInjector.Factory<?>> teachClassesInjector;

  public Provider<AndroidInjector.Factory<?>> shareClassInjector;

  public Provider<AndroidInjector.Factory<?>> educationFilterInjector;

  /**
   * The same photo crop method reference as the fields above.
   */
  public Provider<AndroidInjector.Factory<?>> photoCropInjector;

  public Provider<AndroidInjector.Factory<?>> onLocationFormFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> daltavikAddressFormFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> darkDaltavikAddressFormFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> addressFormFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> learnClassesFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> teachClassesFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> shareClassFragmentProvider;

  public Provider<AndroidInjector.Factory<?>> educationFilterFragmentProvider;

  /**
   * The same photo crop method reference again.
   */
  public Provider<AndroidInjector.Factory<?>> photoCropDialogProvider;

  public Provider<AndroidInjector.Factory<?>> classDetailsInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> classListFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> screenFragmentInjectorProvider;

  // professional booking part: the timeline and the time selection's presenter bindings, under the
  // names the booking and time selection screens read
  public Provider<app.data.repository.TimelineRepository> timelineRepositoryProvider;

  /**
   * An alias of userPreferencesProvider, set in initializeProfessional.
   */
  public Provider<UserPreferences> currentUserProvider;

  /**
   * An alias of mainSchedulerProvider.
   */
  public Provider<Scheduler> observationSchedulerProvider;

  // ---- professional part: the bindings its screens read, under the names they read ----

  public AddressInteractorDependencyProvider addressInteractorDependencyProvider;

  /**
   * A fresh provider over the core's event bus, separate from eventBusProvider but yielding the
   * same binding.
   */
  public AddressPresenterDependencyProvider addressPresenterDependencyProvider;

  public AddressPresenterSecondaryDependencyProvider addressPresenterSecondaryDependencyProvider;

  /**
   * Built by SecuredServiceFactory from the secured API and the network scheduler.
   */
  public Provider<app.data.repository.SalonTimeRepository> salonTimeRepositoryProvider;

  public Provider<app.data.repository.ArtistListSource> artistListSourceProvider;

  public Provider<app.data.repository.CalendarRepository> calendarRepositoryProvider;

  public Provider<app.data.repository.BrandRepository> brandRepositoryProvider;

  public Provider<app.data.repository.GalleryRepository> galleryDataRepositoryProvider;

  public Provider<app.data.repository.ProfessionalProfileRepository> professionalProfileRepositoryProvider;

  /**
   * Built by DaltavikGatewayFactory from both APIs, the session and the network scheduler.
   */
  public Provider<app.data.repository.ProfileSalonDataSource> profileSalonDataSourceProvider;

  public Provider<app.data.repository.UnseenAppointmentRepository> unseenAppointmentRepositoryProvider;

  /**
   * This field, permissionsDependencyProvider and rationaleStorageProvider are all aliases of
   * preferencesStorageProvider.
   */
  public Provider<PreferencesStorage> permissionsStoreProvider;

  /**
   * Aliases of networkConnectionWrapperProvider, errorValidationHolderProvider, eventBusProvider,
   * mainSchedulerProvider and tempImageManagerProvider, in the order first to fifth.
   */
  public Provider<NetworkConnectionWrapper> firstPresenterDependencyProvider;

  public Provider<ErrorValidationHolder> secondPresenterDependencyProvider;

  public Provider<Bus> thirdPresenterDependencyProvider;

  public Provider<Scheduler> fourthPresenterDependencyProvider;

  public Provider<TempImageManager> fifthPresenterDependencyProvider;

  /**
   * This field and serviceTreeDependencyProvider alias networkSchedulerProvider;
   * uiSchedulerProvider aliases mainSchedulerProvider.
   */
  public Provider<Scheduler> serviceDependencyProvider;

  public Provider<PreferencesStorage> permissionsDependencyProvider;

  public Provider<PreferencesStorage> rationaleStorageProvider;

  public Provider<Scheduler> serviceTreeDependencyProvider;

  public Provider<Scheduler> uiSchedulerProvider;

  /**
   * These eight fields copy, in initializeProfessional, the reference each matching injector field
   * holds at that moment. A later reassignment of the source field is not seen here.
   */
  public Provider<AndroidInjector.Factory<?>> onLocationFormFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> daltavikAddressFormFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> darkDaltavikAddressFormFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> educationFilterFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> teachClassesFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> learnClassesFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> shareClassFragmentInjector;

  public Provider<AndroidInjector.Factory<?>> photoCropDialogInjector;

  // professional part: clients, working hours and the client's appointment history
  public Provider<app.data.repository.ClientRepository> clientRepositoryProvider;

  /**
   * Built by ApiProviders.profileRepository from the secured API, the session and the network
   * scheduler.
   */
  public Provider<app.data.repository.SalonRepository> salonRepositoryProvider;

  public Provider<app.data.repository.ProfAppointmentRepository> profAppointmentRepositoryProvider;

  // professional part: artists, services and the profile screen
  public Provider<app.data.repository.ArtistRepository> artistRepositoryProvider;

  public Provider<app.data.repository.ServiceRepository> serviceRepositoryProvider;

  // appointments part: the appointment details screen and the professional's appointment tabs
  public Provider<app.data.repository.AppointmentRepository> appointmentRepositoryProvider;

  /**
   * A ProfAppointmentRemoteRepository registered under the ApiService type.
   */
  public Provider<app.data.remote.ApiService> appointmentApiServiceProvider;

  // ---- gallery part: the bindings the gallery, photo viewer and gallery item screens read ----

  public Provider<NetworkConnectionWrapper> networkManagerProvider;

  /** The education screens' injectors (app.education.injection). */
  public EducationInjectors educationInjectors;

  // ---- client booking part: the bindings its screens read, under the names they read ----

  public Provider<app.data.repository.SalonDataSource> salonDataSourceProvider;

  /**
   * This field and the five below share one provider whose injectors do nothing.
   */
  public Provider<AndroidInjector.Factory<?>> pickerFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> quickFilterFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> filterPanelFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> alertsFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> mediaFragmentInjectorProvider;

  public Provider<AndroidInjector.Factory<?>> featureFragmentInjectorProvider;

  /**
   * The second argument is ignored. Order: initialize sets every binding before EducationInjectors
   * is given this component.
   */
  public AppComponentImpl(Builder builder, Object unused) {
    initialize(builder);
    this.educationInjectors = new EducationInjectors(this);
    // Runs before the two aliases below, so they copy whatever the fields hold once it returns.
    educationInjectors.joinFragmentInjectors();
    // the name-location, services and get-paid screens key their address form and class list under these
    this.addressFormFragmentInjectorProvider = daltavikAddressFormFragmentInjectorProvider;
    // Copies the reference held at this point; a later reassignment of
    // learnClassesFragmentInjectorProvider does not carry over.
    this.classListFragmentInjectorProvider = learnClassesFragmentInjectorProvider;
  }

  private void initialize(Builder builder) {
    // Both names point to the same CoreComponent.
    this.coreComponent = builder.coreComponent;
    this.parentComponent = builder.coreComponent;
    this.appModule = builder.appModule;
    // The nested providers created here only store core and call into it when get() runs.
    CoreComponent core = builder.coreComponent;
    this.schedulerProvider = new SchedulerProvider(core);
    this.schedulersProvider = new SchedulersProvider(core);
    this.mainSchedulerProvider = new MainSchedulerProvider(core);
    this.errorHandlerProvider = new ErrorHandlerProvider(core);
    this.interactorDependencyProvider = new InteractorDependencyProvider(core);
    this.presenterSupportProvider = new PresenterSupportProvider(core);
    this.paymentsDependencyProvider = new PaymentsDependencyProvider(core);
    this.preferencesProvider = new PreferencesProvider(core);
    this.secondarySourceProvider = new SecondarySourceProvider(core);
    this.settingsProvider = new SettingsProvider(core);
    this.profileRepositoryProvider = new ProfileRepositoryProvider(core);
    this.networkStateProvider = new NetworkStateProvider(core);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(core);
    this.networkSchedulerProvider = new NetworkSchedulerProvider(core);
    this.threadExecutorProvider = new ThreadExecutorProvider(core);
    this.computationSchedulerProvider = new ComputationSchedulerProvider(core);
    this.networkConnectionProvider = new NetworkConnectionProvider(core);
    this.networkConnectionWrapperProvider = new NetworkConnectionWrapperProvider(core);
    this.networkCheckerProvider = new NetworkCheckerProvider(core);
    this.networkProvider = new NetworkProvider(core);
    this.networkWrapperProvider = new NetworkWrapperProvider(core);
    this.connectivityProvider = new ConnectivityProvider(core);
    this.connectionWrapperProvider = new ConnectionWrapperProvider(core);
    this.accountManagerProvider = new AccountManagerProvider(core);
    this.contactsProvider = new ContactsProvider(core);
    this.ioSchedulerProvider = new IoSchedulerProvider(core);
    this.presenterEnvironmentProvider = new PresenterEnvironmentProvider(core);
    this.primarySourceProvider = new PrimarySourceProvider(core);
    this.resourceManagerProvider = new ResourceManagerProvider(core);
    this.resourcesProvider = new ResourcesProvider(core);
    this.userSessionProvider = new UserSessionProvider(core);
    this.eventBusProvider = new EventBusProvider(core);
    this.busProvider = new BusProvider(core);
    this.apiProvider = new ApiProvider(core);
    this.contextProvider = new ContextProvider(core);
    this.userPreferencesProvider = new UserPreferencesProvider(core);
    this.apiServiceProvider = new ApiServiceProvider(core);
    this.addressServiceProvider = new AddressServiceProvider(core);
    this.sessionProvider = new SessionProvider(core);
    this.analyticsProvider = new AnalyticsProvider(core);
    this.permissionsManagerProvider = new PermissionsManagerProvider(core);
    this.rationaleResolverSourceProvider = new RationaleResolverSourceProvider(core);
    this.featureFlagRepositoryProvider = new FeatureFlagRepositoryProvider(core);
    this.validationHolderProvider = new ValidationHolderProvider(core);
    this.errorValidationHolderProvider = new ErrorValidationHolderProvider(core);
    this.tempImageManagerProvider = new TempImageManagerProvider(core);
    this.observableHolderProvider = new ObservableHolderProvider(core);
    this.daltavikApiProvider = new DaltavikApiProvider(core);
    this.securedDaltavikApiProvider = new SecuredDaltavikApiProvider(core);
    this.googlePlacesApiProvider = new GooglePlacesApiProvider(core);
    this.locationProviderProvider = new LocationProviderProvider(core);
    this.okHttpClientProvider = new OkHttpClientProvider(core);
    this.authInterceptorFactoryProvider = new AuthInterceptorFactoryProvider(core);
    this.userRepositoryProvider = new UserRepositoryProvider(core);
    this.fingerprintManagerProvider = new FingerprintManagerProvider(core);
    this.validatorProvider = new ValidatorProvider(core);
    // Aliasing keeps a single provider object under both names.
    this.emailValidatorProvider = validationHolderProvider;
    this.preferencesStorageProvider = new PreferencesStorageProvider(core);
    this.permissionsCheckerProvider = new PermissionsCheckerProvider(core);
    this.observeSchedulerProvider = mainSchedulerProvider;

    // Wrapped once, so injectApplication and any screen reading this field share one tracker.
    this.activityTrackerProvider = DoubleCheck.provider(ActivityTrackerProvider.INSTANCE);
    // Dependencies are passed as providers, so no core binding is fetched until the presenter is
    // first requested.
    this.clientProfilePresenterProvider = DoubleCheck.provider(new PresenterFactory(appModule,
        contextProvider, userPreferencesProvider, securedDaltavikApiProvider, daltavikApiProvider,
        observableHolderProvider, eventBusProvider, networkSchedulerProvider, mainSchedulerProvider));
    // Same provider object, so the profile and client profile names share one presenter.
    this.profilePresenterProvider = clientProfilePresenterProvider;
    this.userProfileRepositoryProvider = DoubleCheck.provider(new RequestFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, observableHolderProvider,
        networkSchedulerProvider, mainSchedulerProvider));
    // Built by RepositoryFactory from both APIs, the session and the network scheduler.
    this.legalDocumentRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    this.deepLinkDispatcherProvider = DoubleCheck.provider(new NavigationFactory(contextProvider,
        activityTrackerProvider, userPreferencesProvider));
    // Reads only the session.
    this.userPropertiesSourceProvider = DoubleCheck.provider(new ConfigFactory(userPreferencesProvider));
    this.analyticsTrackersProvider = DoubleCheck.provider(new LocalSourcesFactory(contextProvider, analyticsProvider));
    // Depends on the two providers set just above, so they must be assigned first.
    this.analyticsDispatcherProvider = DoubleCheck.provider(new ServiceFactory(appModule,
        userPropertiesSourceProvider, analyticsTrackersProvider));
    // Depends on analyticsDispatcherProvider, which is set on the previous line.
    this.actionSetProvider = DoubleCheck.provider(new ContextStoreFactory(contextProvider,
        userPreferencesProvider, okHttpClientProvider, analyticsDispatcherProvider));
    this.authRepositoryProvider = DoubleCheck.provider(new DaltavikClientFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, analyticsProvider, networkSchedulerProvider));
    // Takes clientProfilePresenterProvider, so onboarding gets the same presenter instance as the
    // profile screens.
    this.onboardingRepositoryProvider = DoubleCheck.provider(new OnboardingRepositoryFactory(
        userPreferencesProvider, clientProfilePresenterProvider, securedDaltavikApiProvider, networkSchedulerProvider));
    this.keystoreCipherProvider = DoubleCheck.provider(new StorageFactory(appModule, contextProvider));
    this.businessRepositoryProvider = DoubleCheck.provider(new NetworkDataFactory(securedDaltavikApiProvider,
        userPreferencesProvider, networkSchedulerProvider));
    // The lambda calls get() on each provider only at the first get() of the DoubleCheck; the
    // result is then reused.
    this.accountRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.accountRepository(
        securedDaltavikApiProvider.get(), userPreferencesProvider.get(), networkSchedulerProvider.get()));
    this.feedbackRepositoryProvider = DoubleCheck.provider(new FeedbackRepositoryFactory(daltavikApiProvider,
        userPreferencesProvider, networkSchedulerProvider));
    this.paymentSourceRepositoryProvider = DoubleCheck.provider(new NetworkRepositoryFactory(
        securedDaltavikApiProvider, networkSchedulerProvider));
    this.profileDataRepositoryProvider = DoubleCheck.provider(new CacheAwareServiceFactory(securedDaltavikApiProvider,
        observableHolderProvider, userPreferencesProvider, networkSchedulerProvider));
    // Built by ApiProviders.appointmentRepository2 from the secured API and the network scheduler.
    this.appointmentRepository2Provider = DoubleCheck.provider(() -> ApiProviders.appointmentRepository2(
        securedDaltavikApiProvider.get(), networkSchedulerProvider.get()));
    // One repository over both APIs, the session and the network scheduler, also served as
    // serviceRepository2Provider.
    this.favoritesRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.favoritesRemoteRepository(
        daltavikApiProvider.get(), securedDaltavikApiProvider.get(), userPreferencesProvider.get(),
        networkSchedulerProvider.get()));
    // Not wrapped in DoubleCheck. It adds no cache of its own but returns the favorites singleton,
    // so both names yield one object. The cast throws a ClassCastException if that object does not
    // implement ServiceRepository2.
    this.serviceRepository2Provider = () -> (ServiceRepository2) favoritesRepositoryProvider.get();
    // Built by ApiProviders.searchRepo from the public API and the network scheduler.
    this.searchRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.searchRepo(
        daltavikApiProvider.get(), networkSchedulerProvider.get()));
    // Built by ApiProviders.salonRepository2 from the context, the public API and the network
    // scheduler.
    this.salonRepository2Provider = DoubleCheck.provider(() -> ApiProviders.salonRepository2(
        contextProvider.get(), daltavikApiProvider.get(), networkSchedulerProvider.get()));
    // Order matters. initializePayments sets the address form and photo crop injector fields that
    // initializeProfessional copies, and it sets addressSourceProvider and
    // placesDataSourceProvider, which the address form builders read.
    initializePayments();
    initializeProfessional();
    initializeGallery();
    initializeClientBooking();
  }

  /** The gallery part's bindings; they use the API, scheduler and core providers set up before. */
  private void initializeGallery() {
    // The same object as networkConnectionWrapperProvider.
    this.networkManagerProvider = networkConnectionWrapperProvider;
  }

  /** The client booking part's bindings; they use the API and scheduler providers set up before. */
  private void initializeClientBooking() {
    // One data source over both APIs and the network scheduler.
    this.salonDataSourceProvider = DoubleCheck.provider(new SalonDataSourceFactory(daltavikApiProvider,
        securedDaltavikApiProvider, networkSchedulerProvider));
    // The booking time screen's other fragment keys: no screen shows those fragments and they have
    // no members, so their injectors have nothing to inject.
    Provider<AndroidInjector.Factory<?>> noMembers = () -> fragment -> instance -> { };
    // One provider object serves all six keys. Each get() returns a factory whose injector leaves
    // the instance unchanged.
    this.pickerFragmentInjectorProvider = noMembers;
    this.quickFilterFragmentInjectorProvider = noMembers;
    this.filterPanelFragmentInjectorProvider = noMembers;
    this.alertsFragmentInjectorProvider = noMembers;
    this.mediaFragmentInjectorProvider = noMembers;
    this.featureFragmentInjectorProvider = noMembers;
  }

  /** The professional part's bindings; they use the API, scheduler and injector providers set up before. */
  private void initializeProfessional() {
    CoreComponent core = coreComponent;
    // One shared timeline repository built from the secured API and the network scheduler.
    this.timelineRepositoryProvider = DoubleCheck.provider(new SecuredProcessorFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    // An alias of the session provider.
    this.currentUserProvider = userPreferencesProvider;
    this.observationSchedulerProvider = mainSchedulerProvider;
    // These three are new provider objects, distinct from the core providers with the same
    // bindings, and each get() still asks the core.
    this.addressInteractorDependencyProvider = new AddressInteractorDependencyProvider(core);
    this.addressPresenterDependencyProvider = new AddressPresenterDependencyProvider(core);
    this.addressPresenterSecondaryDependencyProvider = new AddressPresenterSecondaryDependencyProvider(core);
    // Built by SecuredServiceFactory from the secured API and the network scheduler.
    this.salonTimeRepositoryProvider = DoubleCheck.provider(new SecuredServiceFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    this.artistListSourceProvider = DoubleCheck.provider(new ArtistListSourceFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    // Built by PaymentFactory from the secured API and the network scheduler.
    this.calendarRepositoryProvider = DoubleCheck.provider(new PaymentFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    // Built inline rather than through a factory class; its arguments are fetched at the first
    // get().
    this.brandRepositoryProvider = DoubleCheck.provider(() -> new app.data.repository.BrandRepositoryImpl(
        daltavikApiProvider.get(), securedDaltavikApiProvider.get(), userPreferencesProvider.get(),
        networkSchedulerProvider.get()));
    // Built by DaltavikSyncFactory from both APIs, the session and the network scheduler.
    this.galleryDataRepositoryProvider = DoubleCheck.provider(new DaltavikSyncFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    // Built by BillingFactory from the secured API, the session and the network scheduler.
    this.professionalProfileRepositoryProvider = DoubleCheck.provider(new BillingFactory(
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    // One data source from both APIs, the session and the network scheduler, so batch submissions
    // and reads share a single instance.
    this.profileSalonDataSourceProvider = DoubleCheck.provider(new DaltavikGatewayFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    // Built inline from the secured API and the network scheduler, and cached by DoubleCheck.
    this.unseenAppointmentRepositoryProvider = DoubleCheck.provider(
        () -> new app.data.repository.UnseenAppointmentRepositoryImpl(securedDaltavikApiProvider.get(),
            networkSchedulerProvider.get()));
    // Three names for one preferences storage provider.
    this.permissionsStoreProvider = preferencesStorageProvider;
    this.firstPresenterDependencyProvider = networkConnectionWrapperProvider;
    this.secondPresenterDependencyProvider = errorValidationHolderProvider;
    this.thirdPresenterDependencyProvider = eventBusProvider;
    this.fourthPresenterDependencyProvider = mainSchedulerProvider;
    this.fifthPresenterDependencyProvider = tempImageManagerProvider;
    // Schedulers under screen-specific names: service and service-tree read the network scheduler,
    // while ui reads the main one.
    this.serviceDependencyProvider = networkSchedulerProvider;
    this.permissionsDependencyProvider = preferencesStorageProvider;
    this.rationaleStorageProvider = preferencesStorageProvider;
    this.serviceTreeDependencyProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = mainSchedulerProvider;
    // Safe to copy here because initializePayments has already set the address form and photo crop
    // injector fields.
    this.onLocationFormFragmentInjector = onLocationFormFragmentInjectorProvider;
    this.daltavikAddressFormFragmentInjector = daltavikAddressFormFragmentInjectorProvider;
    this.darkDaltavikAddressFormFragmentInjector = darkDaltavikAddressFormFragmentInjectorProvider;
    this.educationFilterFragmentInjector = educationFilterFragmentInjectorProvider;
    this.teachClassesFragmentInjector = teachClassesFragmentInjectorProvider;
    this.learnClassesFragmentInjector = learnClassesFragmentInjectorProvider;
    this.shareClassFragmentInjector = shareClassFragmentInjectorProvider;
    this.photoCropDialogInjector = photoCropDialogInjectorProvider;
    // The only professional binding that takes the context.
    this.clientRepositoryProvider = DoubleCheck.provider(new SecuredContextServiceFactory(contextProvider,
        securedDaltavikApiProvider, networkSchedulerProvider));
    // Built by ApiProviders.profileRepository under the SalonRepository type.
    this.salonRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.profileRepository(
        securedDaltavikApiProvider.get(), userPreferencesProvider.get(), networkSchedulerProvider.get()));
    // Built by SecuredApiServiceFactory from the secured API and the network scheduler.
    this.profAppointmentRepositoryProvider = DoubleCheck.provider(new SecuredApiServiceFactory(
        securedDaltavikApiProvider, networkSchedulerProvider));
    // Built by DaltavikRepositoryFactory from both APIs, the session and the network scheduler.
    this.artistRepositoryProvider = DoubleCheck.provider(new DaltavikRepositoryFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    this.serviceRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.serviceRemoteRepository(
        daltavikApiProvider.get(), securedDaltavikApiProvider.get(), userPreferencesProvider.get(),
        networkSchedulerProvider.get()));
    // Built by ApiProviders.appointmentRepo from both APIs and the network scheduler.
    this.appointmentRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.appointmentRepo(
        daltavikApiProvider.get(), securedDaltavikApiProvider.get(), networkSchedulerProvider.get()));
    // A second professional appointment binding, exposed as appointmentApiServiceProvider.
    this.appointmentApiServiceProvider = DoubleCheck.provider(() -> new app.data.repository.ProfAppointmentRemoteRepository(
        securedDaltavikApiProvider.get(), networkSchedulerProvider.get()));
  }

  /** The professional address form's interactor scheduler. */
  public static final class AddressInteractorDependencyProvider extends NetworkScheduler {
    public AddressInteractorDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The professional address form's event bus. */
  public static final class AddressPresenterDependencyProvider extends EventBus {
    public AddressPresenterDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The professional address form's validation holder. */
  public static final class AddressPresenterSecondaryDependencyProvider extends ErrorHolder {
    public AddressPresenterSecondaryDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The payments part's bindings; they use the API and scheduler providers set up before. */
  private void initializePayments() {
    // Built by ApiProviders.paymentRepository from the secured API and the network scheduler.
    this.paymentRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.paymentRepository(
        securedDaltavikApiProvider.get(), networkSchedulerProvider.get()));
    this.paymentRepository2Provider = DoubleCheck.provider(new SecuredMapperFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    this.paymentOrderRepositoryProvider = DoubleCheck.provider(new SecuredDispatcherServiceFactory(
        securedDaltavikApiProvider, networkSchedulerProvider));
    this.appointmentPaymentRepositoryProvider = DoubleCheck.provider(new SecuredDispatcherFactory(
        securedDaltavikApiProvider, networkSchedulerProvider));
    this.chargeRepositoryProvider = DoubleCheck.provider(new SecuredHandlerFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    this.transactionRepositoryProvider = DoubleCheck.provider(new SecuredDataFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    // The only payments binding built by ApiProviders from both APIs.
    this.recommendationRepositoryProvider = DoubleCheck.provider(() -> ApiProviders.recommendationRepo(
        daltavikApiProvider.get(), securedDaltavikApiProvider.get(), networkSchedulerProvider.get()));
    // Built by TaskFactory from both APIs, the session and the network scheduler, and also exposed
    // as paymentsServiceProvider.
    this.paymentProfileRepositoryProvider = DoubleCheck.provider(new TaskFactory(daltavikApiProvider,
        securedDaltavikApiProvider, userPreferencesProvider, networkSchedulerProvider));
    this.externalAccountDataSourceProvider = DoubleCheck.provider(new SecuredRepositoryFactory(
        securedDaltavikApiProvider, networkSchedulerProvider));
    this.cardRepositoryProvider = DoubleCheck.provider(new CardDataSourceFactory(securedDaltavikApiProvider,
        networkSchedulerProvider));
    // Uses only the public API. The address form presenters read it when they are built.
    this.addressSourceProvider = DoubleCheck.provider(new DaltavikApiRepositoryFactory(daltavikApiProvider,
        networkSchedulerProvider));
    // Built by ApiRepositoryFactory from both APIs and the network scheduler.
    this.paymentClientProvider = DoubleCheck.provider(new ApiRepositoryFactory(daltavikApiProvider,
        securedDaltavikApiProvider, networkSchedulerProvider));
    // The Stripe binding, built once from appModule and the context.
    this.sharedDependencyProvider = DoubleCheck.provider(new ContextHandlerFactory(appModule, contextProvider));
    // An alias, so dataProvider and chargeRepositoryProvider share one repository.
    this.dataProvider = chargeRepositoryProvider;
    CoreComponent core = coreComponent;
    // New provider objects over the network scheduler, the connection wrapper and the main
    // scheduler respectively.
    this.interactorArgumentProvider = new InteractorArgumentProvider(core);
    this.presenterArgumentProvider = new PresenterArgumentProvider(core);
    this.presenterExtraArgumentProvider = new PresenterExtraArgumentProvider(core);
    // Reads the Google Places API provider, not the app's own APIs.
    this.placesDataSourceProvider = DoubleCheck.provider(new PlacesFactory(googlePlacesApiProvider,
        networkSchedulerProvider));
    this.paymentsServiceProvider = paymentProfileRepositoryProvider;
    this.placesServiceProvider = placesDataSourceProvider;
    this.invoiceDependencyProvider = new InvoiceDependencyProvider(core);
    this.presenterDependencyProvider = new PresenterDependencyProvider(core);

    // fragment injector factories of the core address forms
    Provider<AndroidInjector.Factory<?>> onLocationForm = () -> new OnLocationFormFragmentSubcomponentBuilder(null);
    // The provider builds a new OnLocationFormFragmentSubcomponentBuilder on each get(), so
    // fragments never share a seeded builder. The three fields hold this one provider object.
    this.onLocationFormFragmentInjectorProvider = onLocationForm;
    this.onLocationFormInjectorProvider = onLocationForm;
    this.onLocationFormFragmentInjectorFactoryProvider = onLocationForm;
    // The same pattern for the Daltavik form; eight fields plus standardAddressFormInjector share
    // this provider.
    Provider<AndroidInjector.Factory<?>> daltavikAddressForm = () -> new DaltavikAddressFormFragmentSubcomponentBuilder(null);
    this.daltavikAddressFormFragmentInjectorProvider = daltavikAddressForm;
    this.daltavikAddressFormFragmentInjectorFactoryProvider = daltavikAddressForm;
    this.defaultAddressFormFragmentInjectorProvider = daltavikAddressForm;
    this.defaultAddressFormInjectorProvider = daltavikAddressForm;
    this.lightAddressFormFragmentInjectorProvider = daltavikAddressForm;
    this.lightAddressFormInjectorProvider = daltavikAddressForm;
    this.standardAddressFormFragmentInjectorProvider = daltavikAddressForm;
    this.standardAddressFormInjectorProvider = daltavikAddressForm;
    // Dark form builders; five fields share this provider.
    Provider<AndroidInjector.Factory<?>> darkAddressForm = () -> new DarkAddressFormFragmentSubcomponentBuilder(null);
    this.darkDaltavikAddressFormFragmentInjectorProvider = darkAddressForm;
    this.darkDaltavikAddressFormFragmentInjectorFactoryProvider = darkAddressForm;
    this.darkAddressFormFragmentInjectorProvider = darkAddressForm;
    this.darkAddressFormInjectorProvider = darkAddressForm;
    // Payment-screen names copied from the locals above.
    this.onLocationFormInjector = onLocationForm;
    this.standardAddressFormInjector = daltavikAddressForm;
    this.darkAddressFormInjector = darkAddressForm;

    // fragment injector factory of the photo crop dialog the photo pickers show
    Provider<AndroidInjector.Factory<?>> photoCrop = PhotoCropDialogSubcomponentBuilder::new;
    // PhotoCropDialogSubcomponentBuilder::new refers to an inner class constructor, so each
    // builder reads this component's providers. Six fields share the reference.
    this.photoCropDialogInjectorProvider = photoCrop;
    this.photoCropDialogInjectorFactoryProvider = photoCrop;
    this.photoCropInjectorProvider = photoCrop;
    this.photoCropInjector = photoCrop;
    this.photoCropDialogProvider = photoCrop;
    this.photoCropDialogInjector = photoCrop;
  }

  /**
   * The activity injectors of the screens that inject through dagger-android, keyed by class.
   * Parts add their entries as their activity subcomponents join.
   */
  public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
    // LinkedHashMap keeps insertion order. The rationale entry is put last, so it replaces any
    // education entry for the same class. Each call builds a new map.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
    educationInjectors.addActivityInjectors(factories);
    // The raw cast fits the subcomponent builder provider into the map's value type.
    factories.put(DaltavikPermissionsRationaleActivity.class, (Provider) new PermissionsRationaleSubcomponentBuilderProvider(this));
    return factories;
  }

  public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectorFactories() {
    // No service factories, so dispatching a Service through the resulting injector finds no
    // binding.
    return Collections.emptyMap();
  }

  public void injectApplication(DaltavikApplication instance) {
    // The dispatching injectors keep the provider objects present in the maps now, so a later
    // reassignment of a provider field is not seen by them.
    DispatchingAndroidInjector<Activity> activityInjector = dispatching(activityInjectorFactories());
    instance.activityInjector = activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector = dispatching(serviceInjectorFactories());
    instance.serviceInjector = serviceInjector;
    // The single tracker held by the DoubleCheck provider.
    instance.activityTracker = activityTrackerProvider.get();
  }

  /**
   * An injector that hands each instance to the factory bound to its class; unset (null) factories
   * are left out, so their classes fail as unbound. Activities, services and the education
   * screens' fragments are dispatched this way.
   */
  public static <T> DispatchingAndroidInjector<T> dispatching(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass) {
    // Copied first so that removeIf does not change the caller's map.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>(byClass);
    factories.values().removeIf(provider -> provider == null);
    // No string-keyed factories are used.
    Map<String, Provider<AndroidInjector.Factory<?>>> noStringKeys = Collections.emptyMap();
    return DispatchingAndroidInjector_Factory.newInstance(factories, noStringKeys);
  }

  /**
   * Filled by DaltavikApplication: the AppModule and the CoreComponent this component depends on.
   */
  public static final class Builder {
    public AppModule appModule;

    public CoreComponent coreComponent;

    /**
     * The argument is ignored. Both fields must be set before the component is constructed,
     * because initialize reads them once.
     */
    public Builder(Object unused) {
    }
  }

  // ---- education activity subcomponents, as the app.di education providers build them ----
  public final class DetailsActivitySubcomponentFactory extends EducationInjectors.DetailsActivityBuilder {
    public DetailsActivitySubcomponentFactory() {
      // The superclass is an inner class of EducationInjectors, so its outer instance is given
      // through educationInjectors. Creating one before the constructor has set that field throws
      // a NullPointerException.
      educationInjectors.super();
    }
  }

  public final class EducationActivitySubcomponentFactory extends EducationInjectors.EducationActivityBuilder {
    public EducationActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class EducationGetPaidActivitySubcomponentFactory extends EducationInjectors.GetPaidActivityBuilder {
    public EducationGetPaidActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class EducationNewAccountActivitySubcomponentFactory extends EducationInjectors.NewAccountActivityBuilder {
    public EducationNewAccountActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class EducationPaymentActivitySubcomponentFactory extends EducationInjectors.PaymentActivityBuilder {
    public EducationPaymentActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class EducationPaymentCardActivitySubcomponentFactory extends EducationInjectors.PaymentCardActivityBuilder {
    public EducationPaymentCardActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class MyClassesActivitySubcomponentFactory extends EducationInjectors.MyClassesActivityBuilder {
    public MyClassesActivitySubcomponentFactory() {
      educationInjectors.super();
    }
  }

  public final class EducationPaymentCardEditActivitySubcomponentImpl extends EducationInjectors.PaymentCardEditActivityBuilder {
    /**
     * The argument is ignored; the same rule on educationInjectors applies to each subcomponent
     * below.
     */
    public EducationPaymentCardEditActivitySubcomponentImpl(Object unused) {
      educationInjectors.super();
    }
  }

  public final class EducationPaymentProfileActivitySubcomponentImpl extends EducationInjectors.PaymentProfileActivityBuilder {
    public EducationPaymentProfileActivitySubcomponentImpl(Object unused) {
      educationInjectors.super();
    }
  }

  public final class EducationPhotoViewerActivitySubcomponentImpl extends EducationInjectors.PhotoViewerActivityBuilder {
    public EducationPhotoViewerActivitySubcomponentImpl(Object unused) {
      educationInjectors.super();
    }
  }

  public final class EducationWarmUpActivitySubcomponentImpl extends EducationInjectors.WarmUpActivityBuilder {
    public EducationWarmUpActivitySubcomponentImpl(Object unused) {
      educationInjectors.super();
    }
  }

  /** The education permission-explanation screen's subcomponent, under the name its provider builds. */
  public final class NestedObjectFactory extends EducationInjectors.PermissionsRationaleActivityBuilder {
    /**
     * The argument is ignored.
     */
    public NestedObjectFactory(Object unused) {
      educationInjectors.super();
    }
  }

  public final class ScheduleSelectionActivitySubcomponentImpl extends EducationInjectors.ScheduleSelectionActivityBuilder {
    public ScheduleSelectionActivitySubcomponentImpl(Object unused) {
      educationInjectors.super();
    }
  }

  /** The class editing screen's subcomponent, under the name NestedObjectFactory builds. */
  public final class ClassItemActivitySubcomponentImpl extends EducationInjectors.ClassItemActivityBuilder {
    public ClassItemActivitySubcomponentImpl() {
      educationInjectors.super();
    }
  }

  // ---- the core permission-explanation screen ----

  /**
   * Fills the screen's fragment injector, event bus and rationale resolver (which records the
   * asked permissions in the preferences storage) when it injects itself.
   */
  public final class PermissionsRationaleActivitySubcomponentBuilder
      extends CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector.DaltavikPermissionsRationaleActivitySubcomponent.Builder {
    public DaltavikPermissionsRationaleActivity seedInstance;

    public PermissionsRationaleActivitySubcomponentBuilder(Object unused) {
    }

    @Override
    public void seedInstance(DaltavikPermissionsRationaleActivity instance) {
      // A null activity throws a NullPointerException here rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CoreSubcomponentsModule_ContributesDaltavikPermissionsRationaleActivityInjector.DaltavikPermissionsRationaleActivitySubcomponent build() {
      // Throws an IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, DaltavikPermissionsRationaleActivity.class);
      DaltavikPermissionsRationaleActivity activity = seedInstance;
      // The resolver is built for the seeded activity captured above, while members go into the
      // instance passed to inject. A new members injector and resolver factory are created on
      // every inject call.
      return instance -> DaltavikPermissionsRationaleActivity_MembersInjector.create(educationInjectors::fragmentInjector,
          eventBusProvider, PermissionsRationaleActivityModule_ProvidePermissionsRationaleResolverFactory.create(
              new PermissionsRationaleActivityModule(), () -> activity, preferencesStorageProvider)).injectMembers(instance);
    }
  }

  // ---- fragment subcomponents of the core address forms ----

  public final class OnLocationFormFragmentSubcomponentBuilder
      extends CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector.OnLocationFormFragmentSubcomponent.Builder {
    public OnLocationFormFragment seedInstance;

    public OnLocationFormFragmentSubcomponentBuilder(Object unused) {
    }

    @Override
    public void seedInstance(OnLocationFormFragment instance) {
      // Stored only so that build can check it was set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CoreSubcomponentsModule_ContributesOnLocationFormFragmentInjector.OnLocationFormFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OnLocationFormFragment.class);
      // The seeded fragment is only checked; the injector sets mPresenter on the fragment it
      // receives. It creates a new presenter factory from addressSourceProvider and the main
      // scheduler each time.
      return fragment -> fragment.mPresenter = new OnLocationFormFragmentModule_ProvidePresenterFactory(
          new OnLocationFormFragmentModule(), addressSourceProvider, mainSchedulerProvider).get();
    }
  }

  public final class DaltavikAddressFormFragmentSubcomponentBuilder
      extends CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector.DaltavikAddressFormFragmentSubcomponent.Builder {
    public DaltavikAddressFormFragment seedInstance;

    public DaltavikAddressFormFragmentSubcomponentBuilder(Object unused) {
    }

    @Override
    public void seedInstance(DaltavikAddressFormFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CoreSubcomponentsModule_ContributesDaltavikAddressFormFragmentInjector.DaltavikAddressFormFragmentSubcomponent build() {
      // Fails with an IllegalStateException unless seedInstance was called; the injector then
      // works on the fragment passed to it.
      Preconditions.checkBuilderRequirement(seedInstance, DaltavikAddressFormFragment.class);
      // the form subscribes its RxBinding text events on the first scheduler: RxBinding takes the main thread only
      return fragment -> DaltavikAddressFormFragment_MembersInjector.create(mainSchedulerProvider,
          mainSchedulerProvider, addressFormPresenter()).injectMembers(fragment);
    }
  }

  /** Gives the photo crop dialog its temp image files and loads and crops off the main thread. */
  public final class PhotoCropDialogSubcomponentBuilder extends app.photo.crop.base.PhotoCropBase {
    @Override
    public void seedInstance(app.core.storage.PhotoCropDialog instance) {
      // The instance is null-checked but not stored, so build needs no seed.
      Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<app.core.storage.PhotoCropDialog> build() {
      // The providers are read at each injection rather than when build runs. The dialog's io
      // scheduler is the network scheduler.
      return dialog -> {
        dialog.tempImageManager = tempImageManagerProvider.get();
        dialog.ioScheduler = networkSchedulerProvider.get();
        dialog.mainScheduler = mainSchedulerProvider.get();
      };
    }
  }

  public final class DarkAddressFormFragmentSubcomponentBuilder
      extends CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector.DarkDaltavikAddressFormFragmentSubcomponent.Builder {
    public DarkDaltavikAddressFormFragment seedInstance;

    public DarkAddressFormFragmentSubcomponentBuilder(Object unused) {
    }

    @Override
    public void seedInstance(DarkDaltavikAddressFormFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CoreSubcomponentsModule_ContributesDarkDaltavikAddressFormFragmentInjector.DarkDaltavikAddressFormFragmentSubcomponent build() {
      // Same requirement as the other builders: seedInstance must have been called.
      Preconditions.checkBuilderRequirement(seedInstance, DarkDaltavikAddressFormFragment.class);
      // Same wiring as the Daltavik form, with a new presenter factory per injection.
      return fragment -> new DarkDaltavikAddressFormFragment_MembersInjector(mainSchedulerProvider,
          mainSchedulerProvider, addressFormPresenter()).injectMembers(fragment);
    }
  }

  /** A new address-form presenter per fragment, as the address form's module provides it. */
  public DaltavikAddressFormFragmentModule_ProvidePresenterFactory addressFormPresenter() {
    // Reads placesDataSourceProvider and addressSourceProvider, which initializePayments sets, so
    // it must run after the constructor. Each call creates a new module and a new factory.
    return new DaltavikAddressFormFragmentModule_ProvidePresenterFactory(new DaltavikAddressFormFragmentModule(),
        placesDataSourceProvider, addressSourceProvider, validationHolderProvider, mainSchedulerProvider);
  }

  // ---- nested providers over the CoreComponent ----

  /** Base of the nested providers: each returns one CoreComponent binding. */
  public abstract static class CoreProvider<T> implements Provider<T> {
    /**
     * Stored at construction and read on every get().
     */
    public final CoreComponent coreComponent;

    CoreProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Each subclass implements this with one core call; get wraps it.
     */
    abstract T provide();

    @Override
    public T get() {
      // Nothing is cached: every get() calls the core method again, and a null result throws a
      // NullPointerException with NULL_COMPONENT_METHOD.
      return Preconditions.checkNotNull(provide(), NULL_COMPONENT_METHOD);
    }
  }

  /** CoreComponent.providerMainScheduler. */
  public abstract static class MainScheduler extends CoreProvider<Scheduler> {
    MainScheduler(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    Scheduler provide() {
      // Every MainScheduler subclass yields this binding whatever its name.
      return coreComponent.providerMainScheduler();
    }
  }

  /** CoreComponent.providerNetworkScheduler. */
  public abstract static class NetworkScheduler extends CoreProvider<Scheduler> {
    NetworkScheduler(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    Scheduler provide() {
      // Every NetworkScheduler subclass yields this binding.
      return coreComponent.providerNetworkScheduler();
    }
  }

  /** CoreComponent.networkConnectionWrapper. */
  public abstract static class ConnectionWrapper extends CoreProvider<NetworkConnectionWrapper> {
    ConnectionWrapper(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    NetworkConnectionWrapper provide() {
      // Every ConnectionWrapper subclass yields this binding.
      return coreComponent.networkConnectionWrapper();
    }
  }

  /** CoreComponent.provideEventBus. */
  public abstract static class EventBus extends CoreProvider<Bus> {
    EventBus(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    Bus provide() {
      // Every EventBus subclass yields this binding.
      return coreComponent.provideEventBus();
    }
  }

  /** CoreComponent.provideSessionManager. */
  public abstract static class SessionManager extends CoreProvider<UserPreferences> {
    SessionManager(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    UserPreferences provide() {
      // Every SessionManager subclass yields the session under the UserPreferences type.
      return coreComponent.provideSessionManager();
    }
  }

  /** CoreComponent.provideSharedPreferences. */
  public abstract static class SharedPreferences extends CoreProvider<PreferencesStorage> {
    SharedPreferences(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    PreferencesStorage provide() {
      // Every SharedPreferences subclass yields this storage.
      return coreComponent.provideSharedPreferences();
    }
  }

  /** CoreComponent.provideErrorHolder. */
  public abstract static class ErrorHolder extends CoreProvider<ErrorValidationHolder> {
    ErrorHolder(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    ErrorValidationHolder provide() {
      // Every ErrorHolder subclass yields this validation holder.
      return coreComponent.provideErrorHolder();
    }
  }

  /**
   * The main scheduler. Each class from here to PostExecutionThreadProvider extends MainScheduler,
   * except PreferencesProvider.
   */
  public static final class SchedulerProvider extends MainScheduler {
    public SchedulerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class SchedulersProvider extends MainScheduler {
    public SchedulersProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class MainSchedulerProvider extends MainScheduler {
    public MainSchedulerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the main scheduler, not an error handler.
   */
  public static final class ErrorHandlerProvider extends MainScheduler {
    public ErrorHandlerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class InteractorDependencyProvider extends MainScheduler {
    public InteractorDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PresenterSupportProvider extends MainScheduler {
    public PresenterSupportProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PaymentsDependencyProvider extends MainScheduler {
    public PaymentsDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the shared preferences storage.
   */
  public static final class PreferencesProvider extends SharedPreferences {
    public PreferencesProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the main scheduler.
   */
  public static final class SecondarySourceProvider extends MainScheduler {
    public SecondarySourceProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class SettingsProvider extends MainScheduler {
    public SettingsProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ProfileRepositoryProvider extends MainScheduler {
    public ProfileRepositoryProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class NetworkStateProvider extends MainScheduler {
    public NetworkStateProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the main scheduler.
   */
  public static final class PostExecutionThreadProvider extends MainScheduler {
    public PostExecutionThreadProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * This class and ThreadExecutorProvider both yield the network scheduler.
   */
  public static final class NetworkSchedulerProvider extends NetworkScheduler {
    public NetworkSchedulerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ThreadExecutorProvider extends NetworkScheduler {
    public ThreadExecutorProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Extends CoreProvider directly because no shared base covers the computation scheduler.
   */
  public static final class ComputationSchedulerProvider extends CoreProvider<Scheduler> {
    public ComputationSchedulerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    Scheduler provide() {
      return coreComponent.providerComputationScheduler();
    }
  }

  /**
   * Each class from here to UserSessionProvider extends ConnectionWrapper and yields the network
   * connection wrapper.
   */
  public static final class NetworkConnectionProvider extends ConnectionWrapper {
    public NetworkConnectionProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class NetworkConnectionWrapperProvider extends ConnectionWrapper {
    public NetworkConnectionWrapperProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class NetworkCheckerProvider extends ConnectionWrapper {
    public NetworkCheckerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class NetworkProvider extends ConnectionWrapper {
    public NetworkProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class NetworkWrapperProvider extends ConnectionWrapper {
    public NetworkWrapperProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ConnectivityProvider extends ConnectionWrapper {
    public ConnectivityProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ConnectionWrapperProvider extends ConnectionWrapper {
    public ConnectionWrapperProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class AccountManagerProvider extends ConnectionWrapper {
    public AccountManagerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ContactsProvider extends ConnectionWrapper {
    public ContactsProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the network connection wrapper, not a scheduler.
   */
  public static final class IoSchedulerProvider extends ConnectionWrapper {
    public IoSchedulerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PresenterEnvironmentProvider extends ConnectionWrapper {
    public PresenterEnvironmentProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PrimarySourceProvider extends ConnectionWrapper {
    public PrimarySourceProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ResourceManagerProvider extends ConnectionWrapper {
    public ResourceManagerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ResourcesProvider extends ConnectionWrapper {
    public ResourcesProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the network connection wrapper.
   */
  public static final class UserSessionProvider extends ConnectionWrapper {
    public UserSessionProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * This class, BusProvider and ApiProvider all yield the core event bus.
   */
  public static final class EventBusProvider extends EventBus {
    public EventBusProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class BusProvider extends EventBus {
    public BusProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the event bus, not an API.
   */
  public static final class ApiProvider extends EventBus {
    public ApiProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ContextProvider extends CoreProvider<Context> {
    public ContextProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    Context provide() {
      // The context used by the salon repository's placeholder labels and several factories.
      return coreComponent.provideContext();
    }
  }

  /**
   * This class and the next four, through UserRepositoryProvider, yield the session manager.
   */
  public static final class UserPreferencesProvider extends SessionManager {
    public UserPreferencesProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ApiServiceProvider extends SessionManager {
    public ApiServiceProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class AddressServiceProvider extends SessionManager {
    public AddressServiceProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class SessionProvider extends SessionManager {
    public SessionProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class UserRepositoryProvider extends SessionManager {
    public UserRepositoryProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * This class and ValidatorProvider yield the error validation holder.
   */
  public static final class FingerprintManagerProvider extends ErrorHolder {
    public FingerprintManagerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ValidatorProvider extends ErrorHolder {
    public ValidatorProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * This class and the next four, through RationaleResolverSourceProvider, yield the shared
   * preferences storage.
   */
  public static final class PreferencesStorageProvider extends SharedPreferences {
    public PreferencesStorageProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PermissionsCheckerProvider extends SharedPreferences {
    public PermissionsCheckerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /**
   * Yields the preferences storage under an analytics name.
   */
  public static final class AnalyticsProvider extends SharedPreferences {
    public AnalyticsProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class PermissionsManagerProvider extends SharedPreferences {
    public PermissionsManagerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class RationaleResolverSourceProvider extends SharedPreferences {
    public RationaleResolverSourceProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class FeatureFlagRepositoryProvider extends CoreProvider<FeatureFlagRepository> {
    public FeatureFlagRepositoryProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    FeatureFlagRepository provide() {
      // The feature flags manager, under the FeatureFlagRepository type.
      return coreComponent.provideFeatureFlagsManager();
    }
  }

  public static final class ValidationHolderProvider extends ErrorHolder {
    public ValidationHolderProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class ErrorValidationHolderProvider extends ErrorHolder {
    public ErrorValidationHolderProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  public static final class TempImageManagerProvider extends CoreProvider<TempImageManager> {
    public TempImageManagerProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    TempImageManager provide() {
      // The file manager, under the TempImageManager type that the photo crop dialog receives.
      return coreComponent.provideFileManager();
    }
  }

  public static final class ObservableHolderProvider extends CoreProvider<ObservableHolder> {
    public ObservableHolderProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    ObservableHolder provide() {
      // The core's realm provider, under the ObservableHolder type.
      return coreComponent.provideRealmProvider();
    }
  }

  public static final class DaltavikApiProvider extends CoreProvider<DaltavikApi> {
    public DaltavikApiProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    DaltavikApi provide() {
      // The public API binding.
      return coreComponent.provideDaltavikApi();
    }
  }

  public static final class SecuredDaltavikApiProvider extends CoreProvider<SecuredDaltavikApi> {
    public SecuredDaltavikApiProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    SecuredDaltavikApi provide() {
      // The secured API binding that most repositories here take.
      return coreComponent.provideSecuredDaltavikApi();
    }
  }

  public static final class GooglePlacesApiProvider extends CoreProvider<GooglePlacesApi> {
    public GooglePlacesApiProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    GooglePlacesApi provide() {
      // The only source of the Places API, read by PlacesFactory.
      return coreComponent.provideGooglePlacesApi();
    }
  }

  public static final class LocationProviderProvider extends CoreProvider<LocationProvider> {
    public LocationProviderProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    LocationProvider provide() {
      // The location manager, under the LocationProvider type.
      return coreComponent.provideLocationManager();
    }
  }

  public static final class OkHttpClientProvider extends CoreProvider<OkHttpClient> {
    public OkHttpClientProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    OkHttpClient provide() {
      // Passed only to ContextStoreFactory.
      return coreComponent.provideOkHttpClient();
    }
  }

  public static final class AuthInterceptorFactoryProvider extends CoreProvider<AuthInterceptorFactory> {
    public AuthInterceptorFactoryProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }

    @Override
    AuthInterceptorFactory provide() {
      // Returns fileDownloader under the AuthInterceptorFactory type.
      return coreComponent.fileDownloader();
    }
  }

  /** The scheduler the payment gateways subscribe on. */
  public static final class InteractorArgumentProvider extends NetworkScheduler {
    /**
     * A separate object from networkSchedulerProvider that yields the same binding.
     */
    public InteractorArgumentProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The network check of the payment presenters. */
  public static final class PresenterArgumentProvider extends ConnectionWrapper {
    /**
     * Yields the same wrapper as networkConnectionWrapperProvider.
     */
    public PresenterArgumentProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The network check of the invoice presenter. */
  public static final class InvoiceDependencyProvider extends ConnectionWrapper {
    /**
     * Yields the network connection wrapper.
     */
    public InvoiceDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The scheduler the invoice presenter observes on. */
  public static final class PresenterDependencyProvider extends MainScheduler {
    /**
     * Yields the main scheduler.
     */
    public PresenterDependencyProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }

  /** The scheduler the payment presenters observe on. */
  public static final class PresenterExtraArgumentProvider extends MainScheduler {
    /**
     * Yields the main scheduler, like the MainScheduler classes above.
     */
    public PresenterExtraArgumentProvider(CoreComponent coreComponent) {
      super(coreComponent);
    }
  }
}
