/*
 * Hosts the professional main screen, with its navigation bar, child fragment container, floating
 * action menu and two hint panels, and implements the ProfileWizardView callbacks that the
 * presenter drives. injectDependencies builds the presenter and the fragment injector map.
 * onCreate binds the views, registers itself as the float menu's listener and only then attaches
 * to the presenter; lifecycle events and activity results are forwarded to the presenter. Menu
 * actions either start another activity directly or ask the presenter, whose view callbacks swap
 * fragments, show hints or badge tabs. Tab selection is mapped by position in onTabSelected2.
 */
package com.daltavik.Daltavik.ui.professional;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.professional.di.PermissionsRationaleResolverFactory;
import app.professional.di.ProfessionalActivityModule;
import app.professional.di.ProfessionalNavigatorFactory;
import app.professional.di.ProfessionalPresenterFactory;
import app.professional.di.SessionReportFactory;
import app.ui.base.BaseInjectActivity;
import app.profile.wizard.ProfileWizardPresenter;
import app.profile.wizard.ProfileWizardView;
import app.appointments.artist.ArtistData;
import app.booking.appointment.AppointmentParcel;
import app.professional.portianka.ProfessionalPortiankaFragment;
import app.salon.portianka.SalonPortiankaFragment;
import app.professional.clients.ClientsFragment;
import app.ui.professional.profile.ProfileFragment;
import app.ui.professional.recommendations.ProductsTabsFragment;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import com.daltavik.Daltavik.ui.common.widgets.navigationbar.ProfessionalNavigationBar;
import com.daltavik.Daltavik.ui.professional.blocktime.BlockTimeActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;
import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;
import com.daltavik.Daltavik.ui.professional.subscriptions.ProfessionalSubscriptionsActivity;
import com.daltavik.Daltavik.ui.recommendations.client.chooseCategory.ChooseCategoryActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality.ChooseSpecialityActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Apart from the presenter and the three launch flags, the fields are view references assigned in
 * onCreate; the callbacks that use them rely on onCreate having run first.
 */
public class ProfessionalMainActivity extends BaseInjectActivity implements ProfileWizardView, DaltavikFloatMenu.OnFloatingActionMenuListener {
    public ProfileWizardPresenter presenter;
    public View firstClientArrivedContainer;
    public View firstClientArrivedActionContainer;
    public TextView firstClientArrivedMessage;
    public ProfessionalNavigationBar navigationBar;
    public DaltavikFloatMenu floatMenu;
    public boolean profileChanging;
    public boolean showProfile;
    public boolean withAnimation;
    public View recommendationsEmptyContainer;
    public TextView recommendationsEmptyTitle;
    public TextView recommendationsEmptyMessage;
    public Button recommendationsEmptyAction;

    /**
     * Collects the launch options as fields set by the caller and packs them into the extras that
     * onCreate reads back under the same keys.
     */
    public static class IntentBuilder {
        public Context context;
        public boolean profileChanging;
        public boolean showProfile;
        public boolean withAnimation;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public Intent buildIntent() {
            Intent intent = new Intent(this.context, ProfessionalMainActivity.class);
            // The task is cleared unless the screen is opened only to change the profile:
            // profileChanging false adds the flags whatever showProfile is, profileChanging true
            // with showProfile true adds them, and profileChanging true with showProfile false
            // opens it on top of the current task.
            if (!this.profileChanging || this.showProfile) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra("profile_changing", this.profileChanging);
            intent.putExtra("show_profile", this.showProfile);
            intent.putExtra("with_animation", this.withAnimation);
            return intent;
        }

        public void start() {
            this.context.startActivity(buildIntent());
            // The zero transition is applied only when started from an Activity, since
            // overridePendingTransition is an Activity method.
            if (this.context instanceof Activity) {
                ((Activity) this.context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // onCreate uses presenter right after super.onCreate, so this method must have run by
        // then; the cast requires the component to be an AppComponentImpl.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ProfessionalActivityModule module = new ProfessionalActivityModule(this);
        // DoubleCheck wraps each factory so its provider creates the object once and returns that
        // same instance on later get calls; the presenter factory receives these providers rather
        // than built objects.
        javax.inject.Provider paymentDataProvider = dagger.internal.DoubleCheck.provider(new SessionReportFactory(module,
                appComponent.externalAccountDataSourceProvider, appComponent.networkSchedulerProvider));
        javax.inject.Provider rxPermissionsProvider = dagger.internal.DoubleCheck.provider(new ProfessionalNavigatorFactory(module));
        javax.inject.Provider rationaleResolverProvider = dagger.internal.DoubleCheck.provider(new PermissionsRationaleResolverFactory(module,
                appComponent.permissionsStoreProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProfessionalPresenterFactory(module, paymentDataProvider,
                appComponent.recommendationRepositoryProvider, appComponent.clientProfilePresenterProvider,
                appComponent.userPreferencesProvider, appComponent.eventBusProvider,
                appComponent.deepLinkDispatcherProvider, appComponent.featureFlagRepositoryProvider,
                rxPermissionsProvider, rationaleResolverProvider,
                appComponent.networkConnectionWrapperProvider, appComponent.mainSchedulerProvider));
        // Nine entries are put, matching the expected size, so the unmodifiable branch below is
        // the one taken; the second, empty map leaves the dispatching injector with no
        // string-keyed injectors.
        HashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjector);
        map.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjector);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjector);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjector);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjector);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjector);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjector);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjector);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjector);
        Map injectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map emptyInjectors = Collections.emptyMap();
        this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
        this.presenter = (ProfileWizardPresenter) presenterProvider.get();
        // Once a client has booked the salon of this profile, the wizard shows its first-client hint (on the main thread, after onCreate attached it).
        app.data.repository.SalonRepository salons = appComponent.salonRepositoryProvider.get();
        // The empty error handler drops any failure in the chain, so a failed lookup posts no
        // event and raises nothing.
        salons.getCurrentUser().flatMap(profile -> salons.getSalonInfo(profile.getId())).filter(salon -> salon.getFirstClientAptTimestamp() != null)
                .observeOn(appComponent.mainSchedulerProvider.get()).subscribe(salon -> appComponent.eventBusProvider.get().post(new app.booking.FirstClientArrivedEvent()), error -> { });
    }

    @Override
    public void onClientSelected(ProfessionalClient professional, long serviceId) {
        // The appointment carries only the chosen service id and client; ProfessionalBookActivity
        // receives it under the appointment_data extra.
        AppointmentParcel appointment = new AppointmentParcel();
        appointment.serviceId = serviceId;
        appointment.professional = professional;
        Intent intent = new Intent(this, ProfessionalBookActivity.class);
        intent.putExtra("appointment_data", appointment);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showClientOrders() {
        // Both prompts share one container and one button; setOnClickListener replaces the
        // previous listener, so the action is always the one of the prompt shown last, and tapping
        // it navigates and then hides the container.
        this.floatMenu.collapseMenu();
        this.recommendationsEmptyContainer.setVisibility(View.VISIBLE);
        this.recommendationsEmptyTitle.setText(R.string.recommendations_label_whats_pro_products);
        this.recommendationsEmptyMessage.setText(R.string.recommendations_message_whats_pro_products);
        this.recommendationsEmptyAction.setText(R.string.recommendations_label_lets_see);
        this.recommendationsEmptyAction.setOnClickListener(view -> {
            showArtistOrders();
            recommendationsEmptyContainer.setVisibility(View.GONE);
        });
    }

    @Override
    public void showClientRecommendations() {
        this.floatMenu.collapseMenu();
        this.recommendationsEmptyContainer.setVisibility(View.VISIBLE);
        this.recommendationsEmptyTitle.setText(R.string.recommendations_label_how_it_works);
        this.recommendationsEmptyMessage.setText(R.string.recommendations_message_how_it_works);
        this.recommendationsEmptyAction.setText(R.string.recommendations_label_proceed);
        this.recommendationsEmptyAction.setOnClickListener(view -> {
            showArtistRecommendations();
            recommendationsEmptyContainer.setVisibility(View.GONE);
        });
    }

    @Override
    public void showArtistOrders() {
        ChooseSpecialityActivity.start(this);
    }

    @Override
    public void showArtistRecommendations() {
        ClientSelectionActivity.launchForAddResult(this);
    }

    @Override
    public void showArtistProfile(long appointmentId) {
        Intent intent = new Intent(this, BlockTimeActivity.class);
        ArtistData artistData = new ArtistData();
        artistData.appointmentId = appointmentId;
        intent.putExtra("block_time_data", artistData);
        // Request code 8000 comes back through onActivityResult, which hands it to the presenter
        // unchanged.
        startActivityForResult(intent, 8000);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showArtistFirstClientHint() {
        // The two first-client hints share one container and differ only in message and in the
        // action container, which is hidden here and shown for the salon variant.
        this.floatMenu.collapseMenu();
        this.firstClientArrivedContainer.setVisibility(View.VISIBLE);
        this.firstClientArrivedMessage.setText(getString(R.string.subscription_message_subscription_request_on_first_book_artist));
        this.firstClientArrivedActionContainer.setVisibility(View.GONE);
    }

    @Override
    public void showClientFirstClientHint() {
        this.floatMenu.collapseMenu();
        this.firstClientArrivedContainer.setVisibility(View.VISIBLE);
        this.firstClientArrivedMessage.setText(getString(R.string.subscription_message_subscription_request_on_first_book_salon));
        this.firstClientArrivedActionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEducationHint() {
        // Only reveals the button; nothing in this class hides it again.
        this.floatMenu.createClassButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscriptionPrompt() {
        // Reveals the pro-products and recommendations buttons together with the recommendations
        // separator.
        this.floatMenu.proProductsButton.setVisibility(View.VISIBLE);
        this.floatMenu.recommendationsSeparator.setVisibility(View.VISIBLE);
        this.floatMenu.recommendationsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscriptionSuccess() {
        // Hides the whole first-client panel, whichever variant was shown.
        this.firstClientArrivedContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContactsDenied() {
        UiHelper.showError(this.rootView, getString(R.string.permissions_error_contacts));
    }

    @Override
    public void showClientImportPrompt(int count) {
        // The badge is applied only when the bar exists and getTabAt(1) returns non-null.
        if (this.navigationBar != null && this.navigationBar.getTabAt(1) != null) {
            this.navigationBar.setOrangeBadge(this.navigationBar.getTabAt(1));
        }
    }

    @Override
    public void hideClientImportPrompt() {
        // Uses the same guard as showClientImportPrompt, so clearing tab 1 is skipped in exactly
        // the cases where badging it was skipped.
        if (this.navigationBar != null && this.navigationBar.getTabAt(1) != null) {
            this.navigationBar.resetTabView(this.navigationBar.getTabAt(1));
        }
    }

    @Override
    public void onContactsPermissionGranted() {
        ClientsImportActivity.start(this);
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(this.rootView);
    }

    @Override
    public void showLoading() {
        // The spinner is the progress view owned by the float menu, so floatMenu must be bound
        // before the presenter reports loading.
        this.floatMenu.progressView.show();
    }

    @Override
    public void hideLoading() {
        this.floatMenu.progressView.hide();
    }

    @Override
    public void showPermissionRationale(RationaleMode mode) {
        DaltavikPermissionsRationaleActivity.start(this, mode);
    }

    public void onUploadPhotoModeSelected(DialogInterface dialog, int which) {
        GalleryItemActivity.Builder starter = new GalleryItemActivity.Builder();
        starter.mode = 10001;
        // The selected dialog index picks the photo type: index 0 gives 20001 and any other index,
        // such as 1, gives 20002; mode is 10001 in every case.
        starter.photoType = which == 0 ? 20001 : 20002;
        starter.start(this);
    }

    public void showUploadPhotoDialog() {
        // This runs from a posted menu callback, after the menu has already started collapsing; a
        // disabled add-image button means no dialog appears.
        if (this.floatMenu.addImageButton.isEnabled()) {
            AlertDialogHelper.showSingleSelectionDialog(this, getResources().getStringArray(R.array.upload_photo_mode),
                    this::onUploadPhotoModeSelected);
        }
    }

    public void onRecommendationsClicked() {
        this.presenter.showRecommendationsPrompt();
    }

    public void onCreateClassClicked() {
        this.presenter.checkProAccount();
    }

    public void onBlockClicked() {
        // Book, block and add-image check their button's enabled state at the time the posted call
        // runs, while the other menu actions run without such a check.
        if (this.floatMenu.blockButton.isEnabled()) {
            this.presenter.openMasterProfile();
        }
    }

    public void onBookClicked() {
        if (this.floatMenu.bookButton.isEnabled()) {
            ClientSelectionActivity.launch(this);
        }
    }

    public void onImportClientsClicked() {
        this.presenter.checkContactsPermission();
    }

    public void onAddClientClicked() {
        ProfessionalClientActivity.startNew(this);
    }

    public void onProProductsClicked() {
        this.presenter.updateOrdersSection();
    }

    @Override
    public void onClientAdded(ProfessionalClient client) {
        ChooseCategoryActivity.start(this, client);
    }

    @Override
    public void showProAccountExists() {
        EducationGetPaidActivity.start(this);
    }

    @Override
    public void showProAccountActive() {
        ClassItemActivity.startCreate(this);
    }

    @Override
    public void requestCreateProAccount(int reason) {
        // The reason code is passed through unchanged to EducationWarmUpActivity.
        EducationWarmUpActivity.launch(this, reason);
    }

    @Override
    public void showPendingStatus() {
        AlertDialogHelper.showRecommendationErrorDialog(this, getString(R.string.recommendations_message_we_have_a_problem));
    }

    @Override
    public void showWizardFinished() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // showWizardFinished opens the products tabs with argument 1 and showNextStep with
        // argument 0; each replace removes whatever fragment the child container held.
        transaction.replace(R.id.child_container, ProductsTabsFragment.newInstance(1));
        transaction.commit();
    }

    @Override
    public void openProfileEditor() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.child_container, new ProfessionalPortiankaFragment());
        transaction.commit();
    }

    @Override
    public void showNextStep() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.child_container, ProductsTabsFragment.newInstance(0));
        transaction.commit();
    }

    @Override
    public void showSalonSetup() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.child_container, new SalonPortiankaFragment());
        transaction.commit();
    }

    @Override
    public void showProfileIncomplete(int progress) {
        // Skipped when the bar is missing or getTabAt(4) returns null; otherwise the tab is reset and
        // then badged with the given progress.
        if (this.navigationBar != null && this.navigationBar.getTabAt(4) != null) {
            TabLayout.Tab tab = this.navigationBar.getTabAt(4);
            this.navigationBar.resetTabView(tab);
            UiHelper.showNavigationBarWarningBadge(tab.getCustomView(), progress);
        }
    }

    @Override
    public void showProfileComplete() {
        if (this.navigationBar != null && this.navigationBar.getTabAt(4) != null) {
            // Resets tab 4 without adding a badge, unlike showProfileIncomplete.
            this.navigationBar.resetTabView(this.navigationBar.getTabAt(4));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_main);
        // Missing extras default to false, which is also what IntentBuilder sends for an option
        // left unset.
        this.profileChanging = getIntent().getBooleanExtra("profile_changing", false);
        this.showProfile = getIntent().getBooleanExtra("show_profile", false);
        this.withAnimation = getIntent().getBooleanExtra("with_animation", false);
        this.firstClientArrivedContainer = findViewById(R.id.first_client_arrived_container);
        this.firstClientArrivedActionContainer = findViewById(R.id.first_client_arrived_action_container);
        this.firstClientArrivedMessage = (TextView) findViewById(R.id.view_first_client_arrived_message);
        this.navigationBar = (ProfessionalNavigationBar) findViewById(R.id.navigation_bar);
        // The menu is bound and given this activity as listener before the presenter is attached,
        // because the menu's callbacks cast the listener to this class and several view callbacks
        // reach into floatMenu.
        this.floatMenu = (DaltavikFloatMenu) findViewById(R.id.float_menu);
        findViewById(R.id.action_subscribe_now).setOnClickListener(v -> openSubscriptions());
        findViewById(R.id.navigation_bar_container).setVisibility(View.VISIBLE);
        this.floatMenu.setOnFloatingActionMenuListener(this);
        this.recommendationsEmptyContainer = findViewById(R.id.recommendations_empty_data);
        this.recommendationsEmptyTitle = (TextView) findViewById(R.id.tv_recommendations_empty_title);
        this.recommendationsEmptyMessage = (TextView) findViewById(R.id.tv_recommendations_empty_message);
        this.recommendationsEmptyAction = (Button) findViewById(R.id.btn_recommendations_empty_action);
        // Attaching comes after every view field is assigned, since the view callbacks dereference
        // those fields and the presenter can call them from here on; showProfileCompletion is then
        // requested for the attached view.
        this.presenter.attachView(this);
        this.presenter.showProfileCompletion();
    }

    public final void openSubscriptions() {
        ProfessionalSubscriptionsActivity.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the attachView call in onCreate.
        this.presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // clearState runs on every resume, including the first one after onCreate.
        this.presenter.clearState();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, and suppresses the exit transition with zero
        // animations.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, reaches the presenter after the base class has
        // handled it.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCompletionVisible(boolean visible) {
        // Tab 4 is chosen when the screen was opened to change or show the profile, or when
        // completion is not visible; otherwise tab 0. For example profileChanging false,
        // showProfile false and visible true give 0, while visible false gives 4.
        int i = (this.profileChanging || this.showProfile || !visible) ? 4 : 0;
        this.navigationBar.setupTabs(i);
        OnTabSelectedListener listener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change hides the first-client panel before switching content.
                firstClientArrivedContainer.setVisibility(View.GONE);
                onTabSelected2(tab.getPosition());
            }
        };
        {
            // The listener is added after setupTabs, so it receives no selection made inside
            // setupTabs; the initial tab is applied by the explicit call below instead. Each call
            // of this method adds one more listener.
            this.navigationBar.addOnTabSelectedListener(listener);
        }
        onTabSelected2(i);
    }

    public final void onTabSelected2(int position) {
        // values()[position].ordinal() equals position, so the switch is on the tab index itself;
        // an index beyond the enum's size throws before the switch.
        switch (ProfessionalNavigationBar.ProfessionalTab.values()[position].ordinal()) {
            case 1: {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Tab 1 gets a new ClientsFragment on every selection.
                transaction.replace(R.id.child_container, new ClientsFragment());
                transaction.commit();
                return;
            }
            case 3:
                this.presenter.showDashboard();
                return;
            case 4: {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.child_container, ProfileFragment.newInstance(this.withAnimation));
                transaction.commit();
                // Cleared after the first profile-tab display, so only that first showing passes
                // true to ProfileFragment.
                this.withAnimation = false;
                return;
            }
            // Index 0, index 2 and any other index without a case open the profile-type flow
            // through the presenter.
            default:
                this.presenter.openProfileType();
                return;
        }
    }
}
