/*
 * Shows a full-screen photo viewer that pages sideways and loads through a presenter. The intent's
 * PhotoViewerFilterState, held in viewerData, configures the module, the action rows and the start
 * page. The presenter pushes items, loading states and dialogs back through the PhotoViewerView
 * callbacks. A DoubleLoadMoreScrollListener asks for more items at either end, and appendItems
 * puts them at the end or the front depending on which offset was reached. Most actions work on
 * the last completely visible item, and leaving goes through finishWithResult or
 * finishWithPosition, which report the scroll offset and an item id or in-page position to the
 * caller.
 */
package com.daltavik.Daltavik.ui.photoviewer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.photoviewer.ContextFactory;
import app.di.photoviewer.PhotoLoaderFactory;
import app.di.photoviewer.PhotoViewerModule;
import app.di.photoviewer.PhotoUploadFactory;
import app.appointments.booking.BookingData;
import app.ui.base.BaseInjectActivity;
import app.booking.model.FilterOptions;
import d.d.a.i.m.w0.galleryitem.GalleryItemState;
import app.gallery.presenter2.PhotoTouchListener;
import app.gallery.presenter2.PhotoViewerAdapter;
import app.gallery.presenter2.PhotoViewerAdapterListener;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.gallery.presenter2.PhotoViewerPresenter;
import app.gallery.presenter2.PhotoViewerScrollListener;
import app.gallery.presenter2.PhotoViewerView;
import app.promo.ui.SalonSelection;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;
import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.core.base.listeners.DoubleLoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.FullScreenItemDecoration;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoViewerActivity extends BaseInjectActivity implements PhotoViewerView {

	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public PhotoViewerAdapter adapter;
	public ProgressView progressView;
	public PhotoViewerPresenter presenter;
	public View contentView;
	public View mainActionsContainer;
	public View professionalActionsContainer;
	public View actionsForeground;
	public TextView notAvailableView;
	public View scrollBar;
	public Button galleryButton;

	public Animation fadeInAnimation;
	public Animation fadeOutAnimation;

	public PhotoViewerFilterState viewerData;

	@Override
	public void injectComponent(@NonNull FeatureScopeMarker featureScopeMarker) {
		AppComponentImpl appComponent = (AppComponentImpl) featureScopeMarker;
		// The module takes viewerData, so extractIntentData must have filled it before this runs.
		PhotoViewerModule module = new PhotoViewerModule(this, viewerData);
		Provider contextProvider = dagger.internal.DoubleCheck.provider(new ContextFactory(module, appComponent.contextProvider));
		// Each DoubleCheck provider caches its first result, so the loader built from
		// contextProvider and the presenter built from loaderProvider each exist once.
		Provider loaderProvider = dagger.internal.DoubleCheck.provider(new PhotoLoaderFactory(module,
			appComponent.salonRepository2Provider,
			appComponent.searchRepositoryProvider,
			appComponent.serviceRepository2Provider,
			appComponent.galleryDataRepositoryProvider,
			contextProvider,
			appComponent.schedulerProvider));
		Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PhotoUploadFactory(module,
			appComponent.eventBusProvider,
			loaderProvider,
			appComponent.userPreferencesProvider,
			appComponent.networkCheckerProvider,
			appComponent.analyticsDispatcherProvider,
			appComponent.mainSchedulerProvider));

		// Injector factories for the fragments this activity can host
		HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
		map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
		map.put(DaltavikAddressFormFragment.class, appComponent.lightAddressFormFragmentInjectorProvider);
		map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
		map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
		map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
		map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
		map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
		map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
		map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
		// Nine entries are added, so the unmodifiable view is used; the string-keyed map stays
		// empty.
		Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
		Map map2 = Collections.emptyMap();
		this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map1, map2);
		presenter = (PhotoViewerPresenter) presenterProvider.get();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_photoviewer);

		progressView = findViewById(R.id.progress_view);
		recyclerView = findViewById(R.id.rv_photos);
		mainActionsContainer = findViewById(R.id.main_gallery_actions_container);
		actionsForeground = findViewById(R.id.actions_foreground);
		professionalActionsContainer = findViewById(R.id.professional_gallery_actions_container);
		notAvailableView = findViewById(R.id.not_available_view);
		scrollBar = findViewById(R.id.view_scroll_bar);
		contentView = findViewById(R.id.photo_viewer_content);
		galleryButton = findViewById(R.id.btn_gallery);

		galleryButton.setOnClickListener(view -> openPromo());

		View shareButton = findViewById(R.id.btn_share);
		shareButton.setOnClickListener(view -> shareItem());

		View bookButton = findViewById(R.id.btn_book);
		bookButton.setOnClickListener(view -> openBooking());

		View editButton = findViewById(R.id.btn_edit);
		editButton.setOnClickListener(view -> onEditRequested());

		View deleteButton = findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(view -> onDeleteRequested());

		deleteButton = findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(view -> onDeleteRequested());

		// PagerSnapHelper makes each fling settle on one whole photo, which is why the last
		// completely visible position stands for the current photo throughout this class.
		androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
		snapHelper.attachToRecyclerView(recyclerView);

		// The favourite callback looks up the item id when it fires, so the presenter gets the id
		// at the position the adapter reports then, not one captured when the adapter was built.
		adapter = new PhotoViewerAdapter((favorite, position) ->
			presenter.updateFavorite(favorite, adapter.getItem(position).getItemId(), position), defaultListener);
		adapter.withFooter(false);
		// The adapter and the RecyclerView each get a PhotoTouchListener, and both finish through
		// finishWithResult.
		adapter.touchListener = new PhotoTouchListener(this::finishWithResult);

		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new FullScreenItemDecoration(getResources()
			.getDimensionPixelSize(R.dimen.photo_viewer_item_padding)));
		// With no item animator, front inserts from appendItems and favourite updates redraw at
		// once instead of animating.
		recyclerView.setItemAnimator(null);
		recyclerView.setOnTouchListener(new PhotoTouchListener(this::finishWithResult));
		recyclerView.requestDisallowInterceptTouchEvent(false);
		recyclerView.setAdapter(adapter);
		// scrollListener drives paging and the scroll-bar fades, while PhotoViewerScrollListener
		// is handed this activity.
		recyclerView.addOnScrollListener(scrollListener);
		recyclerView.addOnScrollListener(new PhotoViewerScrollListener(this));
		UiHelper.setRecyclerViewEnhancements(recyclerView);

		// showArtists chooses which of the two action rows is visible, and exactly one of them is
		// shown.
		boolean professionalMode = viewerData.showArtists;
		mainActionsContainer.setVisibility(professionalMode ? View.GONE : View.VISIBLE);
		professionalActionsContainer.setVisibility(professionalMode ? View.VISIBLE : View.GONE);

		actionsForeground.setClickable(false);
		galleryButton.setText(viewerData.swipeEnabled ? R.string.common_more : R.string.common_gallery);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// Both fades are set to 400 ms, whatever duration the animation resources declare.
		fadeInAnimation.setDuration(400L);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		fadeOutAnimation.setDuration(400L);

		// Attaching before loadStartPage means the presenter already has this view when the first
		// page's callbacks arrive.
		presenter.attachView(this);
		presenter.loadStartPage(viewerData.pageSize);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		presenter.detachView();
	}

	@Override
	public void extractIntentData(Intent intent) {
		// Every later use of viewerData expects this extra to be present.
		viewerData = intent.getParcelableExtra("photo_viewer_data");
	}

	@Override
	public void showLoadingIndicator() {
		progressView.show();
	}

	@Override
	public void hideLoadingIndicator() {
		progressView.hide();
	}

	@Override
	public void showItems(List<PhotoViewerItem> items) {
		// The listener is reset and given the page size as its offset before the items land, then
		// told that loading finished.
		scrollListener.reset();
		scrollListener.setOffset(viewerData.pageSize);
		adapter.setItems(items);
		scrollListener.notifyFinish();
		// Posting defers the scroll until the RecyclerView's queue runs, after the new items are
		// set, so findPositionById and scrollToPosition work on the new list.
		Runnable runnable = this::scrollToRequestedItem;
		recyclerView.post(runnable);
	}

	@Override
	public void finishLoadMore() {
		scrollListener.notifyFinish(true);
	}

	@Override
	public void showLoadingMore() {
		// The guard keeps repeated calls from adding a second footer. The insert notice is posted
		// to run after the current pass.
		if (!adapter.hasFooter()) {
			adapter.setFooter(true);
			recyclerView.post(() -> {
				adapter.notifyItemInserted(adapter.getItemCount());
			});
		}
	}

	@Override
	public void closeWithResult() {
		// Lets the presenter close the viewer by the same path as the back key.
		finishWithResult();
	}

	@Override
	public void hideLoadingMore() {
		adapter.removeFooter();
	}

	@Override
	public void showNoInternet() {
		// The dialog's action retries by asking the presenter to load items again.
		AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadItems()).show();
	}

	@Override
	public void showErrorAndClose() {
		Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT)
			.show();
		// After a short toast, onBackPressed closes through finishWithResult, so the caller still
		// gets a RESULT_OK intent.
		onBackPressed();
	}

	@Override
	public void appendItems(List<PhotoViewerItem> items) {
		// Reaching the right offset appends the page at the end. Reaching the left offset splices
		// it into the front of mItems and announces a range insert at 0, so existing rows shift by
		// items.size(); for example, 20 new items move the current photo from position 0 to 20. If
		// neither offset was reached, the items are not added.
		if (scrollListener.rightOffsetReached()) {
			adapter.addItems(items);
			scrollListener.notifyFinish();
		} else if (scrollListener.leftOffsetReached()) {
			adapter.mItems.addAll(0, items);
			adapter.notifyItemRangeInserted(0, items.size());
			scrollListener.notifyFinish();
		}
		// Runs whichever branch was taken, including neither.
		scrollListener.notifyScrollFinished();
	}

	@Override
	public void startBooking(PhotoViewerItem item) {
		BookingData bookingData = new BookingData();
		// The artist id goes into endTime and the service id into price, and ClientBookActivity
		// receives them under those field names.
		bookingData.endTime = item.getArtistId();
		bookingData.price = item.getServiceId();
		// Only non-artist items pass their after-image id and image URL, as staffId and note; for
		// artist items those fields keep BookingData's defaults.
		if (!item.isArtistItem()) {
			long workImageId = item.getAfterImageId();
			String imageUrl = item.getImageUrl();
			bookingData.staffId = workImageId;
			bookingData.note = imageUrl;
		}

		Intent intent = new Intent(this, ClientBookActivity.class);
		intent.putExtra("appointment_data", bookingData);
		startActivity(intent);

		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	public void showScrollBar() {
		scrollBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideScrollBar() {
		scrollBar.setVisibility(View.GONE);
	}

	@Override
	public void confirmDeleteLastImage() {
		AlertDialogHelper.getDoubleActionDialog(
				this,
				getString(R.string.profile_gallery_item_fyi),
				getString(R.string.profile_gallery_item_delete_last_image_message),
				null,
				getString(R.string.profile_gallery_item_go_ahead),
				getString(R.string.profile_gallery_item_no_way),
				() -> presenter.deleteItem(adapter.getItem(layoutManager.findLastCompletelyVisibleItemPosition()), true),
				() -> {})
				.show();
	}

	@Override
	public void editGalleryItem(FilterOptions filterOptions) {
		GalleryItemState item = new GalleryItemState();
		// TextUtils.isEmpty is true for null or a zero-length string, so 20001 goes with no
		// before-image URL and 20002 with one.
		int photoType = android.text.TextUtils.isEmpty(filterOptions.beforeImageUrl)
			? 20001
			: 20002;
		// FilterOptions fields are copied into GalleryItemState under different names, for example
		// imageUrl into title and beforeImageUrl into note.
		item.collectionId = filterOptions.artistId;
		item.brandId = filterOptions.itemId;
		item.styleId = filterOptions.beforeStyleId;
		item.groupId = filterOptions.categoryId;
		item.typeId = filterOptions.serviceId;
		item.title = filterOptions.imageUrl;
		item.note = filterOptions.beforeImageUrl;

		Intent intent = new Intent(this, GalleryItemActivity.class);
		intent.putExtra("gallery_item", item);
		intent.putExtra("mode", 10002);
		intent.putExtra("photo_type", photoType);

		startActivity(intent);

		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	public void onBackPressed() {
		// Back never uses the default handling; it always returns a result through
		// finishWithResult.
		finishWithResult();
	}

	public final void finishWithResult() {
		Intent resultIntent = new Intent();
		// The listener's current offset goes back so the caller can tell how far paging went.
		resultIntent.putExtra("items_offset", scrollListener.getOffset());

		int position;
		// Only with showPrices and a removed favourite is the visible position mapped by the presenter.
		// Otherwise the layout position is used as the adapter index.
		if (viewerData.showPrices && presenter.hasRemovedFavorites()) {
			position = presenter.findItemPosition(layoutManager.findLastCompletelyVisibleItemPosition());
		} else {
			position = layoutManager.findLastCompletelyVisibleItemPosition();
		}

		// findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
		// is fully visible, and both lookups clamp a negative position to 0. item_id and
		// favorite_removed are added only when an item exists there.
		if (adapter.getItem(position >= 0 ? position : 0) != null) {
			long id = adapter.getItem(position < 0
				? 0
				: position).getItemId();
			resultIntent.putExtra("item_id", id);
			resultIntent.putExtra("favorite_removed", presenter.hasRemovedFavorites());
		}
		// RESULT_OK is set even when no item_id extra was added.
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	public void finishWithPosition() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("items_offset", viewerData.pageSize);
		// sortType's remainder within a page of 20 goes back as item_position, so 45 gives 5, and
		// the result code is RESULT_CANCELED.
		int position = toPageIndex(viewerData.sortType);
		resultIntent.putExtra("item_position", position);
		setResult(RESULT_CANCELED, resultIntent);

		finish();
	}

	// Position of the index within its page of 20 items
	public final int toPageIndex(int index) {
		// Java integer division truncates toward zero, so 47 gives 47 - 2*20 = 7. Negative input
		// matches %, so -3 gives -3.
		return index - index / 20 * 20;
	}

	public void scrollToRequestedItem() {
		// viewerData.minTimestamp is the id searched for, and a negative result means it is not in
		// the loaded list.
		int requestedPosition = adapter.findPositionById(viewerData.minTimestamp);
		if (requestedPosition >= 0) {
			layoutManager.scrollToPosition(requestedPosition);
			scrollListener.notifyScrollFinished(requestedPosition);
			// The content stays hidden until the requested item has been found and scrolled to.
			contentView.setVisibility(View.VISIBLE);
		} else {
			// When the item is missing, favoritesOnly picks the message, and the OK button closes
			// through finishWithPosition rather than finishWithResult.
			String message = getString(viewerData.favoritesOnly
				? R.string.gallery_artist_deleted_or_not_public
					: R.string.gallery_image_deleted_or_not_public);

			AlertDialogHelper.getSingleActionOkDialog(this, message, this::finishWithPosition).show();
		}
	}

	public final void openBooking() {
		int position = layoutManager.findLastCompletelyVisibleItemPosition();

		PhotoViewerItem item = adapter.getItem(position);
		// Booking is handed to the presenter with the current item instead of being started here;
		// startBooking is the view callback that opens ClientBookActivity.
		presenter.onItemDetailRequested(item);
	}

	public final void openPromo() {
		int position = layoutManager.findLastCompletelyVisibleItemPosition();
		PhotoViewerItem item = adapter.getItem(position);
		// With swipeEnabled, the promo opens with selected set to true. Otherwise it opens without
		// that flag, but only when includeSold is off or the item is an artist item; in any other
		// case no promo opens. finishWithResult runs in all three cases, so the viewer always
		// closes after this button.
		if (viewerData.swipeEnabled) {
			SalonSelection selection = new SalonSelection();
			selection.salonId = item.getSalonId();
			selection.salonName = item.getSalonName();
			selection.artistId = item.getArtistId();
			selection.selected = true;
			Intent intent = new Intent(this, PromoActivity.class);
			intent.putExtra("promo_salon_data", selection);
			startActivity(intent);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
		} else if (!viewerData.includeSold || item.isArtistItem()) {
			SalonSelection selection = new SalonSelection();
			selection.salonId = item.getSalonId();
			selection.salonName = item.getSalonName();
			selection.artistId = item.getArtistId();
			Intent intent = new Intent(this, PromoActivity.class);
			intent.putExtra("promo_salon_data", selection);
			startActivity(intent);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
		}
		finishWithResult();
	}

	public final void shareItem() {
		int position = layoutManager.findLastCompletelyVisibleItemPosition();
		PhotoViewerItem item = adapter.getItem(position);
		ShareDataHelper.shareImage(this, item);
	}

	public final void onEditRequested() {
		final int position = layoutManager.findLastCompletelyVisibleItemPosition();
		PhotoViewerItem item = adapter.getItem(position);
		presenter.editItem(item);
	}

	public final void onDeleteRequested() {
		// Deletion starts at the presenter; confirmDelete and confirmDeleteLastImage are the
		// view's two confirmation dialogs.
		presenter.requestDelete();
	}

	@Override
	public void confirmDelete() {
		AlertDialogHelper.getConformationDialog(this,
			getString(R.string.common_image_delete_conformation_message),
			() -> presenter.deleteItem(adapter.getItem(layoutManager.findLastCompletelyVisibleItemPosition()), false))
			.show();
	}

	@Override
	public void openLogin() {
		LoginActivity.start(this);
	}

	@Override
	public void setFavoriteAt(boolean isFavorite, int position) {
		PhotoViewerItem item = adapter.getItem(position);
		item.setFavorite(isFavorite);
		// The item is changed in place and then passed back with its position so the adapter
		// refreshes that row.
		adapter.updateItem(item, position);
	}

	/**
	 * As a field initializer this is created during construction, before onCreate registers it and
	 * before showItems configures it.
	 */
	public DoubleLoadMoreScrollListener scrollListener = new DoubleLoadMoreScrollListener() {
		@Override
		public void onLoad(int position) {
			// The position the listener reports is passed straight to the presenter's load-more
			// request.
			presenter.loadMoreItems(position);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// The scroll bar fades out while the user drags and fades back in while the list
			// settles; a bar hidden as GONE by hideScrollBar is left alone.
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				if (scrollBar.getVisibility() != View.GONE) {
					scrollBar.startAnimation(fadeOutAnimation);
				}
			} else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
				if (scrollBar.getVisibility() != View.GONE) {
					scrollBar.startAnimation(fadeInAnimation);
				}
			}
		}
	};

	/**
	 * The adapter's listener; through it the swipe callbacks reach this activity's action row.
	 */
	public PhotoViewerAdapterListener defaultListener = new AdapterListener(this);

	/** Carries the activity whose action row the adapter's swipe callbacks update. */
	public static class AdapterListener implements PhotoViewerAdapterListener {
		public final PhotoViewerActivity activity;

		public AdapterListener(PhotoViewerActivity activity) {
			this.activity = activity;
		}
	}
}
