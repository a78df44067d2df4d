/*
 * Drives the screen for creating or editing one gallery item around a mutable BookingSession draft
 * that every selection writes into. attachView registers on the event bus and loads brands;
 * loadArtists loads collections and restores saved choices from the GalleryItemState; the select
 * methods keep the collection, group and type levels consistent; createItem and updateItem
 * validate and send the draft. Storage access runs through requestStoragePermissions and the
 * bus-delivered onRequestPermissions, with pendingUpload choosing the picker. Network results are
 * observed on the injected scheduler, and their callbacks check that a view is still attached
 * before using it.
 */
package d.d.a.i.m.w0.galleryitem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.TempImageManager;
import app.model.PermissionRationale;
import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.gallery.salon.SalonGalleryRepository;
import app.booking.BookingAction;
import app.booking.model.BookingSession;
import app.booking.model.LineItem;
import app.booking.model.NamedContact;
import app.booking.model.ServiceCategory;
import app.booking.model.ServiceGroup;
import app.booking.model.TimedText;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryItemPresenterImpl
        extends BasePresenter
        implements GalleryItemPresenter {

    /**
     * Set by onUploadRequested so that a later permission grant opens the photo picker instead of
     * the file chooser; it is cleared only after a grant.
     */
    public boolean pendingUpload;
    public SalonGalleryRepository salonService;
    public NetworkConnectionWrapper networkConnection;
    public PermissionsRationaleResolver permissionsResolver;
    public Bus eventBus;
    public RxPermissions rxPermissions;
    public Scheduler scheduler;
    /**
     * Working copy of the item being built: created empty here, filled by loads and selections,
     * and sent as it stands by createItem and updateItem.
     */
    public BookingSession draft;
    /**
     * Saved values of an item being edited; they are applied to the draft only in
     * onCollectionsLoaded.
     */
    public GalleryItemState draftState;
    public TempImageManager imageCache;
    public AnalyticsDispatcher analytics;

    public GalleryItemPresenterImpl(
            SalonGalleryRepository salonService,
            NetworkConnectionWrapper networkConnection,
            RxPermissions rxPermissions,
            PermissionsRationaleResolver permissionsResolver,
            Bus eventBus,
            Scheduler scheduler,
            GalleryItemState draftState,
            TempImageManager imageCache,
            AnalyticsDispatcher analytics
    ) {
        this.salonService = salonService;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.rxPermissions = rxPermissions;
        this.permissionsResolver = permissionsResolver;
        this.eventBus = eventBus;
        this.draftState = draftState;
        this.imageCache = imageCache;
        this.analytics = analytics;
        draft = new BookingSession();
    }

    /**
     * Used as the brand search filter; the token is normalized again for every contact, while
     * searchKey is compared exactly as stored.
     */
    public static boolean matchesQuery(String token, NamedContact contact) throws Exception {
        // the query is reduced to lower-case letters and digits before matching
        String normalizedToken = token.replaceAll("[^a-zA-Z0-9]", "").toLowerCase(Locale.ROOT);
        // Substring test on searchKey: "Ab-1" becomes "ab1" and matches any searchKey containing
        // it, while a query with no letters or digits becomes "" and matches every contact.
        return contact.searchKey.contains(normalizedToken);
    }

    /**
     * Builds a suggestion from a contact's id and name; selectBrand later finds the contact again
     * by comparing the suggestion's timestampMillis against contact ids.
     */
    public static TimedText toBrandSuggestion(NamedContact contact) throws Exception {
        return new TimedText(contact.id, contact.name);
    }

    @Override
    public void selectType(LineItem item) {

        // Sets only the type; the collection and group stay as chosen.
        draft.selectedItem = item;
        ((GalleryItemView) getView()).refreshTypeSelection();
    }

    /**
     * Result handler for createItem. The analytics event is sent whenever draftState.photoId is 0,
     * even with no view attached; posting ADD, clearing temp images and notifying the view happen
     * only while a view is attached.
     */
    public void onItemAdded(SalonGalleryResponse response) throws Exception {

        if (draftState.photoId == 0) {
            analytics.dispatch(new AnalyticsEvent("profile_first_gallery_item_added_a"));
        }

        if (getView() != null) {
            eventBus.post(BookingAction.ADD);
            imageCache.clearTempFolder();
            ((GalleryItemView) getView()).onItemSaved();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onUploadRequested() {

        // Must be set before the permission flow starts, because onRequestPermissions reads it
        // when the grant arrives.
        pendingUpload = true;
        requestStoragePermissions();
    }

    /**
     * Stores the loaded list as draft.contacts, the list that searchBrands filters and selectBrand
     * scans.
     */
    public void onBrandsLoaded(List brandResponses) throws Exception {
        draft.contacts = brandResponses;
    }


    @Override
    public void clearBrandSelection() {

        // Clearing the pick also clears active, so isDraftValid stops requiring a brand until the
        // next search.
        draft.selectedContact = null;
        draft.active = false;
        ((GalleryItemView) getView()).showBrands(new ArrayList<>());
    }

    /**
     * Handles the collections from loadArtists. An empty list shows the empty state and leaves
     * draft.groups untouched. Otherwise saved ids are restored level by level: a group is looked
     * up only among the selected collection's categories, and a type only among the selected
     * group's items. For example, with collectionId 5 and groupId 3, once collection 5 is found,
     * category 3 is searched for only inside it.
     */
    public void onCollectionsLoaded(List response) throws Exception {

        if (getView() == null) {
            return;
        }

        if (response.isEmpty()) {
            ((GalleryItemView) getView()).showEmptyState();
            return;
        }
        draft.groups = response;
        ((GalleryItemView) getView()).showCollections(draft.groups);

        // Only positive ids are looked up; zero marks an unset value.
        if (draftState.collectionId > 0) {
            for (ServiceGroup group : draft.groups) {
                if (group.id == draftState.collectionId) {
                    draft.selectedGroup = group;
                    break;
                }
            }
        }
        if (draftState.groupId > 0 && draft.selectedGroup != null) {
            for (ServiceCategory category : draft.selectedGroup.getCategories()) {
                if (category.id == draftState.groupId) {
                    draft.selectedCategory = category;
                    break;
                }
            }
        }
        if (draftState.typeId > 0 && draft.selectedCategory != null) {
            for (LineItem item : draft.selectedCategory.getLineItems()) {
                if (item.id == draftState.typeId) {
                    draft.selectedItem = item;
                    break;
                }
            }
        }

        // The remaining saved values are copied only when set, so an unset value keeps whatever
        // the draft already holds.
        if (draftState.brandId > 0) {
            draft.timeoutMillis = draftState.brandId;
        }

        if (!TextUtils.isEmpty(draftState.title)) {
            draft.sessionToken = draftState.title;
        }

        if (draftState.styleId > 0) {
            draft.startedAt = draftState.styleId;
        }

        if (!TextUtils.isEmpty(draftState.note)) {
            draft.source = draftState.note;
        }

        ((GalleryItemView) getView()).showDraft(draft);
    }

    @Override
    public void selectCollection(ServiceGroup collection) {

        // A new collection invalidates the lower levels, so group and type are cleared before the
        // view gets the new group list.
        draft.selectedGroup = collection;
        draft.selectedCategory = null;
        draft.selectedItem = null;
        ((GalleryItemView) getView()).showGroups(collection.getCategories());
        // The group list is still shown when it is empty, followed by a warning.
        if (collection.getCategories().isEmpty()) {
            ((GalleryItemView) getView()).showNoItemsWarning();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadArtists() {

        // Offline, nothing is requested and no loading indicator is shown.
        if (!networkConnection.isNetworkAvailable()) {
            ((GalleryItemView) getView()).showNoNetwork();
            return;
        }

        // Loading is shown on subscribe and hidden on either error or completion; a successful
        // list goes through onCollectionsLoaded.
        salonService.getSalonArtists()
                .observeOn(scheduler)
                .subscribe(
                        this::onCollectionsLoaded,
                        throwable -> {
                            if (getView() != null) {
                                ((GalleryItemView) getView()).hideLoading();
                                ((GalleryItemView) getView()).showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((GalleryItemView) getView()).hideLoading();
                            }
                        },
                        disposable -> ((GalleryItemView) getView()).showLoading()
                );
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((GalleryItemView) view);

        // Registering before the network check keeps bus events such as onRequestPermissions
        // arriving even when offline; detachView unregisters.
        eventBus.register(this);

        // Offline, brands are not loaded and draft.contacts is left as it is; searchBrands copes
        // with a null list.
        if (!networkConnection.isNetworkAvailable()) {
            ((GalleryItemView) getView()).showNoNetwork();
            return;
        }

        // Loads brand data into draft.contacts; failures are dropped without telling the view.
        salonService.getGalleryCategories()
                .observeOn(scheduler)
                .subscribe(
                        this::onBrandsLoaded,
                        SalonLoadErrorIgnorer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
    }

    @Override
    public void selectBrand(TimedText brand) {

        // Matches the suggestion back to a full contact. If no id matches, the previous selection
        // is kept, yet the suggestion list is still cleared.
        long brandId = brand.timestampMillis;
        for (NamedContact contact : draft.contacts) {
            if (contact.id == brandId) {
                draft.selectedContact = contact;
                break;
            }
        }
        ((GalleryItemView) getView()).showBrands(new ArrayList<>());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Temp images are discarded whenever the view leaves, whether or not an item was saved.
        imageCache.clearTempFolder();
        eventBus.unregister(this);
    }

    /**
     * Checks the levels in order and reports only the first one that is missing. A brand is
     * required only when a search has started (active) and no contact was picked, so after
     * clearBrandSelection a missing brand passes.
     */
    public final boolean isDraftValid() {

        if (draft.selectedGroup == null) {
            ((GalleryItemView) getView()).showCollectionRequired();
            return false;
        }
        if (draft.selectedCategory == null) {
            ((GalleryItemView) getView()).showGroupRequired();
            return false;
        }
        if (draft.selectedItem == null) {
            ((GalleryItemView) getView()).showTypeRequired();
            return false;
        }
        if (draft.selectedContact == null && draft.active) {
            ((GalleryItemView) getView()).showBrandRequired();
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestStoragePermissions() {

        // True shows the explanation screen (the view's openGallery), whose go-ahead reaches
        // onRequestPermissions on the bus; false asks for both storage permissions at once there.
        permissionsResolver.shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(
                shouldProceed -> {
                    if (shouldProceed) {
                        ((GalleryItemView) getView()).openGallery();
                    } else {
                        // onRequestPermissions does not read its argument, so null is passed when
                        // calling it directly.
                        onRequestPermissions(null);
                    }
                },
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
        );
    }

    @Override
    public void selectGroup(ServiceCategory group) {

        // Changing the group clears the type but keeps the collection.
        draft.selectedCategory = group;
        draft.selectedItem = null;
        ((GalleryItemView) getView()).showTypes(group.getLineItems());
    }

    @SuppressLint("CheckResult")
    @Subscribe
    public void onRequestPermissions(PermissionRationale rationale) {
        // Asks for read and write storage together; granted is true only when both are granted.
        rxPermissions
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(
                        granted -> {
                            if (granted) {
                                // pendingUpload decides which picker opens and is reset after a
                                // grant; on denial it stays as it was.
                                if (pendingUpload) {
                                    ((GalleryItemView) getView()).showPhotoPicker();
                                } else {
                                    ((GalleryItemView) getView()).showFileChooser();
                                }
                                pendingUpload = false;
                            } else {
                                ((GalleryItemView) getView()).showPermissionDenied();
                            }
                        },
                        PermissionErrorIgnorer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateItem() {

        if (!networkConnection.isNetworkAvailable()) {
            ((GalleryItemView) getView()).showNoNetwork();
            return;
        }

        // Only the title is read from the view here; the description is not read, so the draft's
        // existing source is sent unchanged.
        draft.sessionToken = ((GalleryItemView) getView()).getTitleText();
        if (isDraftValid()) {

            // Sends the whole draft. On success EDIT is posted and the view is notified, both only
            // while a view is attached.
            salonService.getArtistGallery(draft)
                    .observeOn(scheduler)
                    .subscribe(
                            response -> {
                                if (getView() != null) {
                                    eventBus.post(BookingAction.EDIT);
                                    ((GalleryItemView) getView()).onItemSaved();
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    ((GalleryItemView) getView()).showError();
                                    ((GalleryItemView) getView()).hideLoading();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    ((GalleryItemView) getView()).hideLoading();
                                }
                            },
                            disposable -> ((GalleryItemView) getView()).showLoading()
                    );
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void searchBrands(String q) {

        // Marks a search as started, which makes a brand required in isDraftValid until
        // clearBrandSelection runs.
        draft.active = true;
        List<NamedContact> list = draft.contacts;
        // With no brands loaded yet, the search runs on an empty list and the view receives an
        // empty suggestion list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Filters, converts and collects all matches into one list, so the view gets a single
        // complete update per query. A query such as "--" normalizes to "" and turns every contact
        // into a suggestion.
        Observable.fromIterable(list)
                .filter(contact -> matchesQuery(q, contact))
                .map(GalleryItemPresenterImpl::toBrandSuggestion)
                .toList()
                .toObservable()
                .observeOn(scheduler)
                .subscribe(
                        result -> {
                            if (getView() != null) {
                                ((GalleryItemView) getView()).showBrands(result);
                            }
                        },
                        GalleryErrorIgnorer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void createItem() {

        if (!networkConnection.isNetworkAvailable()) {
            ((GalleryItemView) getView()).showNoNetwork();
            return;
        }

        // Title and description are copied into the draft before validation, so they are kept even
        // when validation fails.
        draft.sessionToken = ((GalleryItemView) getView()).getTitleText();
        draft.source = ((GalleryItemView) getView()).getDescriptionText();
        boolean isInputValid = true;

        // Only a null title is rejected; an empty string passes this check.
        if (((GalleryItemView) getView()).getTitleText() == null) {
            ((GalleryItemView) getView()).showTitleRequired();
            isInputValid = false;
        }

        // isDraftValid runs only when the title check passed, so at most one validation message is
        // shown.
        if (isInputValid && isDraftValid()) {

            // The title is read from the view again and passed along with the draft; success goes
            // to onItemAdded.
            salonService.getArtistGalleryByName(draft, ((GalleryItemView) getView()).getTitleText())
                    .observeOn(scheduler)
                    .subscribe(
                            this::onItemAdded,
                            throwable -> {
                                if (getView() != null) {
                                    ((GalleryItemView) getView()).showError();
                                    ((GalleryItemView) getView()).hideLoading();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    ((GalleryItemView) getView()).hideLoading();
                                }
                            },
                            disposable -> ((GalleryItemView) getView()).showLoading()
                    );
        }
    }

}
