/*
 * Shows a salon's artists in a two-column grid that loads more pages as it scrolls, and passes
 * item clicks and favorite toggles to the presenter. The salon id and name come from arguments set
 * in newInstance and read in onCreate. onCreateView finds the views; onActivityCreated attaches
 * the presenter, builds the adapter and starts the first load; onDestroyView detaches the
 * presenter. The presenter calls back through the PromoArtistsView methods to replace, append or
 * update items and to show progress, errors and the offline prompt. Tapping an item opens the
 * photo viewer for a result, and the returned item id is scrolled into view.
 */
package app.salon.promoartist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;

import app.data.repository.ServiceRepository2;
import app.data.repository.SalonRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.PromoListModule;
import app.di.module.network.PromoListRepositoryFactory;
import app.di.module.network.PromoListViewModelFactory;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.NotificationSettings;

import javax.inject.Provider;

import java.util.List;

public class PromoArtistsFragment extends BaseInjectFragment implements PromoArtistsView {

    private static final int PHOTO_VIEWER_REQUEST_CODE = 2000;

    public PromoArtistsPresenter presenter;

    public ProgressView progressView;

    public RecyclerView recyclerView;

    public PromoArtistsAdapter adapter;

    public long salonId;

    public String salonName;

    /**
     * Calls presenter.loadMore with the page number the listener tracks; setItems, appendItems and
     * endLoadMore report back to it when each load ends.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int pageNumber) {
            presenter.loadMore(salonId, pageNumber);
        }
    };

    public PromoArtistsFragment() { }

    /**
     * These argument keys must match the ones read in onCreate.
     */
    public static PromoArtistsFragment newInstance(long salonId, String salonName) {
        Bundle args = new Bundle();
        args.putLong("salon_id", salonId);
        args.putString("salon_name", salonName);
        PromoArtistsFragment fragment = new PromoArtistsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The component must be an AppComponentImpl or the cast fails, and presenter has to be set
     * before onActivityCreated calls attachView.
     */
    @Override
    public void inject(FeatureScopeMarker component) {
        // Builds the presenter from the application component's providers
        AppComponentImpl appComponent = (AppComponentImpl) component;
        PromoListModule module = new PromoListModule(this);
        Provider<ServiceRepository2> serviceRepositoryProvider = appComponent.serviceRepository2Provider;
        Provider<SalonRepository2> salonRepositoryProvider = appComponent.salonRepository2Provider;
        AppComponentImpl.UserPreferencesProvider primarySourceProvider = appComponent.userPreferencesProvider;
        AppComponentImpl.NetworkSchedulerProvider secondarySourceProvider = appComponent.networkSchedulerProvider;
        // The DoubleCheck provider memoizes its instance. That instance is passed as the data
        // provider to the presenter factory below.
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new PromoListViewModelFactory(module, salonRepositoryProvider,
                serviceRepositoryProvider, primarySourceProvider, secondarySourceProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The presenter factory receives the event bus, that provider, the network connection and
        // the scheduler. get() builds the presenter, and the cast requires it to be a
        // PromoArtistsPresenter.
        presenter = (PromoArtistsPresenter) dagger.internal.DoubleCheck.provider(new PromoListRepositoryFactory(module, eventBusProvider,
                repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void showNoInternetDialog() {
        // The dialog's action retries the first-page load, even when the offline prompt came from
        // loadMore or toggleFavorite.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadPromoArtists(salonId)).show();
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
    public void showError() {
        // Any failure ends the screen, because the hosting activity finishes after the toast.
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void removeFooter() {
        adapter.removeFooter();
    }

    @Override
    public void setItems(List<NotificationSettings> data) {
        // Resets the scroll listener before the list is replaced so paging starts over, then tells
        // it once the new items are in.
        loadMoreListener.reset();
        adapter.setItems(data);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void updateFavoriteStatus(boolean checked, int adapterPosition) {
        // Writes the new state into the item itself and rebinds that position, which also clears
        // the toggle's loading state for enabled items.
        NotificationSettings photo = adapter.getItem(adapterPosition);
        photo.verified = checked;
        adapter.updateItem(photo, adapterPosition);
    }

    @Override
    public void endLoadMore() {
        // The presenter calls this once isLastPage holds for a page it loaded.
        loadMoreListener.notifyFinish(true);
    }

    @Override
    public void appendItems(List<NotificationSettings> data) {
        adapter.addItems(data);
        loadMoreListener.notifyFinish();
    }

    /**
     * Opens the viewer filtered by this salon. categoryId gets the salon id, searchText the salon
     * name and minTimestamp the tapped item's id, with favoritesOnly and includeSold set. The
     * result comes back to onActivityResult under request code 2000.
     */
    public void onItemClick(int position) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        PhotoViewerFilterState data = new PhotoViewerFilterState();
        data.categoryId = salonId;
        data.searchText = salonName;
        data.minTimestamp = adapter.getItem(position).id;
        data.favoritesOnly = true;
        data.includeSold = true;
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", data);
        startActivityForResult(intent, PHOTO_VIEWER_REQUEST_CODE);
    }

    /**
     * Sends the toggle's checked state and the item's id to the presenter, and keeps the position
     * for the later updateFavoriteStatus call.
     */
    public void onFavoriteChanged(boolean checked, int position) {
        NotificationSettings photo = adapter.getItem(position);
        presenter.toggleFavorite(checked, photo.id, position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
        adapter = new PromoArtistsAdapter(this::onItemClick, this::onFavoriteChanged);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_micro), 2));
        // With no item animator, updateItem rebinds a cell in place without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        UiHelper.setRecyclerViewEnhancements(recyclerView);
        // The first load starts only after the adapter and scroll listener are set up, because the
        // presenter's callbacks use both.
        presenter.loadPromoArtists(salonId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data does nothing. RESULT_OK scrolls to the last item shown in the viewer, and any
        // other result reloads the first page.
        if (requestCode == PHOTO_VIEWER_REQUEST_CODE && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                long lastPhotoId = data.getExtras().getLong("item_id");
                // Stays 0 when no item matches, so an unknown id scrolls to the top; e.g. ids 5,
                // 9, 12 with item_id 9 give position 1.
                int position = 0;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItem(i).id == lastPhotoId) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0 && position < adapter.getItemCount()) {
                    recyclerView.scrollToPosition(position);
                }
            } else {
                presenter.loadPromoArtists(salonId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        salonId = getArguments().getLong("salon_id");
        salonName = getArguments().getString("salon_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_artist, container, false);
        progressView = view.findViewById(R.id.progress_view);
        recyclerView = view.findViewById(R.id.rv_promo_artists);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also unregisters the presenter from the event bus, pairing with attachView in
        // onActivityCreated.
        presenter.detachView();
    }
}
