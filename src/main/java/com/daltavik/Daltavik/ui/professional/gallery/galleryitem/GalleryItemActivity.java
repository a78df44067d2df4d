/*
 * Runs the screen for adding or editing one gallery photo entry. It reads the item state, mode and
 * photo type from the launch intent, wires the presenter and schedulers through hand-built
 * providers, and then binds the views. The user picks a collection from the artist dropdown, then
 * a category, then a service type. Each pick is passed to the presenter unless isBinding is set,
 * and the presenter answers through the show* callbacks, which fill the next level down. Brand
 * typing is debounced into searches, and save clicks are throttled into a create or update call
 * chosen by mode.
 */
package com.daltavik.Daltavik.ui.professional.gallery.galleryitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSelectionView;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.widgets.BrandSuggestionsView;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import app.core.network.AddressFormFragment;
import education.share.ShareClassFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.factory.gallery.GalleryItemModule;
import app.factory.gallery.ItemPresenterFactory;
import app.factory.gallery.ItemRouterFactory;
import app.factory.gallery.ItemViewModelFactory;
import app.factory.gallery.RationaleResolverFactory;
import app.format.GalleryByArtistFormatter;
import app.ui.base.BaseInjectActivity;
import app.booking.model.BookingSession;
import app.booking.model.LineItem;
import app.booking.model.ServiceCategory;
import app.booking.model.ServiceGroup;
import app.booking.model.TimedText;
import app.professional.gallery.SlideMarginAnimation;
import d.d.a.i.m.w0.galleryitem.BrandSuggestionListener;
import d.d.a.i.m.w0.galleryitem.GalleryItemPresenter;
import d.d.a.i.m.w0.galleryitem.GalleryItemState;
import d.d.a.i.m.w0.galleryitem.GalleryItemView;
import d.d.a.i.m.w0.a0.adapters.DropDownAdapter;
import d.d.a.i.m.w0.a0.adapters.SelectionAdapter;
import d.d.a.i.m.w0.a0.adapters.SimpleDropDownAdapter;
import app.core.storage.PhotoCropDialog;
import app.photo.select.PhotoPicker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Owns every view reference and the selection adapters, so the presenter reaches the UI only
 * through the GalleryItemView callbacks below.
 */
public class GalleryItemActivity extends BaseInjectActivity implements GalleryItemView {

    public GalleryItemPresenter presenter;
    public SelectionAdapter categoryAdapter;
    public SimpleDropDownAdapter serviceAdapter;
    public DropDownAdapter artistAdapter;
    public ProgressView progressView;
    public TextView warningView;
    public TextView titleView;
    public Button saveButton;
    public DaltavikDropDownView artistSelector;
    public DaltavikSelectionView categorySelection;
    public DaltavikDropDownView serviceSelector;
    public BrandSuggestionsView brandSuggestions;
    public PhotoSelectionView photoSelection;
    public PhotoSelectionView beforePhotoSelection;
    public NestedScrollView scrollView;
    public View container;
    /**
     * Item state taken from the "gallery_item" extra; injectDependencies hands it to
     * GalleryItemModule as it stands at that moment.
     */
    public GalleryItemState galleryItem;
    /**
     * Compared with 20001 (single photo) and 20002 (before photo shown); set once from the intent.
     */
    public int photoType;
    /**
     * True while showDraft restores saved selections, so that the selection handlers update the UI
     * but do not call the presenter.
     */
    public boolean isBinding;
    /**
     * Records which picker was opened last, so onActivityResult knows which picker's pending
     * request gets the result.
     */
    public boolean isBeforePhotoPending;
    /**
     * Value 10001 takes the add branch for the title and the save action; any other value takes
     * the edit branch.
     */
    public int mode;
    public GalleryByArtistFormatter imageHelper;
    public SlideMarginAnimation animation;
    public Scheduler computationScheduler;
    public Scheduler mainScheduler;
    /**
     * Holds the brand-search subscription so onDestroy can dispose it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The module is built from galleryItem, so the intent extras must already be read when
        // this runs, or the module receives null.
        GalleryItemModule module = new GalleryItemModule(this, galleryItem);
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // DoubleCheck.provider caches the first instance it creates, so each provider below yields
        // one shared object for this screen; the presenter provider is built on top of this one.
        javax.inject.Provider viewModelProvider = dagger.internal.DoubleCheck.provider(new ItemPresenterFactory(module,
                appComponent.galleryDataRepositoryProvider, appComponent.artistRepositoryProvider,
                appComponent.onboardingRepositoryProvider, appComponent.brandRepositoryProvider,
                appComponent.networkSchedulerProvider));
        javax.inject.Provider routerProvider = dagger.internal.DoubleCheck.provider(new ItemRouterFactory(module));
        javax.inject.Provider rationaleResolverProvider = dagger.internal.DoubleCheck.provider(new RationaleResolverFactory(module,
                appComponent.permissionsManagerProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ItemViewModelFactory(module, viewModelProvider,
                appComponent.networkManagerProvider, routerProvider, rationaleResolverProvider,
                appComponent.busProvider, appComponent.errorHandlerProvider,
                appComponent.tempImageManagerProvider, appComponent.analyticsDispatcherProvider));

        // Injector factories for the fragments that can be hosted by this screen
        HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        // The map is never empty here, so the unmodifiable wrapper is always used; the empty-map
        // branch applies only when no factories are registered.
        Map injectorsByClass = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map injectorsByKey = Collections.emptyMap();
        // The dispatching injector looks up a fragment's injector by its class in
        // injectorsByClass, so a fragment missing from that map cannot be injected through this
        // activity.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorsByClass, injectorsByKey);
        presenter = (GalleryItemPresenter) presenterProvider.get();

        Scheduler computation = appComponent.coreComponent.providerComputationScheduler();
        // Dagger's checkNotNull throws a NullPointerException with this message if the core
        // component returns null, so a missing scheduler fails here and not later inside an Rx
        // chain.
        dagger.internal.Preconditions.checkNotNull(computation, "Cannot return null from a non-@Nullable component method");
        computationScheduler = computation;
        Scheduler main = appComponent.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(main, "Cannot return null from a non-@Nullable component method");
        mainScheduler = main;
    }

    @Override
    public void extractIntentData(Intent intent) {
        // getParcelableExtra returns null when the extra is absent.
        galleryItem = intent.getParcelableExtra("gallery_item");
        // When an extra is missing, mode falls back to 10001 (the add path) and photoType falls
        // back to 20001 (the single-photo layout).
        mode = intent.getIntExtra("mode", 10001);
        photoType = intent.getIntExtra("photo_type", 20001);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_add_edit_image);
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        presenter.attachView(this);
        titleView = findViewById(R.id.tv_title);
        container = findViewById(R.id.rv_add_edit_activity_container);
        warningView = findViewById(R.id.tv_warning_message_view);
        saveButton = findViewById(R.id.btn_save_image);
        progressView = findViewById(R.id.progress_view);
        scrollView = findViewById(R.id.scroll_view);
        beforePhotoSelection = findViewById(R.id.photo_before_selection_view);
        photoSelection = findViewById(R.id.photo_selection_view);
        artistSelector = findViewById(R.id.simple_artist_selector);
        categorySelection = findViewById(R.id.category_selection_view);
        serviceSelector = findViewById(R.id.simple_service_selector);
        brandSuggestions = findViewById(R.id.brand_suggestions_view);
        // The before-photo view asks the presenter for an upload, and the main photo view asks it
        // for storage permission; the pickers themselves open only in showPhotoPicker and
        // showFileChooser.
        beforePhotoSelection.setOnClickListener(it -> presenter.onUploadRequested());
        photoSelection.setOnClickListener(it -> presenter.requestStoragePermissions());

        // The title is picked from four strings by mode and photoType, for example mode 10001 with
        // photoType 20002 gives the "add photos" string.
        if (mode == 10001) {
            if (photoType == 20001) {
                titleView.setText(R.string.profile_gallery_item_add_photo);
            } else {
                titleView.setText(R.string.profile_gallery_item_add_photos);
            }
        } else {
            if (photoType == 20001) {
                titleView.setText(R.string.profile_gallery_item_edit_photo);
            } else {
                titleView.setText(R.string.profile_gallery_item_edit_photos);
            }
        }

        beforePhotoSelection.setController(new PhotoPicker(this, beforePhotoSelection));
        beforePhotoSelection.setEmptyPhotoLabel(getResources()
                .getString(R.string.photo_selection_label_tap_to_add_before_image));
        // The before-photo selector is shown only for photoType 20002; every other value,
        // including the default 20001, hides it.
        beforePhotoSelection.setVisibility(photoType == 20002
                ? View.VISIBLE : View.GONE);

        photoSelection.setController(new PhotoPicker(this, photoSelection));
        // With a single photo the main selector is labelled as the image itself; otherwise it is
        // labelled as the "after" image of a pair.
        String tapLabel = photoType == 20001
                ? getResources().getString(R.string.photo_selection_label_tap_to_add_image)
                : getResources().getString(R.string.photo_selection_label_tap_to_add_after_image);
        photoSelection.setEmptyPhotoLabel(tapLabel);

        imageHelper = new GalleryByArtistFormatter(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dimenBigger = getResources().getDimensionPixelSize(R.dimen.dimen_bigger);
        int toolbarHeight = findViewById(R.id.toolbar).getLayoutParams().height;
        // Makes the content fill at least the screen below the toolbar. For example, 1920 px
        // screen height minus 168 px toolbar height minus 48 px dimen_bigger gives a 1704 px
        // minimum.
        container.setMinimumHeight(displayMetrics.heightPixels - toolbarHeight - dimenBigger);

        artistAdapter = new DropDownAdapter(this::onArtistSelected);
        artistSelector.setAdapter(artistAdapter);
        artistSelector.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Expanding the artist dropdown slides the warning down under its content, and collapsing
        // it slides the warning back under the header.
        artistSelector.setOnActionExpandListener(() -> animateWarning(true));
        artistSelector.setOnActionCollapseListener(() -> animateWarning(false));

        categoryAdapter = new SelectionAdapter();
        categorySelection.setAdapter(categoryAdapter);
        // Only check events are forwarded; unchecking a category triggers nothing.
        categorySelection.setOnItemCheckedListener((position, isChecked) -> {
            if (isChecked) onCategorySelected(position);
        });

        serviceAdapter = new SimpleDropDownAdapter(this::onServiceSelected);
        serviceSelector.setAdapter(serviceAdapter);
        serviceSelector.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        brandSuggestions.setOnSuggestionsChangeListener(new BrandSuggestionListener(this));
        
        disposables = new io.reactivex.disposables.CompositeDisposable();
        
        // Each change event goes through shouldSearchBrand first and then waits 300 ms with no
        // further typing before it passes. switchMap reads the view's current text, not the text
        // carried by the event. Because debounce emits on RxJava's computation scheduler,
        // observeOn moves the presenter call and the scroll back to mainScheduler.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(brandSuggestions.getBrandEditView())
            .filter(this::shouldSearchBrand)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap(GalleryItemActivity::toTextObservable)
            .subscribeOn(mainScheduler)
            .observeOn(mainScheduler)
            .subscribe(searchText -> {
                presenter.searchBrands(searchText);
                // The scroll is posted so it runs after the suggestion list has laid out, and it
                // targets a y offset equal to the scroll view's height.
                scrollView.post(() -> scrollView.smoothScrollTo(0, scrollView.getHeight()));
            }, it -> { }, () -> { }, disposable -> disposables.add(disposable));

        // throttleFirst lets the first click through and drops any further click in the next 5000
        // ms, so one save request is sent per burst of taps.
        com.jakewharton.rxbinding2.view.RxView.clicks(saveButton)
            .throttleFirst(5000L, TimeUnit.MILLISECONDS)
            .subscribe(it -> {
                if (mode == 10001) {
                    presenter.createItem();
                } else {
                    presenter.updateItem();
                }
            }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        
        // Starts the selection chain; the collections arrive back through showCollections.
        presenter.loadArtists();
    }

    /**
     * Wraps the text shown by the event's view when the event arrives as a one-item Observable,
     * for use in switchMap.
     */
    public static ObservableSource<String> toTextObservable(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent value) throws Exception {
        CharSequence currentText = value.view().getText();
        return Observable.just(currentText.toString());
    }

    /**
     * Filter with a side effect: every call clears skipInitialBrandQuery, so once set the flag
     * suppresses exactly one event. For example, with the flag set, "Ac" is dropped and the next
     * change to "Acm" passes; empty text never passes.
     */
    public boolean shouldSearchBrand(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent value) throws Exception {
        CharSequence currentText = value.view().getText();
        boolean shouldQuery = !TextUtils.isEmpty(currentText.toString()) &&
                !brandSuggestions.skipInitialBrandQuery;
        brandSuggestions.setSkipInitialBrandQuery(false);

        return shouldQuery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the picker that started the request
        if (isBeforePhotoPending) {
            PhotoPicker controller = (PhotoPicker) beforePhotoSelection.controller;
            if (controller.pendingRequest != null) {
                controller.pendingRequest.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            PhotoPicker controller = (PhotoPicker) photoSelection.controller;
            if (controller.pendingRequest != null) {
                controller.pendingRequest.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before detaching stops queued brand searches from reaching the presenter after
        // the screen is gone.
        disposables.dispose();
        presenter.detachView();
    }

    @Override
    public void showCollections(List<ServiceGroup> collections) {
        // The new list replaces the old one and the whole dropdown is redrawn.
        artistAdapter.items = collections;
        artistAdapter.notifyDataSetChanged();

        // With exactly one collection it is selected automatically and saving is enabled; with
        // zero or several, the user must choose.
        if (artistAdapter.getItemCount() == 1) {
            warningView.setVisibility(View.GONE);
            saveButton.setEnabled(true);
            onArtistSelected(0);
        }
    }

    @Override
    public void showGroups(List<ServiceCategory> groups) {
        // An empty list hides the category row, and no category is chosen.
        if (groups.isEmpty()) {
            categorySelection.setVisibility(View.GONE);
        } else {
            categorySelection.setVisibility(View.VISIBLE);
            categoryAdapter.items = groups;
            DaltavikSelectionView selectionView = categoryAdapter.selectionView;
            if (selectionView != null) {
                // The selection view is rebuilt from the new items only if the adapter is already
                // attached to one.
                DaltavikSelectionView.refreshView(selectionView);
            }

            // A single category is reported straight to the presenter without checking its toggle,
            // and only outside draft restoration.
            if (categoryAdapter.getCount() == 1) {
                ServiceCategory group = categoryAdapter.items.get(0);
                if (!isBinding) {
                    presenter.selectGroup(group);
                }
            }
        }
    }

    @Override
    public void showTypes(List<LineItem> types) {
        // Brand suggestions stay hidden until a type is chosen, either automatically below or
        // through refreshTypeSelection.
        brandSuggestions.setVisibility(View.GONE);
        if (types.isEmpty()) {
            serviceSelector.setVisibility(View.GONE);
        } else {
            serviceSelector.setVisibility(View.VISIBLE);
            serviceAdapter.items = types;
            serviceAdapter.notifyDataSetChanged();
            // Resets to -1 (no row highlighted) and collapses the dropdown, so an earlier type
            // choice does not carry over to the new list.
            serviceAdapter.selectedPosition = -1;
            serviceAdapter.notifyDataSetChanged();
            serviceSelector.clearSelection();
            serviceSelector.collapse();

            // A single type is selected automatically, which reports it to the presenter unless
            // isBinding is set, and the brand field is shown at once.
            if (serviceAdapter.getItemCount() == 1) {
                onServiceSelected(0);
                brandSuggestions.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshTypeSelection() {
        brandSuggestions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoItemsWarning() {
        // Saving stays disabled until onArtistSelected, or a single-collection showCollections,
        // enables it again.
        warningView.setText(R.string.profile_label_no_image_services);
        warningView.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
    }

    @Override
    public void showEmptyState() {
        // Same disabled state as showNoItemsWarning, with a message asking for at least one
        // artist.
        warningView.setText(R.string.profile_label_add_one_artist_at_least);
        warningView.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
    }

    @Override
    public void showBrands(List<TimedText> brands) {
        // Replaces the whole suggestion list with the latest search result.
        brandSuggestions.suggestionsAdapter.setItems(brands);
    }

    @Override
    public void showBrandRequired() {
        // Each of the validation callbacks below shows its own message through UiHelper on the
        // root view; none of them changes the selections.
        UiHelper.showError(rootView,
                getString(R.string.profile_gallery_item_error_brand_not_select));
    }

    @Override
    public void showTitleRequired() {
        UiHelper.showError(rootView,
                getString(R.string.profile_gallery_item_error_add_image));
    }

    @Override
    public void showGroupRequired() {
        UiHelper.showError(rootView,
                getString(R.string.profile_gallery_item_error_select_category));
    }

    @Override
    public void showCollectionRequired() {
        UiHelper.showError(rootView,
                getString(R.string.profile_gallery_item_error_select_artist));
    }

    @Override
    public void showTypeRequired() {
        UiHelper.showError(rootView,
                getString(R.string.profile_gallery_item_error_select_service));
    }

    @Override
    public void showPermissionDenied() {
        UiHelper.showError(rootView,
                getString(R.string.permissions_error_storage));
    }

    @Override
    public void showNoNetwork() {
        UiHelper.showNoInternet(rootView);
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showFileChooser() {
        // The flag is set before the picker opens, so the result is routed to the main photo
        // picker.
        isBeforePhotoPending = false;
        photoSelection.openPicker();
    }

    @Override
    public void showPhotoPicker() {
        // The flag is set before the picker opens, so the result is routed to the before-photo
        // picker.
        isBeforePhotoPending = true;
        beforePhotoSelection.openPicker();
    }

    @Override
    public void openGallery() {
        // Opens the permission rationale screen in the GALLERY_PRO mode.
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_PRO);
    }

    @Override
    public void onItemSaved() {
        // Closing the screen is the only response to a successful save.
        finish();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showDraft(BookingSession draft) {
        // Restore the stored selections without reporting them back to the presenter
        isBinding = true;

        // Stored photos are shown as remote images: source goes to the before selector and
        // sessionToken goes to the main selector.
        if (!TextUtils.isEmpty(draft.source)) {
            beforePhotoSelection.isRemote = true;
            beforePhotoSelection.setPhoto(draft.source);
        }

        if (!TextUtils.isEmpty(draft.sessionToken)) {
            photoSelection.isRemote = true;
            photoSelection.setPhoto(draft.sessionToken);
        }

        if (draft.selectedGroup != null) {
            int collectionPosition = -1;
            // Finds the stored group by equals in draft.groups; if no match is found, the position
            // stays at -1.
            for (int i = 0; i < draft.groups.size(); i++) {
                ServiceGroup collection = draft.groups.get(i);
                if (draft.selectedGroup.equals(collection)) {
                    collectionPosition = i;
                    break;
                }
            }
            // Repeats the highlight steps of onArtistSelected without reading adapter items or
            // calling the presenter.
            artistSelector.selectItem(collectionPosition);
            int previousPosition = artistAdapter.selectedPosition;
            artistAdapter.selectedPosition = collectionPosition;
            if (previousPosition >= 0) {
                artistAdapter.notifyItemChanged(previousPosition);
            }
            artistAdapter.notifyItemChanged(artistAdapter.selectedPosition);
            serviceSelector.setVisibility(View.GONE);
            artistSelector.setErrorMode(!draft.selectedGroup.visible);

            // With no stored category, isBinding is cleared early so that showGroups below can
            // report a single category to the presenter; with a stored category it stays set and
            // blocks that call.
            if (draft.selectedCategory == null) {
                isBinding = false;
            }

            // Sets the final error mode: on when the group is not visible and featured, or when it
            // is expanded.
            artistSelector.setErrorMode(
                    !draft.selectedGroup.visible && draft.selectedGroup.featured ||
                            draft.selectedGroup.expanded);

            List<ServiceCategory> categories = draft.selectedGroup.getCategories();
            showGroups(categories);
        }

        if (draft.selectedCategory != null) {
            // Requires selectedGroup to be present, because the category list is taken from it.
            List<ServiceCategory> categories = draft.selectedGroup.getCategories();
            int selectedCategoryPosition = -1;
            for (int i = 0; i < categories.size(); i++) {
                ServiceCategory category = categories.get(i);
                if (draft.selectedCategory.equals(category)) {
                    selectedCategoryPosition = i;
                    break;
                }
            }

            categorySelection.selectedPosition = selectedCategoryPosition;
            // Category toggles are tagged with their position, so the stored category's button is
            // checked directly; isBinding keeps any resulting selection callback from calling the
            // presenter.
            ToggleButton button = categorySelection.findViewWithTag(selectedCategoryPosition);
            if (button != null) {
                button.setChecked(true);
            }
            List<LineItem> types = draft.selectedCategory.getLineItems();
            // Fills the type dropdown, which clears any highlight; the stored type is restored in
            // the next step.
            showTypes(types);
        }

        if (draft.selectedItem != null) {
            // Requires selectedCategory to be present, because the type list is taken from it.
            List<LineItem> types = draft.selectedCategory.getLineItems();
            int selectedIndex = -1;
            for (int i = 0; i < types.size(); i++) {
                LineItem item = types.get(i);
                if (draft.selectedItem.equals(item)) {
                    selectedIndex = i;
                    break;
                }
            }

            // Highlights the stored type; presenter.selectType is skipped because isBinding is
            // still true.
            onServiceSelected(selectedIndex);
        }

        if (draft.selectedItem != null && draft.selectedGroup != null) {
            LineItem currentType = draft.selectedItem;
            ServiceGroup currentGroup = draft.selectedGroup;
            // Both photo selectors get the type's description and the collection title passed
            // through GalleryByArtistFormatter.
            beforePhotoSelection.setDescription(currentType.description, 
                    imageHelper.format(currentGroup.title).toString());
            photoSelection.setDescription(draft.selectedItem.description,
                    imageHelper.format(draft.selectedGroup.title).toString());
        }

        // From here on, user selections are reported to the presenter again.
        isBinding = false;
    }

    @Override
    public String getTitleText() {
        // Returns the main photo's file path, which is what the presenter receives under the title
        // name.
        return photoSelection.getPhotoFilePath();
    }

    @Override
    public String getDescriptionText() {
        // Returns the before-photo's file path, which is what the presenter receives under the
        // description name.
        return beforePhotoSelection.getPhotoFilePath();
    }

    /**
     * Choosing a collection clears the warning, enables save and hides the service and brand rows,
     * because the lower levels must be reloaded for the new collection.
     */
    public final void onArtistSelected(int position) {
        warningView.setVisibility(View.GONE);
        saveButton.setEnabled(true);
        artistSelector.selectItem(position);
        int previousPosition = artistAdapter.selectedPosition;
        artistAdapter.selectedPosition = position;
        // The old row is redrawn only if one was highlighted (position -1 means none), and then
        // the new row is redrawn.
        if (previousPosition >= 0) {
            artistAdapter.notifyItemChanged(previousPosition);
        }
        artistAdapter.notifyItemChanged(artistAdapter.selectedPosition);
        serviceSelector.setVisibility(View.GONE);
        
        brandSuggestions.setVisibility(View.GONE);
        // The position must fall inside the current items list, or get throws.
        ServiceGroup collection = artistAdapter.items.get(position);
        // The selector turns red when the collection is not visible and featured, or when it is
        // expanded.
        artistSelector.setErrorMode(
                !collection.visible && collection.featured || collection.expanded);

        if (!isBinding) {
            presenter.selectCollection(collection);
        }
    }

    public final void onCategorySelected(int position) {
        // Looks up the category by position and passes it on only outside draft restoration.
        ServiceCategory group = categoryAdapter.items.get(position);

        if (!isBinding) {
            presenter.selectGroup(group);
        }
    }

    /**
     * Moves the type highlight the same way onArtistSelected does, then reports the type unless
     * isBinding is set.
     */
    public final void onServiceSelected(int position) {
        serviceSelector.selectItem(position);
        int previousPosition = serviceAdapter.selectedPosition;
        serviceAdapter.selectedPosition = position;
        if (previousPosition >= 0) {
            serviceAdapter.notifyItemChanged(previousPosition);
        }
        serviceAdapter.notifyItemChanged(serviceAdapter.selectedPosition);
        LineItem type = serviceAdapter.items.get(position);

        if (!isBinding) {
            presenter.selectType(type);
        }
    }

    public final void animateWarning(boolean isExpanded) {
        // Each call builds a new 500 ms animation that moves the warning's margin between the
        // dropdown's content height and its header height, depending on isExpanded.
        animation = new SlideMarginAnimation(
                warningView,
                artistSelector.getContentHeight(),
                artistSelector.getHeaderHeight(),
                isExpanded);
        animation.setDuration(500);
        warningView.startAnimation(animation);
    }
    
    /**
     * Collects the launch parameters and packs them into the intent extras that extractIntentData
     * reads.
     */
    public static class Builder {

        public GalleryItemState galleryItem;
        public int mode;
        /**
         * Unset mode and photoType stay 0 and are still written as extras, so the intent defaults
         * never apply. A value of 0 takes the edit branch and hides the before-photo selector.
         */
        public int photoType;

        public Builder() {
            this.galleryItem = new GalleryItemState();
        }

        public GalleryItemActivity.Builder setSourceId(long sourceId) {
            // The source id is stored as the item state's photoId.
            galleryItem.photoId = sourceId;
            return this;
        }

        public GalleryItemActivity.Builder setItemId(long itemId) {
            // The item id is stored as the item state's collectionId.
            galleryItem.collectionId = itemId;
            return this;
        }

        public GalleryItemActivity.Builder setPhotoType(int photoType) {
            this.photoType = photoType;
            return this;
        }

        public GalleryItemActivity.Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, GalleryItemActivity.class);
            intent.putExtra("gallery_item", galleryItem);
            intent.putExtra("mode", mode);
            intent.putExtra("photo_type", photoType);
            activity.startActivity(intent);
            // Replaces the default window transition with the app's own enter and exit animations.
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }
}
