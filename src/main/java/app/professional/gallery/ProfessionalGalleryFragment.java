/*
 * Runs the professional gallery screen: a two-column photo grid below an artist dropdown, driven
 * by ProfessionalGalleryPresenter through the ProfessionalGalleryView callbacks. inject builds the
 * presenter, which every later lifecycle callback uses. onCreateView binds the widgets,
 * onViewCreated wires dropdown selection, and onActivityCreated attaches the presenter, starts the
 * artist load and sets up the grid, adapter, paging listener and touch blocking. Paging goes from
 * the scroll listener's onLoad to presenter.loadMore and back through addItems, while a full
 * reload arrives through setItems. Tapping the overlay closes the dropdown.
 */
package app.professional.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.common.widgets.dropdown.GalleryArtistsDropDownView;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;
import com.daltavik.Daltavik.ui.professional.gallery.widgets.ProfessionalGalleryMessageView;
import com.daltavik.core.base.listeners.DoubleLoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.base.BaseInjectFragment;
import app.data.repository.ArtistRepository;
import app.data.repository.GalleryRepository;
import app.data.repository.OnboardingRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.factory.gallery.ItemRepositoryModule;
import app.factory.gallery.ItemNetworkFactory;
import app.factory.gallery.ItemDataFactory;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.booking.model.ArtistItem;
import app.booking.model.FilterOptions;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

public class ProfessionalGalleryFragment extends BaseInjectFragment implements ProfessionalGalleryView {
    /**
     * Arguments key read in onActivityCreated to decide whether the back button is shown.
     */
    private static final String ARG_SUPPORT_BACK_STACK = "ProfessionalGalleryFragment.supportBackNavigation";
    public GalleryItemsAdapter adapter;
    public AppBarLayout appBar;
    public GalleryArtistsDropDownView artistsDropDown;
    public ImageView backButton;
    public View overlayView;
    public ImageView addButton;
    public ProfessionalGalleryMessageView messageView;
    public ProfessionalGalleryPresenter presenter;
    public ProgressView progressView;
    public RecyclerView recyclerView;
    public String[] uploadModes;
    /**
     * Forwards each page request to the presenter. The same listener's offsets also set pageSize
     * in openPhotoViewer.
     */
    public DoubleLoadMoreScrollListener loadMoreListener = new DoubleLoadMoreScrollListener(true) {
        @Override
        public void onLoad(int page) {
            ProfessionalGalleryFragment.this.presenter.loadMore(page);
        }
    };
    // Scrolling is blocked while the overlay is shown
    public GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, 1, false) {
        @Override
        public boolean canScrollVertically() {
            // Scrolling is also off before the views exist and while the fragment is not visible,
            // because both the isVisible check and the null check must pass.
            return ProfessionalGalleryFragment.this.isVisible() && ProfessionalGalleryFragment.this.overlayView != null && ProfessionalGalleryFragment.this.overlayView.getVisibility() == View.GONE;
        }
    };
    // Touches are swallowed while the overlay is shown
    public RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true makes this listener claim the gesture, so the grid cells' click
            // handlers get no touches while the overlay is visible.
            return ProfessionalGalleryFragment.this.isVisible() && ProfessionalGalleryFragment.this.overlayView != null && ProfessionalGalleryFragment.this.overlayView.getVisibility() == View.VISIBLE;
        }
    };

    /**
     * The flag goes into the arguments Bundle so it survives fragment recreation, and it is read
     * back with a false default.
     */
    public static ProfessionalGalleryFragment newInstance(boolean supportBackNavigation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SUPPORT_BACK_STACK, supportBackNavigation);
        ProfessionalGalleryFragment fragment = new ProfessionalGalleryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_gallery, container, false);
        this.addButton = (ImageView) view.findViewById(R.id.iv_add_image);
        this.messageView = (ProfessionalGalleryMessageView) view.findViewById(R.id.message_view);
        this.appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        this.backButton = (ImageView) view.findViewById(R.id.iv_back);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_professional_gallery_view);
        this.progressView = (ProgressView) view.findViewById(R.id.progress_view);
        this.overlayView = view.findViewById(R.id.overlay_view);
        this.artistsDropDown = (GalleryArtistsDropDownView) view.findViewById(R.id.artists_drop_down);
        // Labels for both upload dialogs. Choice 0 maps to photo type 20001 and any other choice
        // maps to 20002.
        this.uploadModes = view.getResources().getStringArray(R.array.upload_photo_mode);
        this.backButton.setOnClickListener(v -> getActivity().onBackPressed());
        this.addButton.setOnClickListener(v -> this.presenter.onUploadRequested(true));
        this.overlayView.setOnClickListener(v -> this.artistsDropDown.hideContent());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is given this fragment, and ShowAnimatorListener and HideAnimatorListener
        // reach overlayView through its fragment field. Only artist changes are handled here.
        this.artistsDropDown.setArtistActionsListener(new OverlayHolder(this) {
            @Override
            public void onArtistChanged(int position) {
                ProfessionalGalleryFragment.this.presenter.selectArtist(position);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setTitle must run before attachView, because attachView names the synthetic all-artists
        // entry from the stored title.
        this.presenter.setTitle(getString(R.string.profile_label_all_artists));
        this.presenter.attachView(this);
        // The result comes back through showArtists or showArtistsWithSelection.
        this.presenter.loadArtists();
        this.backButton.setVisibility(getArguments().getBoolean(ARG_SUPPORT_BACK_STACK, false) ? View.VISIBLE : View.GONE);
        // The adapter is created only here. The upload dialogs and onItemClicked read it, so they
        // rely on this method having run.
        this.adapter = new GalleryItemsAdapter(this::onItemClicked);
        // The decoration is given 2 columns to match the layout manager's span count.
        this.recyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_micro), 2));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(this.loadMoreListener);
        this.recyclerView.addOnItemTouchListener(this.touchListener);
        UiHelper.setRecyclerViewEnhancements(this.recyclerView);
        this.messageView.setLinkAction(() -> this.presenter.onUploadRequested(true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detachView also unregisters the presenter from the event bus, so gallery events that
        // arrive after the view is gone are not handled.
        this.presenter.detachView();
    }

    @Override
    public void showArtistUploadDialog() {
        // The source id is the number of loaded photos, the item count minus the footer count. For
        // example, 20 photos plus a footer give 21 - 1 = 20. The item id is the id of the artist
        // currently selected in the dropdown.
        AlertDialogHelper.showSingleSelectionDialog(getContext(), this.uploadModes,
                (dialogInterface, which) -> new GalleryItemActivity.Builder().setMode(10001).setPhotoType(which == 0 ? 20001 : 20002).setItemId(this.artistsDropDown.getSelectedArtist().id).setSourceId(this.adapter.getItemCount() - this.adapter.getFooterCount()).start(getActivity()));
    }

    @Override
    public void showUploadModeDialog() {
        // Same as the artist dialog, except that no item id is set on the builder.
        AlertDialogHelper.showSingleSelectionDialog(getContext(), this.uploadModes,
                (dialogInterface, which) -> new GalleryItemActivity.Builder().setMode(10001).setPhotoType(which == 0 ? 20001 : 20002).setSourceId(this.adapter.getItemCount() - this.adapter.getFooterCount()).start(getActivity()));
    }

    @Override
    public void showArtists(List<ArtistItem> adapterItems, boolean isAdmin) {
        GalleryArtistsDropDownView dropDown = this.artistsDropDown;
        // Non-admins get a disabled dropdown with its arrow hidden.
        dropDown.setEnabled(isAdmin);
        dropDown.arrow.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        dropDown.adapter.artists = adapterItems;
        // More than three artists caps the list at three rows. For example, a 48px row height
        // gives 144px. adapterItems must not be empty, because entry 0 is selected below.
        if (adapterItems.size() > 3) {
            dropDown.recyclerView.getLayoutParams().height = dropDown.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.professional_gallery_list_item_height) * 3;
        }
        dropDown.updateSelectedArtist(adapterItems.get(0), 0);
    }

    @Override
    public void showArtistsWithSelection(List<ArtistItem> adapterItems, boolean isAdmin, long lastArtist) {
        GalleryArtistsDropDownView dropDown = this.artistsDropDown;
        dropDown.setEnabled(isAdmin);
        ImageView arrowView = dropDown.arrow;
        int selected = 0;
        arrowView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        dropDown.adapter.artists = adapterItems;
        if (adapterItems.size() > 3) {
            dropDown.recyclerView.getLayoutParams().height = dropDown.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.professional_gallery_list_item_height) * 3;
        }
        // Falls back to the first entry when the last artist is not in the list
        for (int index = 0; index < adapterItems.size(); index++) {
            if (adapterItems.get(index).id == lastArtist) {
                selected = index;
                break;
            }
        }
        // Example: ids [0, 5, 7] with lastArtist 7 select index 2, while lastArtist 9 selects
        // index 0.
        dropDown.updateSelectedArtist(adapterItems.get(selected), selected);
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void setItems(List<FilterOptions> items) {
        // The listener is reset before the items are replaced, and both finish notifications are
        // sent afterwards so it can ask for the next page of the new list.
        this.loadMoreListener.reset();
        this.adapter.setItems(items);
        this.loadMoreListener.notifyFinish();
        this.loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void showProgress() {
        this.progressView.show();
    }

    @Override
    public void hideProgress() {
        this.progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void removeFooter() {
        this.adapter.removeFooter();
    }

    @Override
    public void notifyLoadFinished() {
        // Called by the presenter when isLastPage holds after a load.
        this.loadMoreListener.notifyFinish(true);
    }

    @Override
    public void openPhotoViewer(long photoId, long artistId, int position) {
        FragmentActivity activity = getActivity();
        PhotoViewerFilterState state = new PhotoViewerFilterState();
        state.showArtists = true;
        state.artistId = artistId;
        state.minTimestamp = photoId;
        state.sortType = position;
        // The viewer state is filled as named: the photo id goes to minTimestamp, the position to
        // sortType, and the listener's offset for that position to pageSize.
        state.pageSize = this.loadMoreListener.getOffset(position);
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putExtra("photo_viewer_data", state);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void showPhotoAdded() {
        UiHelper.showSuccess(getRootView(), getString(R.string.profile_gallery_item_success_photo_added));
    }

    @Override
    public void showPhotoEdited() {
        UiHelper.showSuccess(getRootView(), getString(R.string.profile_gallery_item_success_photo_edited));
    }

    @Override
    public void showPhotoDeleted() {
        UiHelper.showSuccess(getRootView(), getString(R.string.profile_gallery_item_success_photo_deleted));
    }

    @Override
    public void showNoCategories() {
        this.messageView.showState(ProfessionalGalleryMessageView.ViewState.NO_CATEGORIES);
        // The add button is disabled and greyed out here. hideEmptyMessage and showNoImages enable
        // it again and restore its colour.
        this.addButton.setEnabled(false);
        this.addButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.frz_gray));
    }

    @Override
    public void hideEmptyMessage() {
        this.messageView.showState(ProfessionalGalleryMessageView.ViewState.HIDE);
        this.addButton.setEnabled(true);
        this.addButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_black));
    }

    @Override
    public void addItems(List<FilterOptions> filterOptions) {
        this.adapter.addItems(filterOptions);
        this.loadMoreListener.notifyFinish();
        this.loadMoreListener.notifyScrollFinished();
    }

    @Override
    public void showNoImages() {
        this.messageView.showState(ProfessionalGalleryMessageView.ViewState.NO_IMAGES);
        this.addButton.setEnabled(true);
        this.addButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_black));
    }

    @Override
    public void inject(FeatureScopeMarker graph) {
        AppComponentImpl component = (AppComponentImpl) graph;
        // The module receives this fragment. ItemDataFactory combines the gallery, artist and
        // onboarding repositories into one repository provider.
        ItemRepositoryModule module = new ItemRepositoryModule(this);
        Provider<ArtistRepository> artistRepositoryProvider = component.artistRepositoryProvider;
        Provider<OnboardingRepository> onboardingRepositoryProvider = component.onboardingRepositoryProvider;
        Provider<GalleryRepository> galleryDataRepositoryProvider = component.galleryDataRepositoryProvider;
        Provider repositoryProvider = DoubleCheck.provider(new ItemDataFactory(module, galleryDataRepositoryProvider, artistRepositoryProvider, onboardingRepositoryProvider));
        AppComponentImpl.BusProvider busProvider = component.busProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // A new DoubleCheck is built on every call, so each inject call creates a new presenter
        // instance.
        this.presenter = (ProfessionalGalleryPresenter) DoubleCheck.provider(new ItemNetworkFactory(module, busProvider, repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    public void onItemClicked(int position) {
        // The same adapter position is used both to look up the photo id and as the index passed
        // to the viewer.
        this.presenter.openPhotoViewer(this.adapter.getItem(position).id, position);
    }
}
