/*
 * Shows a salon and artist's promo photos in a two-column grid that pages in both directions, and
 * opens a full-screen viewer on tap. onCreate reads the arguments, onCreateView binds views, and
 * onActivityCreated wires the adapter and scroll listener before attaching the presenter and
 * starting the first load. The presenter drives the grid through the PromoGalleryView callbacks,
 * which replace, append or prepend items and tell the scroll listener when a load and its scroll
 * are done. The min and max offsets kept in that listener mark the loaded pages, and the viewer's
 * result is checked against them.
 */
package app.promo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.fakeBook.FakeBookInfoService;
import com.daltavik.Daltavik.fakeBook.FakeBookInfoView;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.core.base.listeners.DoubleLoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.NetworkModule;
import app.di.module.network.ProvideSessionFactory;
import app.di.module.network.ProvideRequestFactory;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.SubscriptionInfo;

import javax.inject.Provider;

import java.util.List;

public class PromoGalleryFragment extends BaseInjectFragment implements PromoGalleryView {

    public long artistId;
    public long salonId;
    public String salonName;

    public ProgressView progressView;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public FakeBookInfoView fakeBookInfoView;

    public PhotoGridAdapter adapter;

    /**
     * onLoad reads presenter only when it is called, so this field initializer can run before
     * inject assigns the presenter.
     */
    public DoubleLoadMoreScrollListener loadMoreListener = new DoubleLoadMoreScrollListener(true) {
        @Override
        public void onLoad(int minPosition) {
            presenter.onLoadMore(minPosition);
        }
    };

    public PromoGalleryPresenter presenter;

    /**
     * These argument keys must match the ones onCreate reads back.
     */
    public static PromoGalleryFragment newInstance(long salonId, long artistId, String salonName) {
        Bundle args = new Bundle();
        args.putLong("salon_id", salonId);
        args.putLong("artist_id", artistId);
        args.putString("salon_name", salonName);

        PromoGalleryFragment fragment = new PromoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startFakeBookService() {
        getActivity().startService(new Intent(getContext(), FakeBookInfoService.class));
    }

    @Override
    public void setItemsAndScroll(List<SubscriptionInfo> items, long itemId, int minOffset, int maxOffset) {
        // Stores the loaded page range that onActivityResult later compares against the viewer's
        // returned offset.
        loadMoreListener.setMinOffset(minOffset);
        loadMoreListener.setMaxOffset(maxOffset);

        adapter.setItems(items);
        loadMoreListener.notifyFinish();

        // Posting defers the scroll until after the new items are set, and the target row is
        // looked up by id when the post runs.
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.findPositionById(itemId)));

        loadMoreListener.notifyScrollFinished();
    }

    public void onFavoriteStatusChanged(boolean favorite, int position) {
        presenter.onFavoriteToggled(favorite, adapter.getItem(position).id, position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new PhotoGridAdapter(this::onPhotoClick, this::onFavoriteStatusChanged);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_micro), 2));
        // With no item animator, range inserts and updateItem rebinds appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        UiHelper.setRecyclerViewEnhancements(recyclerView);

        // The adapter and listener exist before attachView, so view callbacks the presenter makes
        // during loadPhotos find them ready.
        presenter.attachView(this);
        presenter.loadPhotos(salonId, artistId);
    }

    @Override
    public void appendItemsAndScroll(List<SubscriptionInfo> items, int position, int offset) {
        loadMoreListener.setOffset(offset);
        adapter.setItems(items);
        loadMoreListener.notifyFinish();

        // A negative position skips both the scroll and notifyScrollFinished; a position past the
        // end is clamped, e.g. with 10 items position 15 scrolls to 9.
        if (position >= 0) {
            if (position < adapter.getItemCount())
                recyclerView.post(() -> recyclerView.scrollToPosition(position));
            else
                recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));

            loadMoreListener.notifyScrollFinished();
        }
    }

    @Override
    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    @Override
    public void showNoInternetDialog() {
        // Retry reruns loadPhotos with the current salonId and artistId, which setArtistId may
        // have changed since creation.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadPhotos(salonId, artistId)).show();
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void showMessage(CharSequence timeText, CharSequence infoText) {
        fakeBookInfoView.showBookInfo(timeText, infoText);
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showErrorAndFinish() {
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void addItemsAndScroll(List<SubscriptionInfo> items, long itemId, int offset) {
        // Unlike setItemsAndScroll, this keeps the existing items and calls setOffset rather than
        // setting min and max.
        loadMoreListener.setOffset(offset);
        adapter.addItems(items);
        loadMoreListener.notifyFinish();
        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.findPositionById(itemId)));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void prependItems(List<SubscriptionInfo> items, long itemId, int offset, boolean scroll) {
        // With scroll set, the items go through adapter.addItems; otherwise they are inserted at
        // index 0 of mItems directly, and the range-inserted notice is required because that list
        // edit alone does not tell RecyclerView its count changed.
        if (scroll) {
            adapter.addItems(items);
            loadMoreListener.notifyFinish();
        } else {
            adapter.mItems.addAll(0, items);
            adapter.notifyItemRangeInserted(0, items.size());
            loadMoreListener.notifyFinish();
        }

        recyclerView.post(() -> recyclerView.scrollToPosition(adapter.findPositionById(itemId)));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void removeFooter() {
        adapter.removeFooter();
    }

    @Override
    public void stopFakeBookService() {
        getActivity().stopService(new Intent(getContext(), FakeBookInfoService.class));
    }

    @Override
    public void showItems(List<SubscriptionInfo> items) {
        // A full replacement, so the listener is reset first; the empty text shows only when the
        // adapter reports no items.
        loadMoreListener.reset();

        adapter.setItems(items);
        loadMoreListener.notifyFinish();
        loadMoreListener.notifyScrollFinished();

        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoadMore() {
        loadMoreListener.notifyFinish(true);
    }

    public void onPhotoClick(int position) {
        SubscriptionInfo PhotoItem = adapter.getItem(position);

        // Packs the salon, the tapped item and the listener's offset for that position into the
        // state's fields as named, sends it under photo_viewer_data, and waits for a result under
        // request code 2000, which onActivityResult checks.
        PhotoViewerFilterState filterState = new PhotoViewerFilterState();
        filterState.categoryId = salonId;
        filterState.searchText = salonName;
        filterState.minTimestamp = adapter.getItem(position).id;
        filterState.sortType = position;
        filterState.includeSold = true;
        filterState.pageSize = loadMoreListener.getOffset(position);
        filterState.hasFilter = true;
        filterState.minPrice = PhotoItem.artistId;
        filterState.maxPrice = PhotoItem.serviceId;

        Intent intent = new Intent(getActivity(), PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", filterState);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with another request code or without data are ignored.
        if (requestCode == 2000 && data != null) {
            int offset = data.getExtras().getInt("items_offset");

            if (resultCode == Activity.RESULT_OK) {
                long itemId = data.getExtras().getLong("item_id");

                // An offset inside [min, max] only scrolls to the returned item; one past max
                // loads that page to the right and raises max, one below min loads it to the left
                // and lowers min, and any other offset goes to onItemUpdated. E.g. with min 2 and
                // max 4, offsets 3, 5, 1 and 8 give a scroll, a right load with max 5, a left load
                // with min 1, and an update with setOffset(8).
                if (offset >= loadMoreListener.getMinOffset() && offset <= loadMoreListener.getMaxOffset()) {
                    int position = adapter.findPositionById(itemId);

                    if (position >= 0 && position < adapter.getItemCount() && recyclerView != null)
                        recyclerView.post(() -> recyclerView.scrollToPosition(position));

                } else if (offset > loadMoreListener.getMaxOffset() && offset - loadMoreListener.getMaxOffset() == 1 && offset != loadMoreListener.getMaxOffset()) {
                    presenter.loadAdjacentPage(offset, itemId, true);
                    loadMoreListener.setMaxOffset(offset);

                } else if (offset < loadMoreListener.getMinOffset() && loadMoreListener.getMinOffset() - offset == 1 && offset != loadMoreListener.getMinOffset()) {
                    presenter.loadAdjacentPage(offset, itemId, false);
                    loadMoreListener.setMinOffset(offset);

                } else {
                    presenter.onItemUpdated(offset, itemId);
                    loadMoreListener.setOffset(offset);
                }

            } else {
                // Any result other than RESULT_OK reports the returned offset and item position to
                // the presenter instead.
                int itemPosition = data.getExtras().getInt("item_position");
                presenter.onPhotoViewerCanceled(offset, itemPosition);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        salonId = getArguments().getLong("salon_id");
        artistId = getArguments().getLong("artist_id");
        salonName = getArguments().getString("salon_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_gallery, container, false);

        progressView = view.findViewById(R.id.progress_view);
        emptyView = view.findViewById(R.id.tv_empty_list);
        recyclerView = view.findViewById(R.id.rv_promo_gallery);
        fakeBookInfoView = view.findViewById(R.id.fake_book_info_view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onItemsLoaded(List<SubscriptionInfo> items) {
        // The listener's reached side picks where the page goes: right appends, left inserts at
        // index 0 with the matching range notice; if neither side is reached the items are not
        // added, yet notifyScrollFinished still runs.
        if (loadMoreListener.rightOffsetReached()) {
            adapter.addItems(items);
            loadMoreListener.notifyFinish();

        } else if (loadMoreListener.leftOffsetReached()) {
            adapter.mItems.addAll(0, items);
            adapter.notifyItemRangeInserted(0, items.size());
            loadMoreListener.notifyFinish();
        }

        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void setItemFavorite(boolean active, int position) {
        SubscriptionInfo subscriptionInfo = adapter.getItem(position);
        // The favourite state is stored in the item's cancelled field, which onBind reads into the
        // toggle's checked state; updateItem receives the changed item at the same position.
        subscriptionInfo.cancelled = active;

        adapter.updateItem(subscriptionInfo, position);
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {
        // presenter stays null until this runs, and onActivityCreated, onResume, onPause and the
        // load-more listener all call it.
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        NetworkModule module = new NetworkModule(this);

        // The interactor provider is built first, then handed to the presenter factory
        Provider interactorProvider = dagger.internal.DoubleCheck.provider(new ProvideSessionFactory(module,
                component.salonRepository2Provider, component.serviceRepository2Provider,
                component.userPreferencesProvider, component.networkSchedulerProvider));

        // The DoubleCheck wrapper is created on each call and get() is taken at once, so the field
        // keeps only that first result, cast from the raw Provider to PromoGalleryPresenter.
        presenter = (PromoGalleryPresenter) dagger.internal.DoubleCheck.provider(new ProvideRequestFactory(module,
                component.eventBusProvider, interactorProvider, component.featureFlagRepositoryProvider,
                component.userPreferencesProvider, component.networkConnectionWrapperProvider, component.schedulerProvider)).get();
    }
}
