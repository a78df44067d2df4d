/*
 * Drives a paged gallery. One mutable PromoGalleryState holds the salon, item and artist ids and
 * the page position; every loader sets the position, fetches getSalonGalleryPage with that state,
 * and hands the page to the view in its own way. After each page, isLastPage on the page size
 * decides whether the footer and load-more are removed. Filter changes arrive as Otto bus events
 * while a view is attached and restart the list at position 0. For logged-out users, onResume and
 * onPause start and stop a fake booking service behind the enableInformer flag.
 */
package app.promo.gallery;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.FilterAppliedEvent;
import app.booking.FilterResetEvent;
import app.booking.SlotState;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.model.text.TextPair;
import app.salon.remote.SalonGallerySource;
import app.ui.model.booking.SubscriptionInfo;

import com.squareup.otto.Subscribe;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class SalonListPresenter extends BasePresenter implements PromoGalleryPresenter {

    public UserPreferences sessionManager;
    public NetworkConnectionWrapper networkConnection;
    public SalonGallerySource bookingRepository;
    /**
     * Created in the constructor and never replaced, only changed in place; every load passes this
     * same object to getSalonGalleryPage.
     */
    public PromoGalleryState filter;
    public FeatureFlagRepository featureFlags;
    public Scheduler scheduler;
    public Bus eventBus;

    public SalonListPresenter(
        Bus eventBus,
        SalonGallerySource bookingRepository,
        FeatureFlagRepository featureFlags,
        UserPreferences sessionManager,
        NetworkConnectionWrapper networkConnection,
        Scheduler scheduler) {
        this.eventBus = eventBus;
        this.bookingRepository = bookingRepository;
        this.featureFlags = featureFlags;
        this.sessionManager = sessionManager;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;

        filter = new PromoGalleryState();
    }

    @Override
    public void onPause() {
        // Stops the fake booking service only for logged-out users, matching onResume, which
        // starts it only for them.
        if (!sessionManager.isLoggedIn()) {
            ((PromoGalleryView) getView()).stopFakeBookService();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        if (sessionManager.isLoggedIn()) {
            return;
        }
        // The service starts only when the flag comes back true and a view is still attached.
        // Errors from the flag query are swallowed, so the screen behaves as if the flag were off.
        featureFlags.queryFlag("enableInformer")
            .observeOn(scheduler)
            .subscribe(enabled -> {
                if (getView() != null && enabled) {
                    ((PromoGalleryView) getView()).startFakeBookService();
                }
            }, NoOpErrorConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPhotoViewerCanceled(int position, final int overPosition) {
        // Offline, the view gets a dialog and filter.position keeps its old value.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
            return;
        } else {
            filter.position = position;
        }
        // The page at the given position is appended, and the view scrolls using overPosition and
        // position.
        bookingRepository.getSalonGalleryPage(filter)
            .observeOn(scheduler)
            .subscribe(subscriptionInfoList -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).appendItemsAndScroll(subscriptionInfoList, overPosition, position);
                    // Footer and load-more are removed whenever isLastPage returns true for this
                    // page's size; every loader below uses the same size-based rule.
                    if (bookingRepository.isLastPage(subscriptionInfoList.size())) {
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).hideLoadMore();
                    }
                }
            }, error -> {
                // A failure removes the footer and the progress indicator, then ends the screen
                // through showErrorAndFinish.
                if (getView() != null) {
                    ((PromoGalleryView) getView()).removeFooter();
                    ((PromoGalleryView) getView()).hideProgress();
                    ((PromoGalleryView) getView()).showErrorAndFinish();
                }
            }, () -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).hideProgress();
                }
            }, subscription -> ((PromoGalleryView) getView()).showProgress());
    }

    @SuppressLint("CheckResult")
    public final void reloadList() {
        // Reloads from the current filter without changing position, so callers such as the bus
        // handlers and loadPhotos set it to 0 first.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
        } else {
            bookingRepository.getSalonGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(salonPage -> {
                    // showItems receives the whole page, unlike the append and prepend paths of
                    // the other loaders.
                    if (getView() != null) {
                        ((PromoGalleryView) getView()).showItems(salonPage);
                        if (bookingRepository.isLastPage(salonPage.size())) {
                            ((PromoGalleryView) getView()).removeFooter();
                            ((PromoGalleryView) getView()).hideLoadMore();
                        }
                    }
                }, error -> {
                    if (getView() != null) {
                        ((PromoGalleryView) getView()).hideProgress();
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).showErrorAndFinish();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((PromoGalleryView) getView()).hideProgress();
                    }
                }, subscription -> ((PromoGalleryView) getView()).showProgress());
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The cast throws ClassCastException for a view of another type. Bus registration lasts
        // only while a view is attached, which lets the fake-info and favorite-status handlers
        // call getView() without a null check.
        super.attachView((PromoGalleryView) view);
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        // After this, bus events no longer reach the presenter, and page callbacks still pending
        // find a null view and do nothing.
        super.detachView();
        eventBus.unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAdjacentPage(int position, final long overItemId, final boolean forwardSwipe) {
        // Offline leaves filter.position unchanged and only shows the dialog.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
            return;
        } else {
            filter.position = position;
        }
        bookingRepository.getSalonGalleryPage(filter)
            .observeOn(scheduler)
            .subscribe(subscriptionInfoList -> {
                if (getView() != null) {
                    // An empty page prepends nothing but still goes through the last-page check
                    // below, so the footer can still be removed.
                    if (!subscriptionInfoList.isEmpty()) {
                        ((PromoGalleryView) getView())
                            .prependItems(subscriptionInfoList, overItemId, position, forwardSwipe);
                    }
                    if (bookingRepository.isLastPage(subscriptionInfoList.size())) {
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).hideLoadMore();
                    }
                }
            }, error -> {
                // This error path removes only the footer before ending the screen; progress is
                // hidden only on completion.
                if (getView() != null) {
                    ((PromoGalleryView) getView()).removeFooter();
                    ((PromoGalleryView) getView()).showErrorAndFinish();
                }
            }, () -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).hideProgress();
                }
            }, subscription -> ((PromoGalleryView) getView()).showProgress());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLoadMore(int position) {
        // Position is stored before the network check, so an offline call still moves
        // filter.position, and a later reloadList starts from it.
        filter.position = position;
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
        } else {
            // No progress indicator is shown or hidden for this load, because the completion and
            // subscription callbacks are empty functions.
            bookingRepository.getSalonGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(subscriptionInfoList -> {
                    if (getView() != null) {
                        // A non-empty page goes to onItemsLoaded; an empty one only triggers the
                        // last-page check.
                        if (!subscriptionInfoList.isEmpty()) {
                            ((PromoGalleryView) getView()).onItemsLoaded(subscriptionInfoList);
                        }
                        if (bookingRepository.isLastPage(subscriptionInfoList.size())) {
                            ((PromoGalleryView) getView()).removeFooter();
                            ((PromoGalleryView) getView()).hideLoadMore();
                        }
                    }
                }, error -> {
                    if (getView() != null) {
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).showErrorAndFinish();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFavoriteToggled(boolean favorite, long itemId, int position) {
        // Offline, nothing is sent and the item's state is left as the view has it.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
        } else {
            (favorite
                ? bookingRepository.addFavoriteStyle(itemId)
                : bookingRepository.removeFavoriteStyle(itemId))
                .observeOn(scheduler)
                .subscribe(success -> {
                    // The request is addFavoriteStyle when favorite is true and
                    // removeFavoriteStyle when false, and its boolean result picks the state set
                    // here.
                    if (getView() != null) {
                        // The view gets favorite on success and its negation otherwise; for
                        // example, true with success false sets favorite to false.
                        if (success) {
                            ((PromoGalleryView) getView()).setItemFavorite(favorite, position);
                        } else {
                            ((PromoGalleryView) getView()).setItemFavorite(!favorite, position);
                        }
                    }
                }, error -> {
                    // A failed request ends the whole screen rather than reverting the one item.
                    if (getView() != null) {
                        ((PromoGalleryView) getView()).showErrorAndFinish();
                    }
                }, NoOpRunnable.INSTANCE, NoOpConsumer.INSTANCE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemUpdated(int position, final long salonId) {
        // Offline, only the dialog is shown and the filter is left untouched.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
            return;
        } else {
            filter.position = position;
        }
        bookingRepository.getSalonGalleryPage(filter)
            .observeOn(scheduler)
            .subscribe(subscriptionInfoList -> {
                if (getView() != null) {
                    if (!subscriptionInfoList.isEmpty()) {
                        // A short last page is merged with the previous page
                        if (bookingRepository.isLastPage(subscriptionInfoList.size())
                            && subscriptionInfoList.size() < 10) {
                            // Example: at position 3 a page of 7 items with isLastPage true
                            // fetches position 2 and appends the 7 after it; 10 or more items are
                            // shown as is.
                            appendAndShow(subscriptionInfoList, salonId, position - 1);
                        } else {
                            ((PromoGalleryView) getView()).addItemsAndScroll(subscriptionInfoList, salonId, position);
                        }
                    }
                    // The footer check runs on this page's own size in both branches, whatever
                    // appendAndShow later loads.
                    if (bookingRepository.isLastPage(subscriptionInfoList.size())) {
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).hideLoadMore();
                    }
                }
            }, error -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).removeFooter();
                    ((PromoGalleryView) getView()).showErrorAndFinish();
                }
            }, () -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).hideProgress();
                }
            }, subscription -> ((PromoGalleryView) getView()).showProgress());
    }

    @SuppressLint("CheckResult")
    public final void appendAndShow(List<SubscriptionInfo> subscriptionInfoList, final long salonId,
        int position) {
        // Offline, the dialog appears and the short page already fetched is not shown at all.
        if (!networkConnection.isNetworkAvailable()) {
            ((PromoGalleryView) getView()).showNoInternetDialog();
            return;
        } else {
            // The filter's position moves back to the earlier page and stays there after the
            // merge.
            filter.position = position;
        }
        bookingRepository.getSalonGalleryPage(filter)
            .observeOn(scheduler)
            .subscribe(list -> {
                if (getView() != null) {
                    // If the fetched page is empty, nothing is shown, including the items passed
                    // in.
                    if (!list.isEmpty()) {
                        // addAll changes the list the repository emitted, so that list must be
                        // mutable. The earlier page comes first and the short page follows, so a
                        // 10-item page plus 7 passed items gives 17, shown with positions 2 and 3
                        // when called for position 2.
                        list.addAll(subscriptionInfoList);
                        ((PromoGalleryView) getView())
                            .setItemsAndScroll(list, salonId, position, position + 1);
                    }
                    // The last-page rule is applied to the merged size, 17 in that example, not to
                    // the fetched page alone.
                    if (bookingRepository.isLastPage(list.size())) {
                        ((PromoGalleryView) getView()).removeFooter();
                        ((PromoGalleryView) getView()).hideLoadMore();
                    }
                }
            }, error -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).removeFooter();
                    ((PromoGalleryView) getView()).showErrorAndFinish();
                }
            }, () -> {
                if (getView() != null) {
                    ((PromoGalleryView) getView()).hideProgress();
                }
            }, subscription -> ((PromoGalleryView) getView()).showProgress());
    }

    @Subscribe
    public void onApplyFilter(FilterAppliedEvent event) {
        // A null event is ignored. Otherwise the salon, item and artist ids are copied and the
        // list restarts at position 0, with the view told the new artist id first.
        if (event != null) {
            filter.salonId = event.salonId;
            filter.itemId = event.itemId;
            filter.artistId = event.artistId;
            filter.position = 0;

            if(getView() != null) {
                ((PromoGalleryView) getView()).setArtistId(filter.artistId);
            }
            reloadList();
        }
    }

    @Subscribe
    public void onResetFilter(FilterResetEvent event) {
        if (event != null) {
            // Only salon and artist are cleared; itemId keeps its last value for the reload.
            filter.salonId = 0;
            filter.artistId = 0;
            filter.position = 0;

            if (getView() != null) {
                ((PromoGalleryView) getView()).setArtistId(0);
            }
            reloadList();
        }
    }

    @Subscribe
    public void onShowFakeBookInfo(TextPair fakeBookInfo) {
        // Arrives over the bus, so it runs only while the presenter is registered between
        // attachView and detachView.
        if(fakeBookInfo != null) {
            ((PromoGalleryView) getView()).showMessage(fakeBookInfo.first, fakeBookInfo.second);
        }
    }

    @Subscribe
    public void onUpdateFavoritesStatus(SlotState viewModel) {
        // The event's available flag becomes the favorite state, and its count becomes the item
        // position passed to setItemFavorite.
        if (viewModel != null) {
            ((PromoGalleryView) getView()).setItemFavorite(viewModel.available, viewModel.count);
        }
    }

    @Override
    public void loadPhotos(long itemId, long salonId) {
        // Sets the item and salon, keeps the current artist id, and reloads from position 0.
        filter.itemId = itemId;
        filter.salonId = salonId;
        filter.position = 0;
        reloadList();
    }
}
