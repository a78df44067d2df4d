/*
 * Shows the client's home gallery as a two-column grid that pages in both directions, and serves
 * as the GalleryView for a GalleryPresenter. The filter and login flag arrive in the arguments
 * Bundle from the two factory methods. inject builds the presenter. onActivityCreated attaches the
 * presenter, wires the adapter, grid and scroll listener, then applies the filter and refreshes.
 * The presenter calls back into the show methods, which replace or extend the adapter's items and
 * keep the DoubleLoadMoreScrollListener's offsets in step, while scroll events and item taps flow
 * back through the listener and the adapter callbacks. Item taps lead the presenter to open
 * PhotoViewerActivity with request code 2000, and onActivityResult uses the page offset it returns
 * to scroll, widen the loaded range by one page, or reload.
 */
package app.gallery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.BaseModule;
import app.di.client.ContextServiceFactory;
import app.di.client.GalleryRepositoryFactory;
import app.di.client.ProfileViewModelFactory;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.base.BaseInjectFragment;
import app.ui.expandable.grid.GridSpacingDecoration;
import app.ui.model.booking.ListItem;

import com.daltavik.Daltavik.fakeBook.FakeBookInfoService;
import com.daltavik.Daltavik.fakeBook.FakeBookInfoView;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality.ChooseSpecialityActivity;
import com.daltavik.core.base.listeners.DoubleLoadMoreScrollListener;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import javax.inject.Provider;

import java.util.List;

public class ClientHomeFragment extends BaseInjectFragment implements GalleryView {

    /**
     * Assigned in inject and dereferenced from onActivityCreated onward, so inject has to run
     * first; it is attached in onActivityCreated and detached in onDestroyView.
     */
    public GalleryPresenter presenter;

    /**
     * Argument keys shared by both factory methods and onCreate; renaming one without the others
     * makes onCreate read null or false.
     */
    private static final String SEARCH_FILTER = "search_filter";
    private static final String USER_LOGGED_IN = "user_logged_in";

    public View loginButton;
    public TextView proProductsView;
    public TextView filterSelectionsView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView galleryRecyclerView;
    public TextView noResultsView;

    public FakeBookInfoView fakeBookInfoView;

    /**
     * Read from the arguments in onCreate and handed to the presenter once, in onActivityCreated,
     * before the first refresh.
     */
    public SearchFilter searchFilter;
    /**
     * When true, onActivityCreated hides the login button; when false it is shown.
     */
    public boolean userLoggedIn;

    public GalleryAdapter galleryAdapter;
    /**
     * Created with the fragment, but presenter is read only when onLoad fires, so it does not
     * matter that inject assigns it later; the offset the listener reports goes straight to
     * presenter.onLoadMore.
     */
    public DoubleLoadMoreScrollListener loadMoreListener = new DoubleLoadMoreScrollListener(true) {
        @Override
        public void onLoad(int offset) {
            presenter.onLoadMore(offset);
        }
    };

    /**
     * Always stores false for the login flag, so a fragment built here shows the login button.
     */
    public static ClientHomeFragment newInstance(SearchFilter searchFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SEARCH_FILTER, searchFilter);
        bundle.putBoolean(USER_LOGGED_IN, false);

        ClientHomeFragment clientHomeFragment = new ClientHomeFragment();
        clientHomeFragment.setArguments(bundle);

        return clientHomeFragment;
    }

    public static ClientHomeFragment newInstanceWithLogin(SearchFilter searchFilter, boolean userLoggedIn) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SEARCH_FILTER, searchFilter);
        bundle.putBoolean(USER_LOGGED_IN, userLoggedIn);

        ClientHomeFragment clientHomeFragment = new ClientHomeFragment();
        clientHomeFragment.setArguments(bundle);

        return clientHomeFragment;
    }

    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        BaseModule module = new BaseModule();
        // DoubleCheck.provider memoizes each factory, so everything that asks one of these
        // providers shares one repository and one context service. The presenter's provider is
        // used once with get() and then dropped, so each inject call builds a new presenter.
        Provider profileProvider = dagger.internal.DoubleCheck.provider(new GalleryRepositoryFactory(module, appComponent.searchRepositoryProvider,
                appComponent.serviceRepository2Provider, appComponent.networkSchedulerProvider));
        Provider contextServiceProvider = dagger.internal.DoubleCheck.provider(new ContextServiceFactory(module, appComponent.contextProvider));
        // The cast requires the factory's product to implement GalleryPresenter, or it throws
        // ClassCastException here.
        presenter = (GalleryPresenter) dagger.internal.DoubleCheck.provider(new ProfileViewModelFactory(module, profileProvider,
                appComponent.eventBusProvider, appComponent.featureFlagRepositoryProvider, appComponent.userPreferencesProvider,
                contextServiceProvider, appComponent.networkConnectionWrapperProvider, appComponent.schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are only looked up here; they are configured in onActivityCreated, which runs
        // after this method returns.
        final View view = inflater.inflate(R.layout.fragment_client_home, container, false);

        loginButton = view.findViewById(R.id.login);
        proProductsView = view.findViewById(R.id.pro_products);
        filterSelectionsView = view.findViewById(R.id.tv_filter_selections);
        refreshLayout = view.findViewById(R.id.layout_refresh);
        galleryRecyclerView = view.findViewById(R.id.rv_main_gallery);
        noResultsView = view.findViewById(R.id.tv_no_search_results);

        fakeBookInfoView = view.findViewById(R.id.fake_book_info_view);

        // Login opens LoginActivity, pro products opens the speciality chooser, and the
        // filter-selections view goes back.
        loginButton.setOnClickListener(v -> openLogin());
        proProductsView.setOnClickListener(v -> openChooseSpeciality());
        view.findViewById(R.id.filter_selections).setOnClickListener(v -> goBack());
        view.findViewById(R.id.login);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance or newInstanceWithLogin.
        searchFilter = getArguments().getParcelable(SEARCH_FILTER);
        userLoggedIn = getArguments().getBoolean(USER_LOGGED_IN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching first means the view is registered before applyFilter and refresh ask the
        // presenter for data.
        presenter.attachView(this);
        loginButton.setVisibility(userLoggedIn ? View.GONE : View.VISIBLE);

        // Both callbacks read the galleryAdapter field when they fire, so they see the adapter
        // assigned here. The first callback passes the entity id, position and item to
        // onItemClicked. The second passes the checked state, position and item to
        // onItemCheckChanged.
        galleryAdapter = new GalleryAdapter((position) -> {
            final long itemId = galleryAdapter.getEntityId(position);
            final ListItem item = galleryAdapter.getItem(position);
            presenter.onItemClicked(itemId, position, item);
        }, (isChecked, position) -> {
            final ListItem item = galleryAdapter.getItem(position);
            presenter.onItemCheckChanged(isChecked, position, item);
        });

        // Two spans per row; GallerySpanSizeLookup makes rows of view type 4 or 2 span both, and
        // every other row takes one column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GallerySpanSizeLookup(this));

        galleryRecyclerView.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_micro);
        galleryRecyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
        // With the animator removed, front inserts and like updates appear without animation.
        galleryRecyclerView.setItemAnimator(null);
        galleryRecyclerView.addOnScrollListener(loadMoreListener);
        galleryRecyclerView.setAdapter(galleryAdapter);
        UiHelper.setRecyclerViewEnhancements(galleryRecyclerView);


        refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
        // Pull-to-refresh goes through the same presenter.refresh used for the first load.
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // applyFilter runs before refresh, so the presenter already holds the filter from the
        // arguments when the first refresh is requested.
        presenter.applyFilter(searchFilter);
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void startFakeBookService() {
        // getActivity() returns null when the fragment is not attached, so this has to be called
        // while it is attached; stopFakeBookService has the same requirement.
        getActivity().startService(new Intent(getContext(), FakeBookInfoService.class));
    }

    @Override
    public void showItems(List<ListItem> items) {
        // Full replacement: the listener is reset before the new list goes in, then it is told
        // that both the load and the scroll have finished.
        loadMoreListener.reset();
        galleryAdapter.setItems(items);
        loadMoreListener.notifyFinish();
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void appendItems(List<ListItem> items) {
        // The listener decides where the page goes. If it reports the right edge, the items are
        // appended. If it reports the left edge, they are inserted at index 0. If it reports
        // neither, the items are dropped, but notifyScrollFinished still runs.
        if (loadMoreListener.rightOffsetReached()) {
            galleryAdapter.addItems(items);
            loadMoreListener.notifyFinish();
        } else if (loadMoreListener.leftOffsetReached()) {
            // mItems is changed directly, so notifyItemRangeInserted has to follow for the
            // RecyclerView to show the new rows.
            galleryAdapter.mItems.addAll(0, items);
            galleryAdapter.notifyItemRangeInserted(0, items.size());
            loadMoreListener.notifyFinish();
        }
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void showItemsAndScroll(List<ListItem> items, long itemId, int itemsOffset, boolean append) {
        // append true adds the items at the end; false prepends them at index 0, the same way
        // appendItems handles the left edge.
        if (append) {
            galleryAdapter.addItems(items);
            loadMoreListener.notifyFinish();
        } else {
            galleryAdapter.mItems.addAll(0, items);
            galleryAdapter.notifyItemRangeInserted(0, items.size());
            loadMoreListener.notifyFinish();
        }
        // Posted so that looking up itemId's position and scrolling run on a later pass of the
        // main thread's queue, after the adapter change has been dispatched.
        galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(galleryAdapter.getPositionForId(itemId)));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void openPhotoViewer(GallerySearchFilter galleryFilter,
                                long min,
                                int offset) {

        androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();

        // The offset argument fills sortType and, through the listener's getOffset, pageSize; the
        // whole state travels to the viewer under the photo_viewer_data extra.
        PhotoViewerFilterState filterState = new PhotoViewerFilterState();
        filterState.minTimestamp = min;
        filterState.sortType = offset;
        filterState.hasFilter = true;
        filterState.searchFilter = galleryFilter;
        filterState.pageSize = loadMoreListener.getOffset(offset);

        Intent intent = new Intent(fragmentActivity, PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", filterState);
        // onActivityResult handles only request code 2000 and ignores results for other codes.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void openPhotoViewerVariantI(GallerySearchFilter galleryFilter, long min, int offset) {
        androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();

        PhotoViewerFilterState filterState = new PhotoViewerFilterState();
        filterState.minTimestamp = min;
        filterState.sortType = offset;
        filterState.hasFilter = true;
        filterState.searchFilter = galleryFilter;
        // Unlike openPhotoViewer, the adapter first turns offset into a data position before the
        // listener is asked for its offset; this variant also sets availableOnly.
        filterState.pageSize = loadMoreListener.getOffset(galleryAdapter.getDataPosition(offset));
        filterState.availableOnly = true;

        Intent intent = new Intent(fragmentActivity, PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", filterState);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void openPhotoViewerVariantII(GallerySearchFilter galleryFilter, long min, int offset) {
        androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();

        PhotoViewerFilterState filterState = new PhotoViewerFilterState();
        filterState.minTimestamp = min;
        filterState.sortType = offset;
        filterState.hasFilter = true;
        filterState.searchFilter = galleryFilter;
        // Same position mapping as openPhotoViewerVariantI, but sets favoritesOnly instead of
        // availableOnly.
        filterState.pageSize = loadMoreListener.getOffset(galleryAdapter.getDataPosition(offset));
        filterState.favoritesOnly = true;

        Intent intent = new Intent(fragmentActivity, PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", filterState);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void showNoResults() {
        noResultsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoResults() {
        noResultsView.setVisibility(View.GONE);
    }

    @Override
    public void finishLoadMore() {
        // Passes true to notifyFinish, unlike the no-argument calls in the show methods.
        loadMoreListener.notifyFinish(true);
    }

    @Override
    public void setFilterText(String text) {
        filterSelectionsView.setText(text);
    }

    /**
     * Goes back through the activity's back handling; it is wired to the filter-selections click.
     */
    public final void goBack() {
        getActivity().onBackPressed();
    }

    public final void openLogin() {
        LoginActivity.start(getActivity());
    }

    public final void openChooseSpeciality() {
        ChooseSpecialityActivity.start(getActivity());
    }

    @Override
    public void showItemsAtOffset(List<ListItem> items, long itemId, int newOffset) {
        // The listener's offset moves to newOffset before the list is replaced; the view then
        // scrolls to itemId once the change is dispatched.
        loadMoreListener.setOffset(newOffset);
        galleryAdapter.setItems(items);

        loadMoreListener.notifyFinish();

        galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(galleryAdapter.getPositionForId(itemId)));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(refreshLayout);
        // Both failure paths also stop the refresh spinner.
        hideLoading();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showFakeBookInfo(CharSequence title, CharSequence subtitle) {
        fakeBookInfoView.showBookInfo(title, subtitle);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override public void showError() {
        UiHelper.showSomethingWrong(refreshLayout);
        hideLoading();
    }

    @Override
    public void setLoginVisible(boolean isVisible) {
        proProductsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopFakeBookService() {
        getActivity().stopService(new Intent(getContext(), FakeBookInfoService.class));
    }

    @Override
    public void showItemsWithRange(List<ListItem> items, long itemId, int minOffset, int maxOffset) {
        // Both ends of the loaded page range come from the presenter; onActivityResult compares
        // the offsets the viewer returns against exactly these bounds.
        loadMoreListener.setMinOffset(minOffset);
        loadMoreListener.setMaxOffset(maxOffset);
        galleryAdapter.setItems(items);
        loadMoreListener.notifyFinish();
        galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(galleryAdapter.getPositionForId(itemId)));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void showItemsAtPosition(List<ListItem> items, int position, int maxOffset) {
        loadMoreListener.setOffset(maxOffset);
        galleryAdapter.setItems(items);
        loadMoreListener.notifyFinish();
        // Unlike the other scroll paths, this scrolls smoothly to a raw adapter position rather
        // than to one looked up by item id.
        galleryRecyclerView.post(() -> galleryRecyclerView.smoothScrollToPosition(position));
        loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void setItemSelectedAt(boolean isChecked, int position) {
        // Shift the position past the full-width items (types 4 and 2) up to it
        int newPosition = position;
        final GalleryAdapter adapter = galleryAdapter;
        // Scans adapter indices 0 through the shifted position inclusive, extending as rows are counted.
        // Example: position 3 with a type-2 row at index 0 and no other full-width rows gives
        // newPosition 4. Null items are skipped.
        for (int i = 0; i < newPosition + 1; i++) {

        if (adapter.getItem(i) != null) {
            int type = adapter.getItem(i).type;
            if (type == 4 || type == 2) {
                newPosition += 1;
            }
        }

        }
        // newPosition is now an adapter index that counts the full-width rows before it.
        updateItemSelected(isChecked, newPosition);
    }

    @Override
    public void updateItemSelected(boolean isChecked, int position) {
        // The item at position must be non-null, because it is dereferenced. The like flag goes on
        // receipt if there is one, otherwise on settings; if both are null, nothing changes and
        // the adapter is not updated.
        final ListItem listItem = galleryAdapter.getItem(position);

        if (listItem.receipt != null) {
            listItem.receipt.liked = isChecked;
            galleryAdapter.updateItem(listItem, position);
        } else if (listItem.settings != null) {
            listItem.settings.liked = isChecked;
            galleryAdapter.updateItem(listItem, position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated.
        presenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only photo viewer results that carry data are handled; getExtras() is then dereferenced
        // without a check.
        if (requestCode != 2000 || data == null) return;

        // The page offset the viewer ended on, or 0 if the extra is absent.
        final int itemsOffset = data.getExtras().getInt("items_offset", 0);

        if (resultCode == Activity.RESULT_OK) {
            long itemId = data.getExtras().getLong("item_id");

            // With min 3 and max 5: offset 4 keeps the range and only scrolls to the returned
            // item. Offset 6 is one past max, so it loads forward and max becomes 6. Offset 2 is
            // one before min, so it loads backward. Offsets 7 or 1 fall to the last branch, which
            // calls onItemUpdated and resets the offset.
            if (itemsOffset >= loadMoreListener.getMinOffset() &&
                    itemsOffset <= loadMoreListener.getMaxOffset()) {
                final int listItemPosition = galleryAdapter.getPositionForId(itemId);
                final int galleryAdapterSize = galleryAdapter.getItemCount();

                // A position outside 0 to itemCount minus 1, such as a negative one, skips the
                // scroll.
                if (listItemPosition >= 0 && listItemPosition < galleryAdapterSize) {
                    galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(listItemPosition));
                }
            } else if (itemsOffset > loadMoreListener.getMaxOffset() &&
                    itemsOffset - loadMoreListener.getMaxOffset() == 1 && itemsOffset != loadMoreListener.getMaxOffset()) {
                // the page right after the loaded range: load it and make it the new max offset
                boolean forward = true;
                presenter.onItemPageChanged(itemsOffset, itemId, forward);
                loadMoreListener.setMaxOffset(itemsOffset);

            } else if (itemsOffset < loadMoreListener.getMinOffset() &&
                    loadMoreListener.getMinOffset() - itemsOffset == 1 && itemsOffset != loadMoreListener.getMinOffset()) {
                // the page right before the loaded range: load it and make it the new min offset
                boolean forward = false;
                presenter.onItemPageChanged(itemsOffset, itemId, forward);
                loadMoreListener.setMinOffset(itemsOffset);
            } else {
                presenter.onItemUpdated(itemsOffset, itemId);
                loadMoreListener.setOffset(itemsOffset);
            }
        } else {
            // Any result other than RESULT_OK, such as a cancel, passes the offset and the
            // item_position extra (default 0) to onViewerClosed.
            final int itemPosition = data.getExtras().getInt("item_position");

            presenter.onViewerClosed(itemsOffset, itemPosition);
        }
    }
}
