/*
 * Builds the education screens' presenters, repositories and schedulers by hand from the providers
 * on the shared app component. It also registers the injectors that place these objects on
 * activities and fragments. joinFragmentInjectors writes fragment builder providers into the
 * component's fields, and fragmentInjector later reads those fields back into a dispatching
 * injector, so the first call must come before the second. addActivityInjectors adds one entry per
 * education activity to a map the caller owns. Each builder's seedInstance ignores its argument,
 * and its build returns a lambda that does the work at injection time. For activities that lambda
 * calls injectBase first and then assigns the screen's own fields.
 */
package app.education.injection;

import androidx.fragment.app.Fragment;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.education.ui.classitem.ScheduleSelectionActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.main.EducationActivity;
import com.daltavik.education.ui.myclasses.MyClassesActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.permissions.EducationPermissionsRationaleActivity;
import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.payment.EducationPaymentActivity;
import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.di.CustomerSourceFactory;
import app.education.classitem.presenter.ClassItemPresenter;
import app.education.injection.activity.ClassItemActivitySubcomponent;
import app.education.injection.activity.EducationPaymentActivitySubcomponent;
import app.education.injection.activity.EducationPaymentCardActivitySubcomponent;
import app.education.injection.activity.EducationPaymentProfileActivitySubcomponent;
import app.education.injection.activity.factories.ActivityDialogFactory;
import app.education.injection.activity.factories.FactoriesModule;
import app.education.injection.activity.factories.PaymentDetailsFactory;
import app.education.injection.activity.factories.PaymentScreenFactory;
import app.education.injection.activity.factories.PermissionsRationaleResolverFactory;
import app.education.payment.ZipCodePresenterImpl;
import app.education.repository.accounts.AddressRepositoryImpl;
import app.education.repository.accounts.CheckoutRepositoryImpl;
import app.education.repository.accounts.GooglePlacesRepositoryImpl;
import app.education.repository.education.CourseManagementRepository;
import app.education.ticket.payment.TicketOrderPresenterImpl;
import payments.profile.form.PaymentProfilePresenterImpl;
import com.daltavik.education.ui.payment.bank.EducationNewAccountActivity;
import com.daltavik.education.ui.payment.card.edit.EducationPaymentCardEditActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import app.education.injection.activity.EducationGetPaidActivitySubcomponent;
import app.education.injection.activity.EducationNewAccountActivitySubcomponent;
import app.education.injection.activity.EducationPaymentCardEditActivitySubcomponent;
import app.education.repository.accounts.AccountRemovalRepositoryImpl;
import app.education.repository.accounts.BankAccountRepositoryImpl;
import app.education.repository.accounts.CardRepositoryImpl;
import app.payments.cardentry.CardEntryPresenterImpl;
import app.core.network.AddressFormFragment;
import app.core.network.AddressFormPresenterImpl;
import app.core.storage.PhotoCropDialog;
import app.di.AppComponentImpl;
import app.di.EducationPermissionsRationaleActivitySubcomponentProvider;
import app.di.EducationActivityFactoryProvider;
import app.di.DetailsActivityFactoryProvider;
import app.di.MyClassesActivityFactoryProvider;
import app.di.EducationWarmUpActivitySubcomponentProvider;
import app.di.EducationPhotoViewerActivitySubcomponentProvider;
import app.di.ScheduleSelectionActivitySubcomponentProvider;
import app.di.EducationPaymentActivityFactoryProvider;
import app.di.EducationPaymentCardActivityFactoryProvider;
import app.di.EducationPaymentProfileActivitySubcomponentProvider;
import app.di.EducationGetPaidActivityFactoryProvider;
import app.di.EducationNewAccountActivityFactoryProvider;
import app.di.EducationPaymentCardEditActivitySubcomponentProvider;
import app.education.courselist.CourseListPresenterImpl;
import app.education.injection.activity.DetailsActivitySubcomponent;
import app.education.injection.activity.EducationActivitySubcomponent;
import app.education.injection.activity.EducationFilterFragmentSubcomponent;
import app.education.injection.activity.EducationPermissionsRationaleActivitySubcomponent;
import app.education.injection.activity.EducationPhotoViewerActivitySubcomponent;
import app.education.injection.activity.EducationWarmUpActivitySubcomponent;
import app.education.injection.activity.LearnClassesFragmentSubcomponent;
import app.education.injection.activity.MyClassesActivitySubcomponent;
import app.education.injection.activity.ScheduleSelectionActivitySubcomponent;
import app.education.injection.activity.AddressFormFragmentSubcomponent;
import app.education.injection.activity.ShareClassFragmentSubcomponent;
import app.education.injection.activity.TeachClassesFragmentSubcomponent;
import app.education.injection.activity.providers.PaymentPresenterFactory;
import app.education.injection.activity.providers.PaymentProcessorFactory;
import app.education.injection.activity.providers.PresentersModule;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.learn.LearnClassesPresenterImpl;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.teach.TeachClassesPresenterImpl;
import app.education.repository.courses.LearnTeachCoursesRepositoryImpl;
import app.education.repository.details.CourseDetailsRepository;
import app.education.repository.payments.PaymentRepository;
import app.education.repository.payments.PaymentRepositoryImpl;
import app.education.coursedetail.CourseDetailPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import education.data.EducationRepository;
import education.data.EducationRepositoryImpl;
import education.filter.EducationFilterFragment;
import education.filter.EducationFilterPresenterImpl;
import education.share.ShareClassFragment;

import io.reactivex.Scheduler;

import pro.account.ProAccountPresenterImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The education screens' part of the app component: the activity injectors it hands to the
 * application's activity injector, and the fragment injectors its screens (and the other screens
 * hosting education fragments) read from the component's fields.
 */
public final class EducationInjectors {

    /**
     * The inner builder classes reach this component through the enclosing instance for every
     * provider and scheduler they use. joinFragmentInjectors writes back into its fields.
     */
    public final AppComponentImpl component;

    public EducationInjectors(AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Fills the component's education fragment injector fields, under every name the screens read.
     */
    public void joinFragmentInjectors() {
        // A constructor reference to an inner class, so each get() makes a new
        // FilterFragmentBuilder bound to this EducationInjectors, and no builder state outlives
        // one injection. The six assignments below share this one provider object, so any of those
        // fields hands out the same builder type.
        Provider<AndroidInjector.Factory<?>> filter = FilterFragmentBuilder::new;
        component.educationFilterFragmentInjectorProvider = filter;
        component.educationFilterFragmentInjectorFactoryProvider = filter;
        component.educationFilterInjectorProvider = filter;
        component.educationFilterInjector = filter;
        component.educationFilterFragmentProvider = filter;
        component.educationFilterFragmentInjector = filter;
        // Same pattern for the learn, teach and share fragments, each under six field names.
        // Component fields not assigned in this method keep whatever the component already held.
        Provider<AndroidInjector.Factory<?>> learn = LearnFragmentBuilder::new;
        component.learnClassesFragmentInjectorProvider = learn;
        component.learnClassesFragmentInjectorFactoryProvider = learn;
        component.learnClassesInjectorProvider = learn;
        component.learnClassesInjector = learn;
        component.learnClassesFragmentProvider = learn;
        component.learnClassesFragmentInjector = learn;
        Provider<AndroidInjector.Factory<?>> teach = TeachFragmentBuilder::new;
        component.teachClassesFragmentInjectorProvider = teach;
        component.teachClassesFragmentInjectorFactoryProvider = teach;
        component.teachClassesInjectorProvider = teach;
        component.teachClassesInjector = teach;
        component.teachClassesFragmentProvider = teach;
        component.teachClassesFragmentInjector = teach;
        Provider<AndroidInjector.Factory<?>> share = ShareFragmentBuilder::new;
        component.shareClassFragmentInjectorProvider = share;
        component.shareClassFragmentInjectorFactoryProvider = share;
        component.shareClassInjectorProvider = share;
        component.shareClassInjector = share;
        component.shareClassFragmentProvider = share;
        component.shareClassFragmentInjector = share;
        // the class editor's address form (app.core.network), under the names the hosting screens read
        Provider<AndroidInjector.Factory<?>> addressForm = AddressFormBuilder::new;
        // Only two names are filled for the address form, unlike the six for each education
        // fragment. fragmentInjector reads screenFragmentInjectorProvider for it.
        component.screenFragmentInjectorProvider = addressForm;
        component.classDetailsInjectorProvider = addressForm;
    }

    /**
     * The education activities' injectors, keyed by activity class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addActivityInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Map.put replaces any entry already under the same activity class, so running this after
        // another module registered one of these activities overrides that entry. The raw
        // (Provider) casts let the app.di provider classes into the map without a generic check,
        // which is why the method suppresses unchecked and rawtypes warnings.
        injectors.put(EducationActivity.class, (Provider) new EducationActivityFactoryProvider(component));
        injectors.put(DetailsActivity.class, (Provider) new DetailsActivityFactoryProvider(component));
        injectors.put(MyClassesActivity.class, (Provider) new MyClassesActivityFactoryProvider(component));
        injectors.put(EducationWarmUpActivity.class, (Provider) new EducationWarmUpActivitySubcomponentProvider(component));
        injectors.put(EducationPhotoViewerActivity.class, (Provider) new EducationPhotoViewerActivitySubcomponentProvider(component));
        injectors.put(ScheduleSelectionActivity.class, (Provider) new ScheduleSelectionActivitySubcomponentProvider(component));
        injectors.put(EducationPermissionsRationaleActivity.class, (Provider) new EducationPermissionsRationaleActivitySubcomponentProvider(component));
        // The one entry built from this class's own builder rather than an app.di provider. Each
        // get() makes a fresh ClassItemActivityBuilder, and no cast is needed.
        injectors.put(ClassItemActivity.class, ClassItemActivityBuilder::new);
        injectors.put(EducationPaymentActivity.class, (Provider) new EducationPaymentActivityFactoryProvider(component));
        injectors.put(EducationPaymentCardActivity.class, (Provider) new EducationPaymentCardActivityFactoryProvider(component));
        injectors.put(EducationPaymentProfileActivity.class, (Provider) new EducationPaymentProfileActivitySubcomponentProvider(component));
        injectors.put(EducationGetPaidActivity.class, (Provider) new EducationGetPaidActivityFactoryProvider(component));
        injectors.put(EducationNewAccountActivity.class, (Provider) new EducationNewAccountActivityFactoryProvider(component));
        injectors.put(EducationPaymentCardEditActivity.class, (Provider) new EducationPaymentCardEditActivitySubcomponentProvider(component));
    }

    /**
     * The fragment injector an education activity hosts its fragments with.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // A new map and a new dispatching injector are built on every call, and injectBase makes
        // that call once per injected activity. The LinkedHashMap keeps the put order below.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        // The component's fields are read as they stand at this moment. joinFragmentInjectors must
        // already have run for the education entries to hold their builders.
        factories.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        factories.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        factories.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        factories.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        factories.put(AddressFormFragment.class, component.screenFragmentInjectorProvider);
        // photoCropInjectorProvider is never assigned in this class. The crop dialog's entry comes
        // from the component as it stands.
        factories.put(PhotoCropDialog.class, component.photoCropInjectorProvider);
        return AppComponentImpl.dispatching(factories);
    }

    /**
     * Looked up from the component's provider on every call rather than stored here, so each
     * builder uses whatever the provider returns at that moment.
     */
    public Scheduler mainScheduler() {
        return component.mainSchedulerProvider.get();
    }

    /**
     * The io scheduler is the component's network scheduler. It is passed to every repository
     * built below and set on some activities directly.
     */
    public Scheduler ioScheduler() {
        return component.networkSchedulerProvider.get();
    }

    /**
     * The class data source over the public and the secured API.
     */
    public EducationRepository educationRepository() {
        // Both APIs are taken from their providers on each call, and a new EducationRepositoryImpl
        // is constructed every time. Each caller therefore holds its own instance rather than a
        // shared one.
        DaltavikApi api = component.daltavikApiProvider.get();
        SecuredDaltavikApi securedApi = component.securedDaltavikApiProvider.get();
        return new EducationRepositoryImpl(api, securedApi, ioScheduler());
    }

    public PaymentRepository paymentRepository() {
        // Builds its own education repository through educationRepository(), so no two payment
        // repositories made here share one. The external account source comes from the component.
        return new PaymentRepositoryImpl(educationRepository(), component.externalAccountDataSourceProvider.get(), ioScheduler());
    }

    public void injectBase(BaseActivity activity) {
        // Every activity builder's injector calls this first, which gives the activity a newly
        // built fragment injector before its other fields are set. The fragment builders never
        // call it.
        activity.mFragmentInjector = fragmentInjector();
    }

    // ---- activities ----

    public class EducationActivityBuilder extends EducationActivitySubcomponent {
        /**
         * The activity is not kept here. The injector returned by build receives it as its
         * argument instead, which is the same for every builder in this class.
         */
        @Override
        public void seedInstance(EducationActivity instance) {
        }

        @Override
        public AndroidInjector<EducationActivity> build() {
            return activity -> {
                injectBase(activity);
                // The activity gets both schedulers directly. The presenter receives its own main
                // scheduler lookup, the event bus, and a payment repository built for this one
                // injection.
                activity.ioScheduler = ioScheduler();
                activity.mainScheduler = mainScheduler();
                activity.presenter = new CourseListPresenterImpl(component.eventBusProvider.get(), paymentRepository(),
                        component.userPreferencesProvider.get(), component.networkConnectionWrapperProvider.get(),
                        mainScheduler());
            };
        }
    }

    public class DetailsActivityBuilder extends DetailsActivitySubcomponent {
        @Override
        public void seedInstance(DetailsActivity instance) {
        }

        @Override
        public AndroidInjector<DetailsActivity> build() {
            return activity -> {
                injectBase(activity);
                // One PresentersModule instance serves both factories for this injection.
                PresentersModule module = new PresentersModule();
                // Lazy: each get() on this provider builds a new PaymentProcessorFactory and casts
                // its result, so the repository is made only when the presenter factory asks for
                // it. this::educationRepository names the builder's own method, because a lambda
                // keeps the enclosing this. The schedulers, by contrast, are qualified with
                // EducationInjectors.this.
                Provider<CourseDetailsRepository> repository = () -> (CourseDetailsRepository) new PaymentProcessorFactory(module,
                        this::educationRepository, EducationInjectors.this::ioScheduler).get();
                // Collaborators go to PaymentPresenterFactory as providers, not values, and its
                // result is cast to CourseDetailPresenter before assignment.
                activity.presenter = (CourseDetailPresenter) new PaymentPresenterFactory(module, component.eventBusProvider,
                        component.userPreferencesProvider, repository, component.networkConnectionWrapperProvider,
                        EducationInjectors.this::mainScheduler).get();
            };
        }

        /**
         * Forwards to the outer method. It lets the repository provider above use a method
         * reference on the builder itself.
         */
        public EducationRepository educationRepository() {
            return EducationInjectors.this.educationRepository();
        }
    }

    public class MyClassesActivityBuilder extends MyClassesActivitySubcomponent {
        @Override
        public void seedInstance(MyClassesActivity instance) {
        }

        @Override
        public AndroidInjector<MyClassesActivity> build() {
            return activity -> {
                injectBase(activity);
                // The screen's presenter is a ProAccountPresenterImpl over a payment repository
                // built for this injection, with the main scheduler for results.
                activity.presenter = new ProAccountPresenterImpl(component.userPreferencesProvider.get(), paymentRepository(),
                        component.networkConnectionWrapperProvider.get(), mainScheduler());
            };
        }
    }

    public class WarmUpActivityBuilder extends EducationWarmUpActivitySubcomponent {
        @Override
        public void seedInstance(EducationWarmUpActivity instance) {
        }

        @Override
        public AndroidInjector<EducationWarmUpActivity> build() {
            return activity -> {
                injectBase(activity);
                // The navigator field takes the event bus itself. Nothing else beyond the fragment
                // injector is set on this screen.
                activity.navigator = component.eventBusProvider.get();
            };
        }
    }

    public class PhotoViewerActivityBuilder extends EducationPhotoViewerActivitySubcomponent {
        @Override
        public void seedInstance(EducationPhotoViewerActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPhotoViewerActivity> build() {
            // Only the fragment injector is set. The method reference fits AndroidInjector because
            // injectBase accepts any BaseActivity.
            return EducationInjectors.this::injectBase;
        }
    }

    public class ScheduleSelectionActivityBuilder extends ScheduleSelectionActivitySubcomponent {
        @Override
        public void seedInstance(ScheduleSelectionActivity instance) {
        }

        @Override
        public AndroidInjector<ScheduleSelectionActivity> build() {
            // Like the photo viewer, this screen receives nothing but its fragment injector.
            return EducationInjectors.this::injectBase;
        }
    }

    public class PermissionsRationaleActivityBuilder extends EducationPermissionsRationaleActivitySubcomponent {
        @Override
        public void seedInstance(EducationPermissionsRationaleActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPermissionsRationaleActivity> build() {
            // the bus carries the go-ahead to the screen that asked; the resolver records the first ask
            return activity -> {
                injectBase(activity);
                activity.mBus = component.eventBusProvider.get();
                // A new resolver is made for every injection, bound to this activity and the
                // component's rationale storage.
                activity.mPermissionsRationaleResolver = new PermissionsRationaleResolver(activity, component.rationaleStorageProvider.get());
            };
        }
    }

    public class ClassItemActivityBuilder extends ClassItemActivitySubcomponent {
        @Override
        public void seedInstance(ClassItemActivity instance) {
        }

        @Override
        public AndroidInjector<ClassItemActivity> build() {
            return activity -> {
                injectBase(activity);
                // One FactoriesModule serves all four factories below, for this activity only.
                FactoriesModule module = new FactoriesModule();
                // Each provider here builds its factory anew on every get(). The permission and
                // resolver providers capture the activity being injected, so what they produce is
                // tied to this screen.
                Provider<CourseManagementRepository> repository = () -> (CourseManagementRepository) new PaymentDetailsFactory(module,
                        EducationInjectors.this::educationRepository, component.placesDataSourceProvider).get();
                Provider<RxPermissions> permissions = () -> (RxPermissions) new ActivityDialogFactory(module, () -> activity).get();
                Provider<PermissionsRationaleResolver> resolver = () -> (PermissionsRationaleResolver)
                        new PermissionsRationaleResolverFactory(module, () -> activity, component.rationaleStorageProvider).get();
                // Every collaborator reaches PaymentScreenFactory as a provider, including the
                // three lazy ones above. The factory decides which ones to resolve and when, and
                // its result is cast to ClassItemPresenter.
                activity.presenter = (ClassItemPresenter) new PaymentScreenFactory(module, repository,
                        component.errorValidationHolderProvider, component.tempImageManagerProvider, permissions, resolver,
                        component.eventBusProvider, component.userPreferencesProvider,
                        component.networkConnectionWrapperProvider, EducationInjectors.this::mainScheduler).get();
            };
        }
    }

    public class PaymentActivityBuilder extends EducationPaymentActivitySubcomponent {
        @Override
        public void seedInstance(EducationPaymentActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPaymentActivity> build() {
            return activity -> {
                injectBase(activity);
                // The checkout repository combines a fresh education repository, the payment
                // source repository, and a customer source obtained from CustomerSourceFactory.
                // That factory gets its scheduler as a provider rather than a value.
                CheckoutRepositoryImpl checkout = new CheckoutRepositoryImpl(educationRepository(),
                        component.paymentSourceRepositoryProvider.get(),
                        new CustomerSourceFactory(component.securedDaltavikApiProvider, EducationInjectors.this::ioScheduler).get(),
                        ioScheduler());
                // On this activity the presenter goes into paymentPresenter, not a field named
                // presenter.
                activity.paymentPresenter = new TicketOrderPresenterImpl(component.eventBusProvider.get(), checkout,
                        component.userPreferencesProvider.get(), component.networkConnectionWrapperProvider.get(), mainScheduler());
            };
        }
    }

    public class PaymentCardActivityBuilder extends EducationPaymentCardActivitySubcomponent {
        @Override
        public void seedInstance(EducationPaymentCardActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPaymentCardActivity> build() {
            return activity -> {
                injectBase(activity);
                // cards is an AddressRepositoryImpl over the payment client and the address
                // source. The zip code presenter below is its only user here.
                AddressRepositoryImpl cards = new AddressRepositoryImpl(component.paymentClientProvider.get(),
                        component.addressSourceProvider.get());
                activity.presenter = new ZipCodePresenterImpl(component.eventBusProvider.get(), cards,
                        component.userPreferencesProvider.get(), component.sharedDependencyProvider.get(),
                        component.networkConnectionWrapperProvider.get(), component.errorValidationHolderProvider.get(),
                        mainScheduler());
            };
        }
    }

    public class PaymentProfileActivityBuilder extends EducationPaymentProfileActivitySubcomponent {
        @Override
        public void seedInstance(EducationPaymentProfileActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPaymentProfileActivity> build() {
            return activity -> {
                injectBase(activity);
                // Subscribe and observe schedulers are set on the activity itself, before its
                // presenter is built.
                activity.subscribeScheduler = ioScheduler();
                activity.observeScheduler = mainScheduler();
                // profiles wraps the payment profile repository and the places source, and runs on
                // the io scheduler.
                GooglePlacesRepositoryImpl profiles = new GooglePlacesRepositoryImpl(component.paymentProfileRepositoryProvider.get(),
                        component.placesDataSourceProvider.get(), ioScheduler());
                // RxPermissions and the rationale resolver are constructed directly for this
                // activity. The class item screen, by contrast, gets its resolver through
                // providers.
                activity.presenter = new PaymentProfilePresenterImpl(profiles, component.networkConnectionWrapperProvider.get(),
                        component.errorValidationHolderProvider.get(), new RxPermissions(activity),
                        new PermissionsRationaleResolver(activity, component.rationaleStorageProvider.get()),
                        component.eventBusProvider.get(), mainScheduler(), component.tempImageManagerProvider.get());
            };
        }
    }

    public class GetPaidActivityBuilder extends EducationGetPaidActivitySubcomponent {
        @Override
        public void seedInstance(EducationGetPaidActivity instance) {
        }

        @Override
        public AndroidInjector<EducationGetPaidActivity> build() {
            return activity -> {
                injectBase(activity);
                // Fully qualified because the new account screen below uses a different
                // BankAccountPresenterImpl, from app.payout.bankaccount, and importing both would
                // clash.
                activity.presenter = new app.payments.bankaccounts.BankAccountPresenterImpl(component.eventBusProvider.get(),
                        new BankAccountRepositoryImpl(component.externalAccountDataSourceProvider.get(), ioScheduler()),
                        component.networkConnectionWrapperProvider.get(), mainScheduler());
            };
        }
    }

    public class NewAccountActivityBuilder extends EducationNewAccountActivitySubcomponent {
        @Override
        public void seedInstance(EducationNewAccountActivity instance) {
        }

        @Override
        public AndroidInjector<EducationNewAccountActivity> build() {
            return activity -> {
                injectBase(activity);
                // The payout variant, built over an AccountRemovalRepositoryImpl that wraps the
                // payment client.
                activity.presenter = new app.payout.bankaccount.BankAccountPresenterImpl(component.eventBusProvider.get(),
                        new AccountRemovalRepositoryImpl(component.paymentClientProvider.get()),
                        component.sharedDependencyProvider.get(), component.userPreferencesProvider.get(),
                        component.networkConnectionWrapperProvider.get(), component.errorValidationHolderProvider.get(),
                        mainScheduler());
            };
        }
    }

    public class PaymentCardEditActivityBuilder extends EducationPaymentCardEditActivitySubcomponent {
        @Override
        public void seedInstance(EducationPaymentCardEditActivity instance) {
        }

        @Override
        public AndroidInjector<EducationPaymentCardEditActivity> build() {
            return activity -> {
                injectBase(activity);
                // The component's card repository is wrapped in a new CardRepositoryImpl on each
                // injection.
                activity.presenter = new CardEntryPresenterImpl(component.eventBusProvider.get(),
                        new CardRepositoryImpl(component.cardRepositoryProvider.get()),
                        component.networkConnectionWrapperProvider.get(), mainScheduler());
            };
        }
    }

    // ---- fragments ----

    public class FilterFragmentBuilder extends EducationFilterFragmentSubcomponent {
        @Override
        public void seedInstance(EducationFilterFragment instance) {
        }

        @Override
        public AndroidInjector<EducationFilterFragment> build() {
            // Fragment injectors skip injectBase and set only the presenter. The filter presenter
            // gets a payment repository built for this fragment.
            return fragment -> fragment.presenter = new EducationFilterPresenterImpl(component.eventBusProvider.get(),
                    paymentRepository(), component.networkConnectionWrapperProvider.get(), mainScheduler());
        }
    }

    public class LearnFragmentBuilder extends LearnClassesFragmentSubcomponent {
        @Override
        public void seedInstance(LearnClassesFragment instance) {
        }

        @Override
        public AndroidInjector<LearnClassesFragment> build() {
            // The learn and teach fragments each get their own LearnTeachCoursesRepositoryImpl
            // over a fresh education repository, so the two presenters share nothing built here.
            return fragment -> fragment.presenter = new LearnClassesPresenterImpl(
                    new LearnTeachCoursesRepositoryImpl(educationRepository(), ioScheduler()),
                    component.networkConnectionWrapperProvider.get(), mainScheduler());
        }
    }

    public class TeachFragmentBuilder extends TeachClassesFragmentSubcomponent {
        @Override
        public void seedInstance(TeachClassesFragment instance) {
        }

        @Override
        public AndroidInjector<TeachClassesFragment> build() {
            return fragment -> fragment.presenter = new TeachClassesPresenterImpl(
                    new LearnTeachCoursesRepositoryImpl(educationRepository(), ioScheduler()),
                    component.networkConnectionWrapperProvider.get(), mainScheduler());
        }
    }

    /** The address form gets its own presenter (places, zip lookup) and the main scheduler for its text events. */
    public class AddressFormBuilder extends AddressFormFragmentSubcomponent {
        @Override
        public void seedInstance(AddressFormFragment instance) {
        }

        @Override
        public AndroidInjector<AddressFormFragment> build() {
            return fragment -> {
                // Subscription also happens on the main scheduler, not the io one.
                fragment.mSubscribeScheduler = mainScheduler();
                fragment.mObserverScheduler = mainScheduler();
                fragment.presenter = new AddressFormPresenterImpl(component.placesDataSourceProvider.get(),
                        component.addressSourceProvider.get(), component.errorValidationHolderProvider.get(), mainScheduler());
            };
        }
    }

    public class ShareFragmentBuilder extends ShareClassFragmentSubcomponent {
        @Override
        public void seedInstance(ShareClassFragment instance) {
        }

        @Override
        public AndroidInjector<ShareClassFragment> build() {
            // Injects nothing, so the share fragment receives no fields from this builder.
            return fragment -> { };
        }
    }
}
