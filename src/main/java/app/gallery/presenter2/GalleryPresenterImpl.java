/*
 * Drives a photo viewer screen by sending page loads, deletes, edits and favorite changes to
 * galleryRepository and turning each result into calls on the attached PhotoViewerView. Each
 * request is subscribed at once, its results are observed on the injected scheduler, and the
 * result callbacks check that a view is still attached before updating it. Delete, edit and the
 * item-count query in requestDelete run only when the repository also implements GalleryActions.
 * selectedIndices is the one piece of state kept across calls: findItemPosition and updateFavorite
 * write it and hasRemovedFavorites reads it. attachView registers this presenter on the event bus
 * and detachView unregisters it.
 */
package app.gallery.presenter2;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.booking.BookingAction;
import app.booking.SlotState;
import app.data.UserPreferences;
import app.gallery.viewer.GalleryActions;
import app.gallery.viewer.GalleryPageSource;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter for the photo viewer. Most actions first check connectivity and, when offline, only
 * show the no-internet dialog and return, so nothing is requested or recorded.
 */
public class GalleryPresenterImpl extends BasePresenter implements PhotoViewerPresenter {
    /**
     * Supplies pages and favorite calls, and also delete, edit and item counts when it implements
     * GalleryActions.
     */
    public GalleryPageSource galleryRepository;
    public UserPreferences session;
    /**
     * Filled by findItemPosition and by updateFavorite. hasRemovedFavorites only asks whether it is
     * non-empty.
     */
    public List<Integer> selectedIndices;
    public Bus eventBus;

    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    public AnalyticsDispatcher analyticsTracker;

    /**
     * selectedIndices starts empty, so hasRemovedFavorites is false until findItemPosition or an
     * unfavorite records a position.
     */
    public GalleryPresenterImpl(Bus eventBus,
                                GalleryPageSource galleryRepository,
                                UserPreferences session,
                                NetworkConnectionWrapper networkConnection,
                                AnalyticsDispatcher analyticsTracker,
                                Scheduler scheduler) {
        this.eventBus = eventBus;
        this.galleryRepository = galleryRepository;
        this.session = session;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.analyticsTracker = analyticsTracker;
        this.selectedIndices = new ArrayList<>();
    }

    /**
     * Records viewPagerPosition, then returns it minus the index of its first match in the sorted
     * list. Example: stored [2, 5], called with 7, gives [2, 5, 7], index 2 and a result of 5. A
     * repeated position is added again and the first match is used, so stored [3] called with 3
     * gives [3, 3], index 0 and a result of 3.
     */
    @Override
    public int findItemPosition(int viewPagerPosition) {
        // The position stays in the list after the call, so any call to this method makes
        // hasRemovedFavorites true.
        selectedIndices.add(viewPagerPosition);
        // The list must be sorted so that the index found below equals the number of smaller
        // entries.
        Collections.sort(selectedIndices);

        // Shift the position back by the number of recorded positions sorted before it
        int result = 0;
        for (int i = 0; i < selectedIndices.size(); i++) {
            if (selectedIndices.get(i).equals(viewPagerPosition)) {
                result = i;
                break;
            }
        }

        return viewPagerPosition - result;
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteItem(PhotoViewerItem item, boolean isLastImage) {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        // With any other repository type the method does nothing after the network check.
        if (galleryRepository instanceof GalleryActions) {
            ((GalleryActions) galleryRepository).deleteGalleryItem(item.getItemId())
                    .observeOn(scheduler)
                    .subscribe(bool -> {
                        // Passes the isLastImage captured when deleteItem was called, together
                        // with the repository's boolean result.
                        onItemDeleted(isLastImage, bool);
                    }, throwable -> {
                        if (getView() != null)
                            ((PhotoViewerView) getView()).showErrorAndClose();
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    /**
     * The analytics event is sent whenever isLastImage is true, whatever the result. The bus post
     * and view update need both an attached view and a true result.
     */
    public void onItemDeleted(boolean isLastImage, Boolean deleted) throws Exception {
        if (isLastImage) {
            analyticsTracker.dispatch(new AnalyticsEvent("profile_last_gallery_item_deleted_a"));
        }

        if (getView() != null && deleted) {
            // BookingAction.DELETE is posted on the bus before the viewer closes with a result.
            eventBus.post(BookingAction.DELETE);
            ((PhotoViewerView) getView()).closeWithResult();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadItems() {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        // showLoadingIndicator runs in the subscribe-time callback, before any page arrives, and
        // both the completion and error callbacks hide it.
        galleryRepository.loadFirstPage()
                .observeOn(scheduler)
                .subscribe(photoViewerItems -> {
                    if (getView() != null) {
                        // Exactly one item hides the scroll bar; any other count, zero
                        // included, shows it. The list is passed to showItems either
                        // way.
                        if (photoViewerItems.size() == 1) {
                            ((PhotoViewerView) getView()).hideScrollBar();
                        } else {
                            ((PhotoViewerView) getView()).showScrollBar();
                        }
                        ((PhotoViewerView) getView()).showItems(photoViewerItems);
                        // isLastPage is given the size of this page only.
                        if (galleryRepository.isLastPage(photoViewerItems.size())) {
                            ((PhotoViewerView) getView()).hideLoadingMore();
                            ((PhotoViewerView) getView()).finishLoadMore();
                        }
                    }
                }, throwable -> {
                    // On failure the indicator is hidden first, then the viewer shows an error and
                    // closes.
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).hideLoadingIndicator();
                        ((PhotoViewerView) getView()).showErrorAndClose();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).hideLoadingIndicator();
                    }
                }, disposable -> ((PhotoViewerView) getView()).showLoadingIndicator());
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The view must be a PhotoViewerView, because the cast fails for any other type.
        super.attachView((PhotoViewerView) view);
        // Kept paired with eventBus.unregister in detachView on the same instance.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void editItem(PhotoViewerItem item) {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        // The boolean from buildUploadRequest goes to editGalleryItem, and the viewer then closes
        // with a result.
        if (galleryRepository instanceof GalleryActions) {
            ((GalleryActions) galleryRepository).buildUploadRequest(item)
                    .observeOn(scheduler)
                    .subscribe(bool -> {
                        if (getView() != null) {
                            ((PhotoViewerView) getView()).editGalleryItem(bool);
                            ((PhotoViewerView) getView()).closeWithResult();
                        }
                    }, throwable -> {
                        if (getView() != null)
                            ((PhotoViewerView) getView()).showErrorAndClose();
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestDelete() {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        // Without GalleryActions the delete is confirmed at once. With it, errors are dropped and
        // nothing is shown.
        if (galleryRepository instanceof GalleryActions) {
            ((GalleryActions) galleryRepository).getUploadedGalleryItems()
                    .observeOn(scheduler)
                    .subscribe(items -> {
                        // Exactly one item asks to confirm deleting the last image; any other
                        // count asks to confirm the delete.
                        if (getView() != null)
                            if (items.getItemsCount() == 1) {
                                ((PhotoViewerView) getView()).confirmDeleteLastImage();
                            } else {
                                ((PhotoViewerView) getView()).confirmDelete();
                            }
                    }, SilentErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            ((PhotoViewerView) getView()).confirmDelete();
        }
    }

    @Override
    public boolean hasRemovedFavorites() {
        // True once any position has been recorded by findItemPosition or by an unfavorite and has
        // not since been removed by a refavorite.
        return selectedIndices.size() != 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMoreItems(int position) {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        // Unlike loadItems, this shows progress with the load-more indicator: it is shown at
        // subscribe time and hidden on completion or error.
        galleryRepository.loadNextPage(position)
                .observeOn(scheduler)
                .subscribe(photoViewerItems -> {
                    if (getView() != null) {
                        // Empty pages are not appended but still reach the isLastPage check.
                        if (!photoViewerItems.isEmpty())
                            ((PhotoViewerView) getView()).appendItems(photoViewerItems);

                        if (galleryRepository.isLastPage(photoViewerItems.size())) {
                            ((PhotoViewerView) getView()).hideLoadingMore();
                            ((PhotoViewerView) getView()).finishLoadMore();
                        }
                    }
                }, throwable -> {
                    // The error is shown before the load-more indicator is hidden.
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).showErrorAndClose();
                        ((PhotoViewerView) getView()).hideLoadingMore();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).hideLoadingMore();
                    }
                }, disposable -> ((PhotoViewerView) getView()).showLoadingMore());
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateFavorite(boolean isFavorite, long itemId, int position) {
        if (!networkConnection.isNetworkAvailable()) {
            ((PhotoViewerView) getView()).showNoInternet();
            return;
        }

        Observable<Boolean> observable;
        // selectedIndices changes before the request result is known and is left as it is if the
        // request fails or returns false. Example: unfavoriting at position 4 adds 4, and
        // favoriting position 4 again removes it.
        if (isFavorite) {
            observable = galleryRepository.addFavorite(itemId);
            // Integer.valueOf makes remove delete the value itself, so position 4 removes the
            // entry 4 and not the element at index 4.
            if (selectedIndices.contains(position))
                selectedIndices.remove(Integer.valueOf(position));
        } else {
            observable = galleryRepository.removeFavorite(itemId);
            if (!selectedIndices.contains(position))
                selectedIndices.add(position);
        }

        observable.observeOn(scheduler)
                .subscribe(isSuccess -> {
                    // Only a true result posts SlotState and keeps the new state; a false result
                    // sets the view back to the opposite state.
                    if (getView() != null)
                        if (isSuccess) {
                            eventBus.post(new SlotState(isFavorite, position));
                            ((PhotoViewerView) getView()).setFavoriteAt(isFavorite, position);
                        } else {
                            ((PhotoViewerView) getView()).setFavoriteAt(!isFavorite, position);
                        }
                }, throwable -> {
                    if (getView() != null)
                        ((PhotoViewerView) getView()).showErrorAndClose();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onItemDetailRequested(PhotoViewerItem item) {
        // Both branches close the viewer with a result after opening the next screen.
        if (session.isLoggedIn()) {
            ((PhotoViewerView) getView()).startBooking(item);
            ((PhotoViewerView) getView()).closeWithResult();
        } else {
            // Not logged in: the item's artist id is stored and the login opens instead of
            // the booking.
            session.setArtistId(item.getArtistId());
            ((PhotoViewerView) getView()).openLogin();
            ((PhotoViewerView) getView()).closeWithResult();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadStartPage(int position) {
        // Handles the page the same way as loadItems, but it loads through loadNextPage(position)
        // and makes no connectivity check first.
        galleryRepository.loadNextPage(position)
                .observeOn(scheduler)
                .subscribe(photoViewerItems -> {
                    if (getView() != null) {
                        if (photoViewerItems.size() == 1) {
                            ((PhotoViewerView) getView()).hideScrollBar();
                        } else {
                            ((PhotoViewerView) getView()).showScrollBar();
                        }
                        ((PhotoViewerView) getView()).showItems(photoViewerItems);
                        if (galleryRepository.isLastPage(photoViewerItems.size())) {
                            ((PhotoViewerView) getView()).hideLoadingMore();
                            ((PhotoViewerView) getView()).finishLoadMore();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).hideLoadingIndicator();
                        ((PhotoViewerView) getView()).showErrorAndClose();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((PhotoViewerView) getView()).hideLoadingIndicator();
                    }
                }, disposable -> ((PhotoViewerView) getView()).showLoadingIndicator());
    }
}
