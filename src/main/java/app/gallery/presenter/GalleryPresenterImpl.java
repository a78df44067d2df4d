/*
 * Drives the gallery screen: it loads pages of ListItems from the repository with one
 * GallerySearchFilter it owns, receives results on the injected scheduler and turns them into
 * calls on the attached GalleryView. Each page request rewrites the filter's offset as page times
 * 20 before querying, so the filter carries both the search criteria copied in by applyFilter and
 * the last requested position. attachView registers with the event bus and detachView unregisters;
 * in between, bus posts update booking info and favorite state. Like and unlike taps become
 * repository calls whose result confirms or reverts the row.
 */
package app.gallery.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.account.repository.GalleryRepository;
import app.booking.SlotState;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.format.DateLabelFormatter;
import app.gallery.adapter.GalleryAdapter;
import app.model.text.TextPair;
import app.ui.model.booking.ListItem;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class GalleryPresenterImpl
        extends BasePresenter<GalleryView>
        implements GalleryPresenter {

    public GalleryRepository repository;
    /**
     * Single filter reused for every query and handed to the photo viewer; applyFilter and the
     * paging methods mutate it in place rather than replacing it.
     */
    public GallerySearchFilter filter;
    public Bus eventBus;
    public FeatureFlagRepository featureToggles;
    public UserPreferences userSession;
    public DateLabelFormatter filterFormatter;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    public GalleryPresenterImpl(
            GalleryRepository repository,
            Bus eventBus,
            FeatureFlagRepository featureToggles,
            UserPreferences userSession,
            DateLabelFormatter filterFormatter,
            NetworkConnectionWrapper networkWrapper,
            Scheduler scheduler
    ) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.featureToggles = featureToggles;
        this.userSession = userSession;
        this.filterFormatter = filterFormatter;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
        filter = new GallerySearchFilter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void resume() {
        // do nothing in case user logged in
        if (userSession.isLoggedIn()) {
            return;
        }
        // Only logged-out users get the fake booking service, and only when the enableInformer
        // flag comes back true; a failed flag lookup is swallowed and starts nothing.
        featureToggles.queryFlag("enableInformer")
                .observeOn(scheduler)
                .subscribe(enabled -> {
                            if (getView() != null && enabled) {
                                getView().startFakeBookService();
                            }
                        },
                        throwable -> {
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @Override
    public void pause() {
        // do nothing in case user logged in
        if (userSession.isLoggedIn()) {
            return;
        }

        // Stops the service that resume may have started, again only for logged-out users.
        getView().stopFakeBookService();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoadMore(int skip) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // skip is a page index, not an item count: skip 3 gives offset 60. The count is not set
        // here, so whatever an earlier call or the filter's default left applies.
        filter.setOffset(skip * 20);
        // Loading is shown on subscription and hidden on completion; on error RxJava does not call
        // the completion action, so the view gets showError without hideLoading.
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(items -> {
                            if (getView() != null) {
                                // An empty page appends nothing, but the isLastPage check
                                // below still runs.
                                if (!items.isEmpty()) {
                                    getView().appendItems(items);
                                }
                                if (repository.isLastPage(items.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewerClosed(int page, int position) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Reloads the 20-item page the viewer ended on so the view can show it at the position the
        // viewer reached.
        filter.setOffset(page * 20);
        filter.setCount(20);
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(items -> {
                            if (getView() != null) {
                                if (!items.isEmpty()) {
                                    getView().showItemsAtPosition(items, position, page);
                                }
                                if (repository.isLastPage(items.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    @Override
    @SuppressLint("CheckResult")
    public void applyFilter(SearchFilter filter) {
        // Copies each criterion into the presenter's own filter, so later page loads use them
        // while the caller's object is not kept; the offset is left as it was.
        this.filter.setCategory(filter.getCategory());
        this.filter.setServices(filter.getSelectedServices());
        this.filter.setWhere(filter.getWhere());
        this.filter.setLocation(filter.getLocation());
        this.filter.setWho(filter.getWho());
        this.filter.setDate(filter.getDate());
        this.filter.setFromTimestamp(filter.getFromTimestamp());
        this.filter.setTillTimestamp(filter.getTillTimestamp());
        // A non-empty who value becomes the whole label. Otherwise the label joins the selected
        // services, the formatted where and the date text from format2: services [Cut, Color] and
        // where Center give "Cut, Color, Center, " followed by the date text.
        if (!TextUtils.isEmpty(filter.getWho())) {
            getView().setFilterText(filter.getWho());
        } else {
            StringBuilder text = new StringBuilder();
            if (filter.getSelectedServices() != null && filter.getSelectedServices().size() > 0) {
                text.append(TextUtils.join(", ", filter.getSelectedServices())).append(", ");
            }
            if (!TextUtils.isEmpty(filter.getWhereFormatted())) {
                text.append(filter.getWhereFormatted()).append(", ");
            }
            text.append(
                    filterFormatter.format2(filter)
            );
            getView().setFilterText(text.toString());
        }
    }

    @Override
    public void attachView(GalleryView view) {
        super.attachView(view);

        // Paired with eventBus.unregister(this) in detachView.
        eventBus.register(this);

        // The login entry is visible only when the flag does not disable it and the user is logged
        // out or has a professional profile; errors leave visibility unchanged.
        featureToggles.isR14Disabled()
                .observeOn(scheduler)
                .subscribe(disabled -> {
                            if (getView() != null) {
                                getView().setLoginVisible(!disabled && (userSession.getUserProfile().isProfessional() || !userSession.isLoggedIn()));
                            }
                        },
                        throwable -> {
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh() {
        //Do not load if we don't have Internet available
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // reset offset
        filter.setOffset(0);
        // load from remote
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(items -> {
                            // showItems runs even for an empty page, so the list is always
                            // replaced rather than appended to, with the empty state toggled
                            // alongside.
                            if (getView() != null) {
                                if (items.isEmpty()) {
                                    getView().showNoResults();
                                } else {
                                    getView().hideNoResults();
                                }
                                getView().showItems(items);
                                if (repository.isLastPage(items.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    /**
     * Called by the bus for TextPair posts while this presenter is registered; first and second
     * become the two parts of the fake booking info.
     */
    @Subscribe
    public void onShowFakeBookInfo(TextPair booking) {
        if (booking != null) {
            getView().showFakeBookInfo(booking.first, booking.second);
        }
    }

    @Subscribe
    public void onUpdateFavoritesStatus(SlotState slotState) {
        if (slotState != null) {
            getView().setItemSelectedAt(slotState.available, slotState.count);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemCheckChanged(boolean selected, int position, ListItem item) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        Observable<Boolean> statusRequest = null;
        // selected is the state the user asked for: photo kinds use the gallery item like or
        // unlike, cards the artist like or unlike, and section or empty rows leave statusRequest
        // null so nothing is sent.
        if (!selected) {
            switch (item.type) {
                case GalleryAdapter.TYPE_DOUBLE_PHOTO:
                case GalleryAdapter.TYPE_PHOTO:
                    statusRequest = repository.unlikeGalleryItem(item.receipt.id);
                    break;
                case GalleryAdapter.TYPE_CARD:
                    statusRequest = repository.unlikeArtist(item.settings.id);
                    break;
            }
        } else {
            switch (item.type) {
                case GalleryAdapter.TYPE_DOUBLE_PHOTO:
                case GalleryAdapter.TYPE_PHOTO:
                    statusRequest = repository.likeGalleryItem(item.receipt.id);
                    break;
                case GalleryAdapter.TYPE_CARD:
                    statusRequest = repository.likeArtist(item.settings.id);
                    break;
            }
        }
        if (statusRequest != null) {
            statusRequest
                    .observeOn(scheduler)
                    .subscribe(
                            success -> {
                                if (getView() != null) {
                                    // A false result tells the view to put the row back to
                                    // !selected; an error only shows the error, leaving the row as
                                    // the user toggled it.
                                    if (success) {
                                        getView().updateItemSelected(selected, position);
                                    } else {
                                        getView().updateItemSelected(!selected, position);
                                    }
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    getView().showError();
                                }
                            },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    );
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onItemUpdated(int page, long id) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        filter.setOffset(page * 20);
        filter.setCount(20);
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(items -> {
                            if (getView() != null) {
                                if (!items.isEmpty()) {
                                    // A last page under 10 items is merged with the page before
                                    // it: page 5 returning 6 items leads prependItems to load page
                                    // 4 at offset 80 and show its items followed by these 6.
                                    if (repository.isLastPage(items.size()) && items.size() < 10) {
                                        prependItems(items, id, page - 1);
                                    } else {
                                        getView().showItemsAtOffset(items, id, page);
                                    }
                                }
                                if (repository.isLastPage(items.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    @SuppressLint("CheckResult")
    public final void prependItems(List<ListItem> items, long id, int page) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        filter.setOffset(page * 20);
        filter.setCount(20);
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(oldItems -> {
                            if (getView() != null) {
                                if (!oldItems.isEmpty()) {
                                    oldItems.addAll(items);
                                    getView().showItemsWithRange(oldItems, id, page, page + 1);
                                }
                                // The last-page check here uses the combined size, not the size of
                                // the page just loaded.
                                if (repository.isLastPage(oldItems.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    @Override
    @SuppressLint("CheckResult")
    public void onItemPageChanged(int page, long id, boolean up) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // up is passed through to showItemsAndScroll unchanged, alongside the page and the item
        // id.
        filter.setOffset(page * 20);
        filter.setCount(20);
        repository.getGalleryPage(filter)
                .observeOn(scheduler)
                .subscribe(items -> {
                            if (getView() != null) {
                                if (!items.isEmpty()) {
                                    getView().showItemsAndScroll(items, id, page, up);
                                }
                                if (repository.isLastPage(items.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            getView().showLoading();
                        }
                );
    }

    @Override
    public void onItemClicked(long id, int position, ListItem item) {
        // Each row kind opens its own viewer with the shared filter, item id and position; section
        // and empty rows open nothing.
        switch (item.type) {
            case GalleryAdapter.TYPE_PHOTO:
                getView().openPhotoViewerVariantI(filter, id, position);
                break;
            case GalleryAdapter.TYPE_DOUBLE_PHOTO:
                getView().openPhotoViewer(filter, id, position);
                break;
            case GalleryAdapter.TYPE_CARD:
                getView().openPhotoViewerVariantII(filter, id, position);
                break;
        }
    }
}
