/*
 * Loads the artist list and each artist's photo pages from GalleryOverviewRepository, observes the
 * results on the injected scheduler and pushes them to the view. A synthetic entry with id 0,
 * named from title, is put at the front of artists in attachView and after each bus event.
 * onArtistsLoaded then either appends the loaded artists after it or replaces the whole list.
 * selectedIndex points into artists and decides which artist loadMore and openPhotoViewer use.
 * BookingAction events from the Otto bus, received only while a view is attached, show a message
 * and reload the artists, with lastItemId keeping the previous selection so it can be restored.
 */
package app.professional.gallery;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.BookingAction;
import app.booking.model.ArtistItem;
import app.booking.model.FilterOptions;
import app.booking.model.VariantGroup;
import app.gallery.salon.GalleryOverviewRepository;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalGalleryPresenterImpl extends BasePresenter<ProfessionalGalleryView> implements ProfessionalGalleryPresenter {
    /**
     * Holds the synthetic id-0 entry at index 0 until onArtistsLoaded replaces the list.
     */
    public List<ArtistItem> artists;
    public Bus eventBus;
    /**
     * Artist id saved when the last bus event arrived. The value 0 means the first entry is
     * selected instead of a lookup.
     */
    public long lastItemId;
    public GalleryOverviewRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Position in artists. It is 0 until selectArtist sets it.
     */
    public int selectedIndex;
    /**
     * Name for the synthetic entry. If setTitle has not run before attachView, the entry's name is
     * null.
     */
    public String title;

    public ProfessionalGalleryPresenterImpl(Bus eventBus, GalleryOverviewRepository repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.artists = new ArrayList<>();
    }

    @Override
    public void selectArtist(int position) {
        // selectedIndex is set before the network check, so even an offline selection changes the
        // artist that loadMore and openPhotoViewer use.
        this.selectedIndex = position;
        ArtistItem item = this.artists.get(position);
        final long artistId = item.id;
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Offset 0 asks for the first page. The fourth argument shows progress when the
        // subscription starts, and completion hides it.
        this.repository.getArtistPhotos(0, artistId).observeOn(this.scheduler)
                .subscribe(list -> {
                    // Ignore a response for an artist that is no longer selected.
                    if (this.selectedIndex < this.artists.size()
                            && this.artists.get(this.selectedIndex).id == artistId) {
                        // onItemsLoaded replaces the list and restarts paging; it does not append.
                        onItemsLoaded(artistId, list);
                    }
                }, error -> {
                    // On failure the loading footer is removed and an error message is shown.
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, subscription -> getView().showProgress());
    }

    @Override
    public void loadMore(int offset) {
        // The offset comes from the scroll listener's page value, and the artist is whichever one
        // selectedIndex points to at call time.
        final long artistId = this.artists.get(this.selectedIndex).id;
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        this.repository.getArtistPhotos(offset, artistId).observeOn(this.scheduler)
                .subscribe(items -> {
                    if (getView() != null) {
                        getView().addItems(items);
                        // isLastPage is asked about the size of the page just received. When it
                        // holds, the footer goes away and the scroll listener gets
                        // notifyFinish(true) through the view.
                        if (this.repository.isLastPage(items.size())) {
                            getView().removeFooter();
                            getView().notifyLoadFinished();
                        }
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills the grid with the first page for finalArtistId and, when that page is empty, chooses
     * which empty-state message to show.
     */
    public void onItemsLoaded(long finalArtistId, List<FilterOptions> items) throws Exception {
        if (getView() != null) {
            if (!items.isEmpty()) {
                getView().hideEmptyMessage();
            } else {
                // Pick the empty state from the categories of the loaded artists
                boolean hasSelectableArtists = false;
                if (this.artists.size() >= 1) {
                    for (ArtistItem artist : this.artists) {
                        if (artist.hasCategories) {
                            hasSelectableArtists = true;
                            break;
                        }
                    }
                }
                // Example: with artists [all(0), A(5, has categories), B(7, none)], B gets
                // no-categories, A gets no-images and the all entry (0) gets no-images. If no
                // artist has categories, every case gets no-categories.
                if (hasSelectableArtists) {
                    boolean show = false;
                    if (finalArtistId > 0) {
                        for (ArtistItem artistItem : this.artists) {
                            if (artistItem.id == finalArtistId) {
                                show = artistItem.hasCategories;
                                break;
                            }
                        }
                    }
                    if (show) {
                        getView().showNoImages();
                    } else if (finalArtistId != 0) {
                        getView().showNoCategories();
                    } else {
                        getView().showNoImages();
                    }
                } else {
                    getView().showNoCategories();
                }
            }
            // setItems also runs for an empty page, so the previous artist's photos are cleared.
            getView().setItems(items);
            if (this.repository.isLastPage(items.size())) {
                getView().removeFooter();
                getView().notifyLoadFinished();
            }
        }
    }

    @Override
    public void openPhotoViewer(long sourceId, int index) {
        // The artist id is read from selectedIndex when the call is made.
        getView().openPhotoViewer(sourceId, this.artists.get(this.selectedIndex).id, index);
    }

    /**
     * result.selected is both the merge mode and the isAdmin flag passed to the view. When it is
     * true the loaded artists are appended after the synthetic entry. When it is false the list is
     * replaced, which drops that entry. An empty result leaves artists unchanged.
     */
    public void onArtistsLoaded(VariantGroup result) throws Exception {
        if (getView() != null) {
            if (!result.getVariants().isEmpty()) {
                if (result.selected) {
                    this.artists.addAll(result.getVariants());
                } else {
                    this.artists = result.getVariants();
                }
            }
            // With lastItemId 0 the first entry is selected. Otherwise the view looks up that id
            // and falls back to index 0.
            if (this.lastItemId == 0) {
                getView().showArtists(this.artists, result.selected);
            } else {
                getView().showArtistsWithSelection(this.artists, result.selected, this.lastItemId);
            }
        }
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void loadArtists() {
        // Offline, only the no-internet message is shown and artists keep their current contents.
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
        } else {
            this.repository.getArtists().observeOn(this.scheduler)
                    .subscribe(this::onArtistsLoaded, error -> {
                        if (getView() != null) {
                            getView().showError();
                        }
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override
    public void attachView(ProfessionalGalleryView view) {
        super.attachView(view);
        // Registering here and unregistering in detachView limits bus events to the time a view is
        // attached. The event handler calls getView() without a null check.
        this.eventBus.register(this);
        ArtistItem allArtists = new ArtistItem();
        allArtists.id = 0;
        allArtists.name = this.title;
        // Inserted at index 0, so the synthetic entry is the default selection.
        this.artists.add(0, allArtists);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.eventBus.unregister(this);
    }

    @Override
    public void onUploadRequested(boolean hasCategories) {
        // The fragment passes true from both the add button and the message link, so the artist
        // upload dialog is the one it opens.
        if (hasCategories) {
            getView().showArtistUploadDialog();
        } else {
            getView().showUploadModeDialog();
        }
    }

    @Subscribe
    public void onGalleryItemInteracted(BookingAction action) {
        // The action is dispatched by ordinal: 0 is added and also requests the uploaded count, 1
        // is edited and 2 is deleted. Any other ordinal shows no message but still reloads the
        // artists.
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            getView().showPhotoAdded();
            if (!this.networkConnection.isNetworkAvailable()) {
                getView().showNoInternet();
            } else {
                this.repository.getUploadedGalleryItemsCount().observeOn(this.scheduler)
                        .subscribe(UploadGalleryItemsConsumer.INSTANCE, ThrowableConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        } else if (ordinal == 1) {
            getView().showPhotoEdited();
        } else if (ordinal == 2) {
            getView().showPhotoDeleted();
        }
        // The selected artist id is saved before the list is cleared and rebuilt. The reload then
        // restores the selection through showArtistsWithSelection.
        this.lastItemId = this.artists.get(this.selectedIndex).id;
        this.artists.clear();
        ArtistItem allArtists = new ArtistItem();
        allArtists.id = 0;
        allArtists.name = this.title;
        this.artists.add(0, allArtists);
        loadArtists();
    }
}
