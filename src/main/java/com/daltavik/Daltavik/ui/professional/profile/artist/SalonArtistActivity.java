/*
 * Screen for creating, editing or viewing a salon artist. One of three static starters launches it
 * with a mode extra. `extractIntentData` decodes that mode, `inject` builds the presenter and the
 * fragment injectors, and `onCreate` binds views, wires the header and asks the presenter to load
 * data. The presenter answers through the `show*` callbacks. `showProfileData` fills the header
 * and subscribes to the four field streams, so the first real edit in EDIT mode flips the screen
 * into an unsaved state. Saving sends the header's model to the presenter according to mode, and
 * most outcomes finish through `finishWithResult`.
 */
package com.daltavik.Daltavik.ui.professional.profile.artist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.artist.services.CategoryServicesActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.core.network.AddressFormFragment;
import education.share.ShareClassFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.artist.di.SalonArtistDialogFactory;
import app.artist.di.SalonArtistModule;
import app.artist.di.SalonArtistPermissionsFactory;
import app.artist.di.SalonArtistViewModelFactory;
import app.artist.di.SalonArtistServiceFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.ArtistData;
import app.booking.model.Section;
import app.artist.service.ArtistCategoryAdapter;
import app.artist.service.ProfileFormPresenter;
import app.artist.service.ProfileFormView;
import app.artist.service.ProfileSectionContract;
import app.core.storage.PhotoCropDialog;
import app.photo.select.PhotoPicker;
import app.ui.image.ImagePicker;
import dagger.internal.DaggerCollections;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function4;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SalonArtistActivity extends BaseInjectActivity
        implements ProfileFormView, ProfileSectionContract {
    /**
     * Request code matched in `onActivityResult` for results carrying "category_id" and
     * "service_count".
     */
    private static final int REQ_SUB_CATEGORY = 15000;

    /**
     * Starts from the intent and is switched to EDIT by `showArtistLoaded`.
     */
    public ScreenMode screenMode;

    public TextView titleView;

    public ArtistInfoHeaderView infoHeader;
    public Button removeButton;
    public TextView assignedServicesView;
    public RecyclerView categoriesRecyclerView;
    public Button saveButton;
    public ProgressView progressView;

    public ArtistCategoryAdapter servicesAdapter;

    public long artistId;
    /**
     * Set only in `onEditStarted` and not cleared anywhere in this class; `onBackPressed` reads
     * it.
     */
    public boolean hasUnsavedChanges;

    /**
     * Holds the single live text-change subscription; `showProfileData` disposes it before
     * replacing it.
     */
    private Disposable changesDisposable;

    public ProfileFormPresenter presenter;

    public enum ScreenMode {
        NEW,
        EDIT,
        READ
    }

    /**
     * Puts no "artist_id" extra, so `extractIntentData` reads the default 0. All three starters
     * use request code 12000 and the same transition pair.
     */
    public static void startNew(final Activity activity) {
        final Intent intent = new Intent(activity, SalonArtistActivity.class);
        intent.putExtra("mode", ScreenMode.NEW.ordinal());
        activity.startActivityForResult(intent, 12000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public static void startEdit(final Activity activity, final long salonArtistId) {
        final Intent intent = new Intent(activity, SalonArtistActivity.class);
        intent.putExtra("artist_id", salonArtistId);
        intent.putExtra("mode", ScreenMode.EDIT.ordinal());
        activity.startActivityForResult(intent, 12000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public static void startRead(final Activity activity, final long salonArtistId) {
        final Intent intent = new Intent(activity, SalonArtistActivity.class);
        intent.putExtra("artist_id", salonArtistId);
        intent.putExtra("mode", ScreenMode.READ.ordinal());
        activity.startActivityForResult(intent, 12000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void extractIntentData(Intent intent) {
        // Mode travels as an ordinal, e.g. EDIT puts 1 and `values()[1]` gives EDIT back; a
        // missing "mode" reads 0 and gives NEW. This relies on `getExtras()` being non-null, which
        // each starter guarantees.
        screenMode = ScreenMode.values()[getIntent().getExtras().getInt("mode")];
        artistId = getIntent().getExtras().getLong("artist_id");
    }

    @Override
    public void inject(FeatureScopeMarker featureScope) {
        // The module is built with `artistId`, so this depends on `extractIntentData` having run
        // already; otherwise the id is still 0.
        final AppComponentImpl appComponent = (AppComponentImpl) featureScope;
        final SalonArtistModule module = new SalonArtistModule(this, artistId);

        // `DoubleCheck.provider` memoizes each factory, so each provider hands out one instance
        // for the lifetime of this inject call's graph.
        javax.inject.Provider serviceProvider = dagger.internal.DoubleCheck.provider(new SalonArtistServiceFactory(module,
                appComponent.artistRepositoryProvider, appComponent.serviceDependencyProvider));
        javax.inject.Provider dialogProvider = dagger.internal.DoubleCheck.provider(new SalonArtistDialogFactory(module));
        javax.inject.Provider permissionsProvider = dagger.internal.DoubleCheck.provider(new SalonArtistPermissionsFactory(module,
                appComponent.permissionsDependencyProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new SalonArtistViewModelFactory(module, serviceProvider,
                appComponent.firstPresenterDependencyProvider, appComponent.secondPresenterDependencyProvider,
                dialogProvider, permissionsProvider, appComponent.thirdPresenterDependencyProvider,
                appComponent.fourthPresenterDependencyProvider, appComponent.fifthPresenterDependencyProvider));

        // injector factories of the fragments hosted by this screen
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.standardAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // Nine entries were just added, so the unmodifiable-map branch is always the one taken.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // The dispatching injector looks up a fragment's injector by its class in this map; the
        // string-keyed map is empty.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (ProfileFormPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_salon_artist);
        initActionBar(findViewById(R.id.toolbar));

        // Paired with `detachView` in `onDestroy`.
        presenter.attachView(this);

        // Bind UI
        titleView = (TextView) findViewById(R.id.tv_title);
        infoHeader = (ArtistInfoHeaderView) findViewById(R.id.artist_info);
        removeButton = (Button) findViewById(R.id.btn_remove);
        assignedServicesView = (TextView) findViewById(R.id.tv_assigned_services);
        categoriesRecyclerView = (RecyclerView) findViewById(R.id.rv_categories);
        saveButton = (Button) findViewById(R.id.btn_save);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        // Setup UI
        removeButton.setOnClickListener(this::onRemoveClick);
        saveButton.setOnClickListener((v) -> saveArtist());

        // Must follow view binding, since it touches the title, buttons and list.
        updateModeViews();

        infoHeader.setOnArtistInfoChangedListener(this);
        infoHeader.setOnResendInvitationClickListener((v) -> presenter.loadDashboard() );
        // The header invokes this only when the artist is not editable.
        infoHeader.setOnPhotoSelectionClickListener((v) -> presenter.requestStoragePermission());

        servicesAdapter = new ArtistCategoryAdapter((pos) -> onCategoryClick(pos));

        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        categoriesRecyclerView.setNestedScrollingEnabled(false);
        categoriesRecyclerView.setHasFixedSize(false);
        categoriesRecyclerView.setAdapter(servicesAdapter);

        // Same split as `loadArtistData`: NEW loads photos, while EDIT and READ load the gallery.
        if (screenMode != ScreenMode.NEW) {
            presenter.loadGallery();
        } else {
            presenter.loadPhotos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * NEW shows Save and hides Remove, the category list and its label; EDIT and READ do the
     * reverse. `onEditStarted` later overrides this in EDIT.
     */
    public final void updateModeViews() {
        titleView.setText(getString(screenMode == ScreenMode.NEW ?
                R.string.artist_label_new_artist : R.string.artist_label_edit_artist));
        removeButton.setVisibility(screenMode == ScreenMode.NEW ? View.GONE : View.VISIBLE);
        saveButton.setVisibility(screenMode == ScreenMode.NEW ? View.VISIBLE : View.GONE);
        categoriesRecyclerView.setVisibility(screenMode == ScreenMode.NEW ? View.GONE : View.VISIBLE);
        assignedServicesView.setVisibility(screenMode == ScreenMode.NEW ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            // OK runs `saveArtist` and stays on screen until the presenter answers; No falls
            // through to the default back behaviour.
            AlertDialogHelper
                    .getDoubleActionDialog(this,
                            getString(R.string.profile_message_changes_made),
                            getString(R.string.common_ok),
                            getString(R.string.common_no),
                            this::saveArtist,
                            () -> super.onBackPressed())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    public void onRemoveClick(View view) {
        // Confirming removal calls `presenter.loadProfile`.
        AlertDialogHelper
                .getConformationDialog(this,
                        getString(R.string.artist_label_remove_artist),
                        () -> presenter.loadProfile())
                .show();
    }

    public void onCategoryClick(final int position) {
        final Section category = servicesAdapter.getItem(position);
        // Opens the category's services for the current `artistId`, passing the category's id and
        // title.
        CategoryServicesActivity.start(this, artistId, category.id, category.title);
    }

    public final void saveArtist() {
        // Throws if `showProfileData` has not yet set the header's `viewModel`.
        final ArtistData profile = infoHeader.getViewModel();

        // NEW submits through `submitArtist`; both EDIT and READ go to `submitSalon`.
        if (screenMode != ScreenMode.NEW) {
            presenter.submitSalon(profile);
        } else {
            presenter.submitArtist(profile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_SUB_CATEGORY:
                if (resultCode == RESULT_OK && data != null) {
                    final long categoryId = data.getExtras().getLong("category_id");
                    final int serviceCount = data.getExtras().getInt("service_count");
                    final ArtistCategoryAdapter adapter = servicesAdapter;
                    // Updates only the first row whose id matches, e.g. category id 7 with a
                    // service count of 3 sets that item's index to 3 and redraws just that row.
                    for (int pos = 0; pos < adapter.getItemCount(); ++pos) {
                        if (adapter.getItem(pos).id == categoryId) {
                            adapter.getItem(pos).index = serviceCount;
                            adapter.notifyItemChanged(pos);
                            break;
                        }
                    }
                }
        }

        // Every result, whatever its request code, is also offered to the picker's pending
        // request, if there is one. The cast holds because the header's constructor installs a
        // PhotoPicker as the controller.
        if (infoHeader != null) {
            final ImagePicker imagePicker = ((PhotoPicker) infoHeader.photoSelectionView.controller).pendingRequest;
            if (imagePicker != null)
                imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    // region Presenter callbacks
    @Override
    public void showPermissionRationale() {
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_PRO);
    }

    @Override
    public void showPermissionDenied() {
        UiHelper.showError(rootView, getString(R.string.permissions_error_storage));
    }

    @Override
    public void showPhotoPicker() {
        infoHeader.openPhotoPicker();
    }

    @Override
    public void showNoNetwork() {
        // Retry re-runs the same load that `onCreate` chose for the current mode.
        AlertDialogHelper.getNoInternetActionDialog(this, this::loadArtistData).show();
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void showGenericError() {
        // Finishes with RESULT_OK but a success flag of false, so callers must read "success"
        // rather than the result code.
        finishWithResult(getString(R.string.common_something_went_wrong), false);
    }

    @Override
    public void showSubmitSuccess() {
        UiHelper.showSuccess(rootView, getString(R.string.artist_message_artist_added));
    }

    @Override
    public void showSalonSaved() {
        finishWithResult(getString(R.string.artist_message_artist_saved), true);
    }

    @Override
    public void showArtistLoaded(ArtistData artistData) {
        // Switching to EDIT before `updateModeViews` makes a freshly created artist show Remove
        // and the categories and hide Save.
        screenMode = ScreenMode.EDIT;
        artistId = artistData.id;
        updateModeViews();
        showProfileData(artistData);
    }

    @Override
    public void showDashboardLoaded() {
        finishWithResult(getString(R.string.artist_message_artist_removed), true);
    }

    @Override
    public void showProfileData(ArtistData artistData) {
        // Assigned first so that `isChanged` and `getViewModel` compare against and write into
        // this object.
        infoHeader.viewModel = artistData;

        // In NEW the fields are left as typed; only the invitation message and the add-photo label
        // change.
        if (screenMode != ScreenMode.NEW) {
            infoHeader.firstNameEdit.setText(artistData.firstName);
            infoHeader.lastNameEdit.setText(artistData.lastName);
            infoHeader.phoneEdit.setText(artistData.phone);
            infoHeader.emailEdit.setText(artistData.email);
            infoHeader.photoSelectionView.setPhoto(artistData.photoUrl);

            infoHeader.invitationMessageView.setVisibility(View.GONE);
            infoHeader.resendButton.setVisibility(View.VISIBLE);

            // READ disables all four fields and photo selection and hides the resend button.
            if (screenMode == ScreenMode.READ) {
                infoHeader.firstNameEdit.setEnabled(false);
                infoHeader.lastNameEdit.setEnabled(false);
                infoHeader.phoneEdit.setEnabled(false);
                infoHeader.emailEdit.setEnabled(false);
                infoHeader.photoSelectionView.selectionEnabled = false;
                infoHeader.resendButton.setVisibility(View.GONE);

                // The empty-photo label tells the viewer either that an existing photo can be
                // tapped to view or that there is no photo.
                if (!TextUtils.isEmpty(artistData.photoUrl)) {
                    infoHeader.photoSelectionView.setEmptyPhotoLabel(infoHeader.getContext().getString(R.string.photo_selection_label_tap_photo_to_view));
                } else {
                    infoHeader.photoSelectionView.setEmptyPhotoLabel(infoHeader.getContext().getString(R.string.photo_selection_label_no_artist_photo));
                }
            }
        } else {
            infoHeader.invitationMessageView.setVisibility(View.VISIBLE);
            infoHeader.resendButton.setVisibility(View.GONE);
            infoHeader.photoSelectionView.setEmptyPhotoLabel(infoHeader.getContext().getString(R.string.photo_selection_label_tap_to_add_artist_photo));
        }
        // Each of these observables emits the field's current text on subscribe. So the combined
        // stream fires once immediately with the values just set, and after that on every edit.
        com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> first = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(infoHeader.firstNameEdit);
        com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> last = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(infoHeader.lastNameEdit);
        com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> phone = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(infoHeader.phoneEdit);
        com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> email = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(infoHeader.emailEdit);

        // combines the four text streams and reports whether any field differs from the loaded data
        Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean> combiner =
                (firstName, lastName, phoneNo, emailAddress) -> infoHeader.isChanged(firstName, lastName, phoneNo, emailAddress);
        // These checks and the array combiner reproduce the four-source `combineLatest` overload
        // by hand, adapting the Function4 to an `Object[]` function with the default buffer size.
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(first, "source1 is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(last, "source2 is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(phone, "source3 is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(email, "source4 is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(combiner, "f is null");
        io.reactivex.functions.Function<Object[], Boolean> arrayCombiner = io.reactivex.internal.functions.Functions.toFunction(combiner);
        int bufferSize = Flowable.bufferSize();
        ObservableSource<?>[] sources = {first, last, phone, email};
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(sources, "sources is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(arrayCombiner, "combiner is null");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Disposing first keeps repeated `showProfileData` calls from stacking subscriptions that
        // would each call `handleSaveResult`.
        if (changesDisposable != null) {
            changesDisposable.dispose();
        }
        // Each emission goes to `handleSaveResult`; errors are swallowed, completion is a no-op,
        // and the empty onSubscribe consumer discards the disposable handle, which is kept from
        // `subscribe`'s return value instead.
        changesDisposable = Observable.combineLatest(sources, arrayCombiner, bufferSize)
                .subscribe(valid -> infoHeader.handleSaveResult(valid),
                        ArtistInfoHeaderView::ignoreError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

        // Fills the category list from the loaded sections.
        servicesAdapter.setItems(artistData.sections);
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showNameError(boolean valid, String error) {
        // Each field-error callback follows the same pattern: a valid field clears its layout
        // error by passing null, and an invalid one shows the given text.
        infoHeader.firstNameEdit.setValidated(valid);
        infoHeader.firstNameLayout.setError(valid ? null : error);
    }

    @Override
    public void showConfirmNameError(boolean valid, String error) {
        // The "confirm name" error is shown on the last-name field.
        infoHeader.lastNameEdit.setValidated(valid);
        infoHeader.lastNameLayout.setError(valid ? null : error);
    }

    @Override
    public void showPhoneError(boolean valid, String error) {
        infoHeader.phoneEdit.setValidated(valid);
        infoHeader.phoneLayout.setError(valid ? null : error);
    }

    @Override
    public void showEmailError(boolean valid, String error) {
        infoHeader.emailEdit.setValidated(valid);
        infoHeader.emailLayout.setError(valid ? null : error);
    }

    @Override
    public void showNameSaved() {
        UiHelper.showSuccess(rootView, getString(R.string.artist_message_invitation_sent));
    }
    // endregion

    public final void finishWithResult(final String message, final boolean success) {
        // Always returns RESULT_OK; outcome and text travel in the "success" and "message" extras.
        final Intent intent = new Intent();
        intent.putExtra("message", message);
        intent.putExtra("success", success);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void loadArtistData() {
        // Called again by the no-network dialog's retry.
        if (screenMode != ScreenMode.NEW) {
            presenter.loadGallery();
        } else {
            presenter.loadPhotos();
        }
    }

    public void onEditStarted() {
        // Only EDIT reacts. NEW already shows Save, and READ fields are disabled. Once hidden, the
        // category list and its label are not restored here.
        if (screenMode == ScreenMode.EDIT) {
            hasUnsavedChanges = true;
            categoriesRecyclerView.setVisibility(View.GONE);
            assignedServicesView.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }
    }
}
