/*
 * Provides static factory methods that build each repository and data source from one or more API
 * clients (DaltavikApi, SecuredDaltavikApi or GooglePlacesApi), an io.reactivex.Scheduler and
 * sometimes UserPreferences, a Context or an ObservableHolder, and return it under its interface
 * type. The class holds no state, and each provider call constructs a new object, with most
 * providers marked @FeatureScope. Three setters assign injectors and the initializer directly to
 * DaltavikApplication fields, and newInjector builds a DispatchingAndroidInjector from class-keyed
 * and string-keyed factory maps. The remaining helpers hash, check indexes and state, and format
 * messages; the index checks build their text through positionIndexError and lenientFormat, which
 * fills "%s" placeholders without failing on bad arguments.
 */
package app.core;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import analytics.event.AnalyticsDispatcher;
import analytics.profile.ProfileUserPropertiesSource;
import analytics.profile.UserPropertiesSource;
import analytics.sink.AnalyticsTracker;
import analytics.sink.FacebookTracker;
import analytics.sink.FirebaseTracker;
import analytics.sink.YandexMetricaTracker;
import app.action.ActionSet;
import app.data.UserPreferences;
import app.data.PreferencesStorage;
import app.data.repository.AccountRepository;
import app.data.repository.AccountRepositoryImpl;
import app.data.repository.AppointmentPaymentRepository;
import app.data.repository.AppointmentPaymentRepositoryImpl;
import app.data.repository.AppointmentRemoteRepository;
import app.data.repository.AppointmentRepository;
import app.data.repository.AppointmentRepository2;
import app.data.repository.ProfileSalonRemoteDataSource;
import app.data.repository.ArtistListSource;
import app.data.repository.ArtistRepository;
import app.data.repository.ArtistRepositoryImpl;
import app.data.repository.AuthRepository;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.BrandRepository;
import app.data.repository.BrandRepositoryImpl;
import app.data.repository.BusinessRepository;
import app.data.repository.BusinessRepositoryImpl;
import app.data.repository.CalendarRepository;
import app.data.repository.CalendarRemoteRepository;
import app.data.repository.ChargeRepository;
import app.data.repository.ChargeRepositoryImpl;
import app.data.repository.ClientAppointmentRepository;
import app.data.repository.ClientRepository;
import app.data.repository.ClientRepositoryImpl;
import app.data.repository.FavoritesRepository;
import app.data.repository.FavoritesRepositoryImpl;
import app.data.repository.FeedbackRepository;
import app.data.repository.FeedbackRepositoryImpl;
import app.data.repository.GalleryRepository;
import app.data.repository.GalleryRepositoryImpl;
import app.data.repository.LegalDocumentRepository;
import app.data.repository.LegalDocumentRepositoryImpl;
import app.data.repository.OnboardingRepository;
import app.data.repository.OnboardingRepositoryImpl;
import app.data.repository.PaymentOrderRemoteRepository;
import app.data.repository.PaymentOrderRepository;
import app.data.repository.PaymentRemoteRepository;
import app.data.repository.PaymentRepository;
import app.data.repository.PaymentRepository2;
import app.data.repository.PaymentRepositoryImpl;
import app.data.repository.ProfAppointmentRepository;
import app.data.repository.ProfAppointmentRemoteRepository;
import app.data.repository.ProfessionalProfileRepository;
import app.data.repository.ProfessionalProfileRemoteRepository;
import app.data.repository.SalonDataSource;
import app.data.repository.ProfileRepository;
import app.data.repository.ProfileRepositoryImpl;
import app.data.repository.ProfileRemoteRepository;
import app.data.repository.ProfileSalonDataSource;
import app.data.repository.RecommendationRepository;
import app.data.repository.RecommendationRepositoryImpl;
import app.data.repository.SalonArtistRepository;
import app.data.repository.SalonRepository;
import app.data.repository.SalonRepository2;
import app.data.repository.SalonRemoteRepository;
import app.data.repository.SalonRepositoryImpl;
import app.data.repository.SalonTimeRepository;
import app.data.repository.SalonTimeRepositoryImpl;
import app.data.repository.SearchRepository;
import app.data.repository.SearchRepositoryImpl;
import app.data.repository.ServiceRemoteRepository;
import app.data.repository.ServiceRepository;
import app.data.repository.TimelineRepository;
import app.data.repository.TimelineRemoteRepository;
import app.data.repository.TransactionRemoteRepository;
import app.data.repository.TransactionRepository;
import app.data.repository.UnseenAppointmentRepository;
import app.data.repository.UnseenAppointmentRepositoryImpl;
import app.data.repository.UserProfileRepository;
import app.data.repository.UserProfileRepositoryImpl;
import app.payments.repository.AddressRepository;
import app.payments.repository.AddressSource;
import app.payments.repository.CardDataRepository;
import app.payments.repository.CardDataSource;
import app.payments.repository.CustomerSource;
import app.payments.repository.ExternalAccountDataSource;
import app.payments.repository.ExternalAccountRepository;
import app.payments.repository.GooglePlacesRepository;
import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PaymentProfileRepositoryImpl;
import app.payments.repository.PaymentSourceCreator;
import app.payments.repository.PaymentSourceCreatorImpl;
import app.payments.repository.PaymentSourceRepository;
import app.payments.repository.PaymentSourceRepositoryImpl;
import app.payments.repository.PlacesDataSource;
import app.payments.repository.SubscriptionCustomerRepository;
import app.rx.ObservableHolder;
import app.ui.navigation.NavigationActionFactory;

import com.facebook.appevents.AppEventsLogger;
import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.scopes.FeatureScope;
import com.google.android.gms.internal.measurement.zzeb;
import com.google.android.gms.internal.measurement.zzec;
import com.google.android.gms.internal.measurement.zzed;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import education.data.EducationRepository;
import education.data.EducationRepositoryImpl;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static factory methods that tie each repository and data-source interface to its implementation,
 * field setters for DaltavikApplication, and small argument-check, hashing and formatting helpers.
 */
public final class ApiProviders {

    //api

    @FeatureScope
    public static SearchRepository searchRepo(
            DaltavikApi daltavikApi,
            io.reactivex.Scheduler scheduler) {
        // Built from DaltavikApi alone, with no SecuredDaltavikApi or preferences; the scheduler
        // is passed through unchanged.
        return new SearchRepositoryImpl(daltavikApi, scheduler);
    }

    /**
     * Passes the UserPreferences argument named clientProfilePresenter and the
     * ClientProfilePresenter argument named userToken to OnboardingRepositoryImpl in their
     * declared order. A change to that constructor's parameter order has to be made here too.
     */
    @FeatureScope
    public static OnboardingRepository onboardingRepo(
            UserPreferences clientProfilePresenter,
            ClientProfilePresenter userToken,
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
        return new OnboardingRepositoryImpl(
                clientProfilePresenter,
                userToken,
                securedDaltavikApi,
                scheduler);
    }

    @FeatureScope
    public static RecommendationRepository recommendationRepo(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
        // Receives both API clients, in the order DaltavikApi, SecuredDaltavikApi, then the
        // scheduler.
        return new RecommendationRepositoryImpl(
                daltavikApi,
                securedDaltavikApi,
                scheduler);
    }

    @FeatureScope
    public static BrandRepository brandRepo(DaltavikApi daltavikApi, SecuredDaltavikApi securedDaltavikApi, UserPreferences clientProfilePresenter, io.reactivex.Scheduler scheduler) {
        // Takes the same arguments in the same order as galleryRepo: both API clients, then
        // UserPreferences, then the scheduler.
        return new BrandRepositoryImpl(daltavikApi, securedDaltavikApi, clientProfilePresenter, scheduler);
    }

    public static EducationRepository educationRepository(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
        return new EducationRepositoryImpl(
                daltavikApi,
                securedDaltavikApi,
                scheduler);
    }

    @FeatureScope
    public static GalleryRepository galleryRepo(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            UserPreferences clientProfilePresenter,
            io.reactivex.Scheduler scheduler) {
        return new GalleryRepositoryImpl(
                daltavikApi,
                securedDaltavikApi,
                clientProfilePresenter,
                scheduler);
    }


    @FeatureScope
    public static AppointmentRepository appointmentRepo(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
        // The AppointmentRepository binding is filled by AppointmentRemoteRepository.
        // AppointmentRepository2 is a separate interface with its own provider further down.
        return new AppointmentRemoteRepository(daltavikApi, securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static AuthRepository authRepo(DaltavikApi daltavikApi,
                            SecuredDaltavikApi securedDaltavikApi,
                            UserPreferences clientProfilePresenter,
                            PreferencesStorage profilePreferencesStorage,
                            io.reactivex.Scheduler scheduler) {
        // This is the only provider here that receives both UserPreferences and
        // PreferencesStorage, passed after the two API clients and before the scheduler.
        return new AuthRepositoryImpl(daltavikApi, securedDaltavikApi, clientProfilePresenter,
                profilePreferencesStorage, scheduler);
    }

    @FeatureScope
    public static AccountRepository accountRepository(
            SecuredDaltavikApi securedDaltavikApi,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler) {
        // Built from SecuredDaltavikApi and UserPreferences only; no DaltavikApi is supplied.
        return new AccountRepositoryImpl(securedDaltavikApi, userPreferences, scheduler);
    }

    @FeatureScope
    public static BusinessRepository businessRepository(
            SecuredDaltavikApi securedDaltavikApi,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler) {
        // Takes the same three inputs as accountRepository, but each call returns its own
        // BusinessRepositoryImpl.
        return new BusinessRepositoryImpl(securedDaltavikApi, userPreferences, scheduler);
    }

    @FeatureScope
    public static LegalDocumentRepository legalDocumentRepository(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler) {
        // The constructor receives DaltavikApi, SecuredDaltavikApi, UserPreferences and the
        // scheduler, in that order.
        return new LegalDocumentRepositoryImpl(daltavikApi, securedDaltavikApi, userPreferences, scheduler);
    }

    @FeatureScope
    public static TransactionRepository transactionRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
         // The TransactionRepository binding is filled by TransactionRemoteRepository, which gets
         // only the secured client and the scheduler.
         return new TransactionRemoteRepository(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static UnseenAppointmentRepository unseenAppointmentRepo(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler) {
        return new UnseenAppointmentRepositoryImpl(securedDaltavikApi, scheduler);
    }

    /*PAYMENT*/
    @FeatureScope
    public static SalonDataSource salonRepository(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // The SalonDataSource binding is filled by SalonRepositoryImpl, which receives both API
        // clients. SalonRepository and SalonRepository2 are separate bindings with their own
        // providers below.
        return new SalonRepositoryImpl(daltavikApi, securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static AppointmentRepository2 appointmentRepository2(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // The AppointmentRepository2 binding is filled by ClientAppointmentRepository, not by
        // AppointmentRemoteRepository.
        return new ClientAppointmentRepository(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static AppointmentPaymentRepository appointmentPaymentRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        return new AppointmentPaymentRepositoryImpl(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static PaymentRepository  paymentRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // PaymentRepository and PaymentRepository2 are separate bindings. This one gets
        // PaymentRepositoryImpl, while paymentRemoteRepository below gets PaymentRemoteRepository;
        // both are built from the same two arguments.
        return new PaymentRepositoryImpl(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static PaymentRepository2 paymentRemoteRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        return new PaymentRemoteRepository(securedDaltavikApi, scheduler);
    }


    @FeatureScope
    public static PaymentSourceRepository  paymentSourceRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        return new PaymentSourceRepositoryImpl(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static PaymentOrderRepository  paymentOrderRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // The PaymentOrderRepository binding is filled by PaymentOrderRemoteRepository.
        return new PaymentOrderRemoteRepository(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static ChargeRepository  chargeRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        return new ChargeRepositoryImpl(securedDaltavikApi, scheduler);
    }


    @FeatureScope
    public static SalonTimeRepository  salonTimeRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        return new SalonTimeRepositoryImpl(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static TimelineRepository  timelineRepository(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // The TimelineRepository binding is filled by TimelineRemoteRepository.
        return new TimelineRemoteRepository(securedDaltavikApi, scheduler);
    }

    @FeatureScope
    public static PaymentSourceCreator paymentSourceCreator(
            SecuredDaltavikApi securedDaltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // PaymentSourceCreator is a binding separate from PaymentSourceRepository above, and each
        // gets its own implementation object from the same two arguments.
        return new PaymentSourceCreatorImpl(securedDaltavikApi, scheduler);
    }

    /*PROFILE*/

    @FeatureScope
    public static SalonRepository profileRepository(
            SecuredDaltavikApi api,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler
    ) {
        // The SalonRepository binding, from the method named profileRepository, is filled by
        // ProfileRepositoryImpl, built from the secured client, UserPreferences and the scheduler.
        return new ProfileRepositoryImpl(api, pref, scheduler);
    }

    @FeatureScope
    public static ProfileRepository profileRepo(
            SecuredDaltavikApi securedDaltavikApi,
            ObservableHolder stringObservable,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler
    ) {
        // ProfileRemoteRepository also receives the ObservableHolder named stringObservable, in
        // the second constructor position, between the secured client and UserPreferences.
        return new ProfileRemoteRepository(securedDaltavikApi, stringObservable, pref, scheduler);
    }

    public static UserPropertiesSource userPropertiesSource(UserPreferences userPreferences) {
        // Has no @FeatureScope annotation. Each call wraps the given UserPreferences in a new
        // ProfileUserPropertiesSource.
        return new ProfileUserPropertiesSource(userPreferences);
    }

    @FeatureScope
    public static ClientRepository prodRepository(
            Context context,
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The ClientRepository binding, from the method named prodRepository, is filled by
        // ClientRepositoryImpl, which takes the Context as its first argument.
        return new ClientRepositoryImpl(context, api, scheduler);
    }


    @FeatureScope
    public static ArtistRepository artistPresenter(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi api,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler
    ) {
        // The ArtistRepository binding, from the method named artistPresenter, is filled by
        // ArtistRepositoryImpl, which receives both API clients and UserPreferences.
        return new ArtistRepositoryImpl(daltavikApi, api, pref, scheduler);
    }

    /**
     * Takes two Scheduler parameters, scheduler and ioScheduler, and passes them to
     * UserProfileRepositoryImpl in that order, after the ObservableHolder. Swapping them here
     * would swap them in the repository.
     */
    @FeatureScope
    public static UserProfileRepository userProfilePresenter
            (DaltavikApi daltavikApi,
                    SecuredDaltavikApi securedDaltavikApi,
                    UserPreferences userPreferences,
                    ObservableHolder userObservable,
                    io.reactivex.Scheduler scheduler,
                    io.reactivex.Scheduler ioScheduler) {
        return new UserProfileRepositoryImpl(
                daltavikApi,
                securedDaltavikApi,
                userPreferences,
                userObservable,
                scheduler,
                ioScheduler);
    }

    @FeatureScope
    public static ProfAppointmentRepository profAppointmentRepository(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The ProfAppointmentRepository binding is filled by ProfAppointmentRemoteRepository.
        return new ProfAppointmentRemoteRepository(api, scheduler);
    }

    @FeatureScope
    public static CalendarRepository calendarRepository(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The CalendarRepository binding is filled by CalendarRemoteRepository.
        return new CalendarRemoteRepository(api, scheduler);
    }

    @FeatureScope
    public static ProfessionalProfileRepository professionalProfileRepository(
            SecuredDaltavikApi api,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler
    ) {
        // ProfessionalProfileRemoteRepository gets the secured client, UserPreferences and the
        // scheduler, in that order.
        return new ProfessionalProfileRemoteRepository(api,
               pref, scheduler);
    }

    @FeatureScope
    public static ServiceRepository serviceRemoteRepository(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi securedDaltavikApi,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler
    ) {
        // ServiceRemoteRepository receives both API clients plus UserPreferences.
        return new ServiceRemoteRepository(daltavikApi,
                securedDaltavikApi, userPreferences, scheduler);
    }

    @FeatureScope
    public static PaymentProfileRepository paymentProfileRepository(
            SecuredDaltavikApi api,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler
    ) {
        // PaymentProfileRepositoryImpl comes from the app.payments package, but it is built with
        // the same secured-client, preferences and scheduler trio as the profile providers.
        return new PaymentProfileRepositoryImpl(api, pref, scheduler);
    }

    /*tools*/

    @FeatureScope
    public static PlacesDataSource placesDataSource(
            GooglePlacesApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // Only this provider uses GooglePlacesApi; the rest take DaltavikApi or SecuredDaltavikApi.
        return new GooglePlacesRepository(api, scheduler);
    }

    @FeatureScope
    public static AddressSource addressSource(
            DaltavikApi daltavikApi,
            io.reactivex.Scheduler scheduler
    ) {
        // AddressRepository is built from DaltavikApi, not from GooglePlacesApi as
        // placesDataSource is.
        return new AddressRepository(daltavikApi, scheduler);
    }

    @FeatureScope
    public static CardDataSource cardDataSource(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The CardDataSource binding is filled by CardDataRepository, which is built from the
        // secured client.
        return new CardDataRepository(api, scheduler);
    }

    @FeatureScope
    public static ExternalAccountDataSource externalAccountDataSource(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The ExternalAccountDataSource binding is filled by ExternalAccountRepository.
        return new ExternalAccountRepository(api, scheduler);
    }

    @FeatureScope
    public static CustomerSource customerSource(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler
    ) {
        // The CustomerSource binding is filled by SubscriptionCustomerRepository.
        return new SubscriptionCustomerRepository(api, scheduler);
    }

    @FeatureScope
    public static ProfileSalonDataSource profileSalonDataSource(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi api,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler) {
        // The ProfileSalonDataSource binding is filled by ProfileSalonRemoteDataSource, which also takes
        // UserPreferences.
        return new ProfileSalonRemoteDataSource(daltavikApi, api, userPreferences, scheduler);
    }

    @FeatureScope
    public static SalonRepository2 salonRepository2(Context context,
                                          DaltavikApi daltavikApi,
                                          io.reactivex.Scheduler scheduler) {
        // SalonRemoteRepository takes a Context and only the DaltavikApi, not SecuredDaltavikApi.
        return new SalonRemoteRepository(context, daltavikApi, scheduler);
    }

    @FeatureScope
    public static ArtistListSource salonArtistRepo(
            SecuredDaltavikApi api,
            io.reactivex.Scheduler scheduler) {
        // The ArtistListSource binding, from the method named salonArtistRepo, is filled by
        // SalonArtistRepository.
        return new SalonArtistRepository(api, scheduler);
    }

    @FeatureScope
    public static FavoritesRepository favoritesRemoteRepository(
            DaltavikApi daltavikApi,
            SecuredDaltavikApi api,
            UserPreferences pref,
            io.reactivex.Scheduler scheduler) {
        // FavoritesRepositoryImpl receives both API clients and UserPreferences, in the same order
        // as artistPresenter.
        return new FavoritesRepositoryImpl(daltavikApi, api, pref, scheduler);
    }

    @FeatureScope
    public static FeedbackRepository feedbackRepository(
            DaltavikApi api,
            UserPreferences userPreferences,
            io.reactivex.Scheduler scheduler) {
        // The DaltavikApi passed here is named api, and no secured client is given to
        // FeedbackRepositoryImpl.
        return new FeedbackRepositoryImpl(api, userPreferences, scheduler);
    }

    /**
     * Returns an ActionSet backed by a new NavigationActionFactory. It passes the Context,
     * UserPreferences, the OkHttpClient parameter named clock and the AnalyticsDispatcher, in that
     * order.
     */
    @FeatureScope
    public static ActionSet navigation(
            Context context,
            UserPreferences userPreferences,
            okhttp3.OkHttpClient clock,
            AnalyticsDispatcher analyticsDispatcher
    ) {
        return new NavigationActionFactory(context,
                userPreferences, clock, analyticsDispatcher);
    }

    public static AnalyticsTracker[] trackers(Context context, PreferencesStorage storage) {
        // Has no @FeatureScope annotation, and each call builds a fresh three-element array in a
        // fixed order: Firebase, then Facebook, then Yandex Metrica. Code that walks the array
        // meets the trackers in that order. FirebaseAnalytics.getInstance returns the app's shared
        // instance, while the other two trackers get newly created objects.
        return new AnalyticsTracker[]{
               new FirebaseTracker(FirebaseAnalytics.getInstance(context)),
               new FacebookTracker(AppEventsLogger.newLogger(context)),
               new YandexMetricaTracker(context, storage)
        };
    }

    public static void injectActivityInjector(DaltavikApplication application, dagger.android.DispatchingAndroidInjector<Activity> activityInjector) {
        // Plain field assignment with no null check; calling it again replaces the injector set
        // earlier.
        application.activityInjector = activityInjector;
    }

    public static void injectAppInitializer(DaltavikApplication application, AppInitializer appInitializer) {
        // Stores the AppInitializer on the application object in the same way, with no check.
        application.appInitializer = appInitializer;
    }

    public static void injectServiceInjector(DaltavikApplication application, dagger.android.DispatchingAndroidInjector<Service> serviceInjector) {
        // Mirrors injectActivityInjector for the Service injector.
        application.serviceInjector = serviceInjector;
    }

    public static <T> dagger.android.DispatchingAndroidInjector<T> newInjector(
            Map<Class<? extends T>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends T>>> classKeyedFactories,
            Map<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends T>>> stringKeyedFactories) {
        // The raw Map casts drop the wildcard generics so the two maps fit newInstance's
        // parameters. The element type T is therefore not checked at runtime.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance((Map) classKeyedFactories, (Map) stringKeyedFactories);
    }

    /** Scrambles the bits of a hash code so that close values spread apart. */
    public static int smear(int hashCode) {
        // Multiplies in long, truncates to int, rotates left 15 bits, then multiplies again,
        // keeping the low 32 bits. Worked value: smear(0) is 0, because 0 stays 0 through every
        // step.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /** Smeared hash code of the object, 0 for null. */
    public static int smearedHash(@NullableDecl Object object) {
        // Null and any object whose hashCode() returns 0 both give smear(0), which is 0.
        return smear(object == null ? 0 : object.hashCode());
    }

    /** Sum of the element hash codes, treating null as 0. */
    public static int setHashCode(Set<?> set) {
        // Addition does not depend on order, so two sets with the same elements give the same
        // value whatever their iteration order, and int overflow simply wraps. Example: {1, 2,
        // null} gives 1 + 2 + 0 = 3, and an empty set gives 0.
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /** Wraps the supplier unless it is already one of the wrapping types. */
    public static <T> zzeb<T> wrap(zzeb<T> supplier) {
        // A result passed back in is returned as is, because it is already one of the two wrapping
        // types, so a supplier is wrapped at most once.
        if (!(supplier instanceof zzec) && !(supplier instanceof zzed)) {
            // The choice depends only on whether the supplier object itself is Serializable: if so
            // it goes into zzed, otherwise into zzec.
            if (supplier instanceof Serializable) {
                return new zzed<>(supplier);
            }
            return new zzec<>(supplier);
        }
        return supplier;
    }

    /**
     * Valid element indexes run from 0 to size - 1, and the index is returned on success so the
     * call can be used inline. Example: index 5 with size 3 throws IndexOutOfBoundsException
     * "index (5) must be less than size (3)".
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            // Reached only for a nonnegative index that is out of range. A negative size then
            // raises IllegalArgumentException, for example "negative size: -2", instead of an
            // index error.
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            // A negative index is reported before size is examined. Example: index -1 gives "index
            // (-1) must not be negative" whatever the size.
            message = lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /** Builds the message for an index outside 0..size. */
    public static String positionIndexError(int index, int size, @NullableDecl String description) {
        // Valid position indexes run from 0 to size inclusive, one more than element indexes. This
        // method only builds the text and expects an index outside that range; for an in-range
        // index it still returns the greater-than message.
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", description, index);
        }
        // Reached with a nonnegative index; a negative size throws here instead of returning a
        // message.
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        // Example: index 7, size 5, description "end index" gives "end index (7) must not be
        // greater than size (5)".
        return lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Replaces each "%s" in the template with the next argument; arguments left over are
     * appended in square brackets. Arguments whose toString() throws are described instead.
     */
    public static String lenientFormat(@NullableDecl String template, @NullableDecl Object... args) {
        // Each argument is first turned into a String in place, so an array passed directly as
        // args holds strings afterwards, and a null argument becomes the text "null".
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                // Only Exception is caught, so an Error thrown from toString() still propagates.
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Builds the class name, '@' and the hex identity hash, the same shape as
                    // Object.toString(), without calling the failing method again.
                    String className = arg.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = className.length() + 1;
                    int objectCapacity = String.valueOf(identityHash).length() + nameLength;
                    String objectDescription = new StringBuilder(objectCapacity).append(className).append('@').append(identityHash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String description = String.valueOf(objectDescription);
                    // Logs a WARNING carrying the exception through java.util.logging under the
                    // given logger and source names, then goes on formatting.
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                            description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int prefixLength = String.valueOf(objectDescription).length() + 9;
                    int resultCapacity = exceptionName.length() + prefixLength;
                    // The argument becomes text of the form "<ClassName@hash threw
                    // ExceptionClassName>", so one bad argument cannot make the whole formatting
                    // fail.
                    arg = new StringBuilder(resultCapacity).append("<").append(objectDescription).append(" threw ").append(exceptionName).append(">")
                            .toString();
                }
            }
            args[i] = arg;
        }
        int length = template.length();
        // The starting capacity allows 16 characters per argument plus the template length; the
        // builder grows if that is too small.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        // Consumes one argument per "%s" found, left to right, and stops early when the template
        // has no more placeholders, leaving argIndex at the first unused argument.
        for (; argIndex < args.length; argIndex++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // Skips the two characters of "%s" so the next search starts after it.
            templateStart = placeholderStart + 2;
        }
        // Appends the rest of the template after the last filled placeholder. With more
        // placeholders than arguments, the extra "%s" stay in the text unchanged.
        builder.append(template, templateStart, template.length());
        // Leftover arguments are listed in brackets. Example: template "a %s" with args 1, 2, 3
        // gives "a 1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Passes when 0 <= start <= end <= size; equal start and end describe an empty range and
        // are accepted.
        if (start < 0 || end < start || end > size) {
            // The message is chosen in a fixed order: start outside 0..size is reported first,
            // then end outside 0..size, and only when both are in range is the order complaint
            // used. Example: start 2, end 1, size 5 gives "end index (1) must not be less than
            // start index (2)". Start 3, end 9, size 5 gives "end index (9) must not be greater
            // than size (5)".
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : positionIndexError(end, size, "end index") : positionIndexError(start, size, "start index"));
        }
    }

    public static boolean objectsEqual(@NullableDecl Object first, @NullableDecl Object second) {
        // Two nulls are equal through ==, and a null first argument with a non-null second gives
        // false. Otherwise first.equals(second) decides, so a non-null first with a null second
        // depends on that equals.
        return first == second || first != null && first.equals(second);
    }

    public static int checkPositionIndex(int index, int size) {
        // Accepts 0 through size inclusive, unlike checkElementIndex. Example: index 4 with size 4
        // is returned, index 5 throws "index (5) must not be greater than size (4)", and index 0
        // with size -2 ends in the negative-size IllegalArgumentException.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexError(index, size, "index"));
        }
        return index;
    }

    public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
        // A null errorMessage becomes the text "null" through String.valueOf, and the message
        // object's toString() runs only when the check fails.
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

}
