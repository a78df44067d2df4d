/*
 * Shows the user's favourite artists as a paged list and acts as the ArtistsView for a presenter
 * built in inject. The presenter fetches pages and calls the show, append, prepend and state
 * methods here. These update ArtistsAdapter and a DoubleLoadMoreScrollListener, which holds the
 * window of loaded page offsets and asks for more pages. Row taps open the photo viewer for a
 * result, confirm and remove an artist, or start booking. onActivityResult uses the page offset
 * the viewer returns to scroll, refresh or load pages.
 */
package app.favorites.artists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.core.base.listeners.DoubleLoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.appointments.booking.BookingData;
import app.data.repository.ServiceRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ListViewModelFactory;
import app.di.client.ProcessorFactory;
import app.di.client.ProcessorModule;
import app.favorites.ArtistActionListener;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.Promotion;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.List;

public class ArtistsFragment extends BaseInjectFragment implements ArtistsView {

    /**
     * Built in inject, attached in onActivityCreated and detached in onDestroy.
     */
    public ArtistsPresenter presenter;

    public View emptyContainer;
    public TextView giveItShotView;
    public RecyclerView recyclerView;
    public ProgressView progressView;
    public ArtistsAdapter adapter;
    /**
     * Tracks the window of loaded page offsets; each offset passed to onLoad goes straight to
     * presenter.loadNextPage.
     */
    public DoubleLoadMoreScrollListener scrollListener = new DoubleLoadMoreScrollListener() {
        @Override
        public void onLoad(int offset) {
            presenter.loadNextPage(offset);
        }
    };
    /**
     * Handles row taps from ArtistsAdapter; each method turns the tapped position into an item
     * with adapter.getItem.
     */
    public ArtistActionListener artistActionListener = new ArtistActionListener() {
        @Override
        public void onPhotoClick(int position) {
            Promotion item = adapter.getItem(position);
            Fragment context = ArtistsFragment.this;

            // The filter state is filled from the item's id, the tapped position and the scroll
            // listener's offset for that position. The viewer receives it under
            // "photo_viewer_data".
            PhotoViewerFilterState data = new PhotoViewerFilterState();

            data.minTimestamp = item.id;
            data.sortType = position;
                data.pageSize = scrollListener.getOffset(position);
            data.showPrices = true;
            data.favoritesOnly = true;

            FragmentActivity activity = context.getActivity();
            Intent intent = new Intent(activity, PhotoViewerActivity.class);
            intent.putExtra("photo_viewer_data", data);
            // The viewer is started from the fragment, not the activity, so the result comes back
            // to this fragment's onActivityResult with request code 2000.
            context.startActivityForResult(intent, 2000);
        }

        @Override
        public void onRemoveClick(int position) {
            // The item is looked up only when the user confirms, using the position captured at
            // the tap. The row leaves the list only after the presenter reports success through
            // removeArtistAt.
            AlertDialogHelper.getConformationDialog(getContext(), getString(R.string.favorites_label_remove_artist),
                    () -> presenter.removeArtist(adapter.getItem(position).getId(), position))
                    .show();
        }

        @Override
        public void onBookClick(int position) {
            Activity activity = getActivity();
            // The booking screen receives the item's id in BookingData.endTime under
            // "appointment_data".
            BookingData data = new BookingData();
            data.endTime = adapter.getItem(position).id;
            Intent intent = new Intent(activity, ClientBookActivity.class);
            intent.putExtra("appointment_data", data);
            activity.startActivity(intent);
            // This call must follow startActivity so that these enter and exit animations apply to
            // that transition.
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    };

    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // Builds the presenter by hand from the app component's providers. ProcessorFactory wraps
        // the ServiceRepository2 provider with the module, and ListViewModelFactory combines that
        // with the event bus, network and scheduler providers. The casts throw ClassCastException
        // if featureScopeMarker is not an AppComponentImpl or if the factory does not yield an
        // ArtistsPresenter.
        AppComponentImpl appComponent = (AppComponentImpl) featureScopeMarker;
        ProcessorModule module = new ProcessorModule(this);
        Provider<ServiceRepository2> serviceRepositoryProvider = appComponent.serviceRepository2Provider;
        Provider repositoryProvider = DoubleCheck.provider(new ProcessorFactory(module, serviceRepositoryProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (ArtistsPresenter) DoubleCheck.provider(new ListViewModelFactory(module, repositoryProvider,
                eventBusProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorites_artists, container, false);
        emptyContainer = rootView.findViewById(R.id.empty_list_container);
        giveItShotView = rootView.findViewById(R.id.tv_give_it_shot);
        recyclerView = rootView.findViewById(R.id.rv_artists);
        progressView = rootView.findViewById(R.id.progress_view);

        // Taps go through onGiveItShotTapped to the presenter.
        giveItShotView.setOnClickListener(view -> onGiveItShotTapped());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before loadFavorites below, so the presenter's callbacks find a
        // view.
        presenter.attachView(this);
        UiHelper.setRightCompoundDrawables(getContext(), giveItShotView, R.drawable.ic_arrow_right, R.color.blue);
        // The adapter is created before loadFavorites because every result callback writes to it.
        adapter = new ArtistsAdapter(artistActionListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        presenter.loadFavorites();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the viewer started with code 2000 are handled, and items_offset is
        // read for every such result.
        if (requestCode == 2000 && data != null) {
            int artistsOffset = data.getExtras().getInt("items_offset");
            // On RESULT_OK the viewer reports the item's id and whether it was removed from
            // favourites.
            if (resultCode == Activity.RESULT_OK) {
                long artistId = data.getExtras().getLong("item_id");
                boolean favorite = data.getExtras().getBoolean("favorite_removed");

                // This branch handles a page inside the loaded range. artistPosition -
                // (artistsOffset - minOffset) * 20 turns the list index into an index within the
                // page; for example, index 47 on page 2 of a list starting at page 0 gives 7.
                if (artistsOffset >= scrollListener.getMinOffset()
                        && artistsOffset <= scrollListener.getMaxOffset()) {
                    int artistPosition = adapter.getPositionById(artistId);
                    if (artistPosition < 0 || artistPosition >= adapter.getItemCount()) {
                        return;
                    }
                    // If the artist was not removed, the list only scrolls to it. If it was
                    // removed, its page is reloaded.
                    if (!favorite) {
                        recyclerView.post(() -> recyclerView.scrollToPosition(artistPosition));
                    } else {
                        presenter.refreshAtPosition(artistsOffset, artistPosition - ((artistsOffset - scrollListener.getMinOffset()) * 20));
                    }
                } else {
                    // When the returned page lies outside the window, a page exactly one past
                    // maxOffset is loaded and appended, and a page exactly one before minOffset is
                    // loaded and prepended; in both cases that window edge moves to the new page.
                    // A page farther away reloads the list around the item and resets the listener
                    // offset. For example, with pages 2 to 4 loaded, offset 5 calls
                    // loadPageAround(5, id, true) and sets maxOffset to 5, while offset 8 calls
                    // loadAroundItem.
                    if (artistsOffset > scrollListener.getMaxOffset() && artistsOffset - scrollListener.getMaxOffset() == 1) {
                        if (artistsOffset != scrollListener.getMaxOffset()) {
                            presenter.loadPageAround(artistsOffset, artistId, true);
                            scrollListener.setMaxOffset(artistsOffset);
                        }
                    } else if (artistsOffset < scrollListener.getMinOffset() && scrollListener.getMinOffset() - artistsOffset == 1) {
                        if (artistsOffset != scrollListener.getMinOffset()) {
                            presenter.loadPageAround(artistsOffset, artistId, false);
                            scrollListener.setMinOffset(artistsOffset);
                        }
                    } else {
                        presenter.loadAroundItem(artistsOffset, artistId);
                        scrollListener.setOffset(artistsOffset);
                    }

                }

            } else {
                // Any other result code reloads the returned page and targets the returned
                // item_position.
                int artistPosition = data.getExtras().getInt("item_position");
                presenter.refreshAtPosition(artistsOffset, artistPosition);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detachView, the presenter's guarded callbacks skip the view.
        presenter.detachView();
    }

    public final void onGiveItShotTapped() {
        presenter.onGiveItShotClicked();
    }

    /**
     * The listener is reset before the list is replaced and is then told that both the load and
     * the scroll have finished. The empty container's visibility follows the adapter's contents.
     */
    @Override
    public void showArtists(List<Promotion> artists) {
        scrollListener.reset();
        adapter.setItems(artists);
        scrollListener.notifyFinish();
        scrollListener.notifyScrollFinished();
        emptyContainer.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showArtistsWithOffsets(List<Promotion> artists, long focusArtistId, int minOffset, int maxOffset) {
        // The offset window is set before the items, so it matches the merged pages the presenter
        // passes in.
        scrollListener.setMinOffset(minOffset);
        scrollListener.setMaxOffset(maxOffset);
        adapter.setItems(artists);
        scrollListener.notifyFinish();
        // The scrollToPosition call is posted so it runs after the adapter change is handled. A focus id that is
        // not found resolves to position 0.
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getPositionById(focusArtistId)));
        scrollListener.notifyScrollFinished();
    }

    @Override
    public void showArtistsAtPosition(List<Promotion> artists, int position, int newPageOffset) {
        // The listener offset is set to the page being shown before the items are replaced.
        scrollListener.setOffset(newPageOffset);
        adapter.setItems(artists);
        scrollListener.notifyFinish();
        // A negative position returns early, before scrollToPosition and before notifyScrollFinished.
        if (position < 0) {
            return;
        }
        // A position past the end scrolls to the last row; for example, position 25 with
        // getItemCount() of 20 scrolls to row 19.
        if (position < adapter.getItemCount()) {
            recyclerView.post(() -> recyclerView.scrollToPosition(position));
        } else {
            recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
        }
        scrollListener.notifyScrollFinished();

    }

    @Override
    public void appendPage(List<Promotion> artists, long focusArtistId, int newPageOffset) {
        // The page is added after the current rows, and the list then scrolls to the focus
        // artist's row.
        scrollListener.setOffset(newPageOffset);
        adapter.addItems(artists);
        scrollListener.notifyFinish();

        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getPositionById(focusArtistId)));
        scrollListener.notifyScrollFinished();
    }

    @Override
    public void prependPage(List<Promotion> artists) {
        // The listener decides where the page goes: at the end when its right offset is reached,
        // and at the start when its left offset is reached. Otherwise no rows are added, but the
        // scroll is still marked as finished.
        if (scrollListener.rightOffsetReached()) {
            adapter.addItems(artists);
            scrollListener.notifyFinish();
        } else if (scrollListener.leftOffsetReached()) {
            adapter.mItems.addAll(0, artists);
            // The insert notification counts the rows of the page just added.
            adapter.notifyItemRangeInserted(0, artists.size());
            scrollListener.notifyFinish();
        }
        scrollListener.notifyScrollFinished();
    }

    @Override
    public void showEmptyState() {
        // Clearing is skipped when the adapter already holds no items.
        emptyContainer.setVisibility(View.VISIBLE);
        if (!adapter.isEmpty()) {
            adapter.clear();
        }
    }

    @Override
    public void hideEmptyState() {
        emptyContainer.setVisibility(View.GONE);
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
    public void showNoInternet() {
        // The retry always calls loadFavorites, whichever request found no network.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadFavorites())
                .show();
    }

    @Override
    public void removeFooter() {
        adapter.removeFooter();
    }

    @Override
    public void finishRefresh() {
        // The presenter calls this right after removeFooter, once a page counts as the last one.
        scrollListener.notifyFinish(true);
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showPageLoaded(List<Promotion> artists, long focusArtistId, int artistsOffset, boolean append) {
        // When append is true the page is added at the end. When it is false the page is inserted
        // at the start of the backing list and the insert is reported from row 0.
        if (append) {
            adapter.addItems(artists);
            scrollListener.notifyFinish();
        } else {
            adapter.mItems.addAll(0, artists);
            adapter.notifyItemRangeInserted(0, 20);
            scrollListener.notifyFinish();
        }
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getPositionById(focusArtistId)));
        scrollListener.notifyScrollFinished();
    }

    @Override
    public void removeArtistAt(int position) {
        adapter.removeItem(position);
        // The empty container appears once the last row has been removed.
        emptyContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


}
