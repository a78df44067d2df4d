/*
 * Shows the favorite styles list and carries out the presenter's StylesView calls by changing the
 * adapter and the paging scroll listener. The presenter is built in inject and attached in
 * onActivityCreated, which then creates the adapter and starts the first load; it is detached in
 * onDestroy. scrollListener keeps the loaded window of page offsets (min, max, or a single
 * offset), and its onLoad asks the presenter for the next page. The results come back through
 * appendOrPrependItems. When the photo viewer returns with request code 2000, onActivityResult
 * compares the viewer's page with that window. It then scrolls, reloads a page, loads one
 * neighbouring page or loads the page around the item.
 */
package app.favorites.styles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import app.di.client.ListProcessorModule;
import app.di.client.ClientDataFactory;
import app.di.client.SessionFactory;
import app.favorites.ArtistActionListener;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.FavoriteStyleListItem;

import javax.inject.Provider;

import java.util.List;

public class StylesFragment extends BaseInjectFragment implements StylesView {
	public StylesPresenter presenter;
	public StylesAdapter adapter;
	/**
	 * Created with the fragment but only reads presenter when onLoad fires, by which point inject
	 * has set it. The returned page reaches appendOrPrependItems, which uses the listener's edge
	 * flags to decide where it goes.
	 */
	public DoubleLoadMoreScrollListener scrollListener = new DoubleLoadMoreScrollListener() {
		@Override
		public void onLoad(int pageOffset) {
			presenter.loadNextPage(pageOffset);
		}
	};
	/**
	 * Each callback resolves the tapped position through adapter.getItem, so the position must
	 * still be inside the current item list.
	 */
	public ArtistActionListener itemClickListener = new ArtistActionListener() {
		@Override
		public void onPhotoClick(int position) {
			FavoriteStyleListItem item = adapter.getItem(position);
			StylesFragment self = StylesFragment.this;
			androidx.fragment.app.FragmentActivity activity = getActivity();
			PhotoViewerFilterState filter = new PhotoViewerFilterState();
			filter.minTimestamp = item.id;
			filter.sortType = position;
			filter.pageSize = scrollListener.getOffset(position);
			filter.showPrices = true;
			Intent intent = new Intent(activity, PhotoViewerActivity.class);
			intent.putExtra("photo_viewer_data", filter);
			self.startActivityForResult(intent, 2000);
		}

		@Override
		public void onRemoveClick(int position) {
			// The item id and position are read only when the user confirms. The presenter then
			// calls back removeItemAt with the same position.
			AlertDialogHelper.getConformationDialog(getContext(), getString(R.string.favorites_label_remove_style), () -> presenter.removeFavorite(StylesFragment.this.adapter.getItem(position).getId(), position)).show();
		}

		@Override
		public void onBookClick(int position) {
			Activity activity = getActivity();
			BookingData data = new BookingData();
			data.endTime = adapter.getItem(position).artistId;
			data.price = adapter.getItem(position).serviceId;
			long staffId = adapter.getItem(position).imageId;
			String note = adapter.getItem(position).imageUrl;
			data.staffId = staffId;
			data.note = note;
			Intent intent = new Intent(activity, ClientBookActivity.class);
			intent.putExtra("appointment_data", data);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		}
	};
	public RecyclerView stylesList;
	public TextView inspireMeView;
	public ProgressView progressView;
	public View emptyListContainer;

	public final void onInspireMeClicked() {
		presenter.onInspireMe();
	}

	@Override
	public void showNoInternetDialog() {
		// The retry action reloads the first page through loadFavoriteStyles, whichever presenter
		// call found the network missing.
		AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadFavoriteStyles()).show();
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
	public void showErrorMessage() {
		UiHelper.showSomethingWrong(getRootView());
	}

	@Override
	public void showItemsAt(List<FavoriteStyleListItem> favoriteStyles, long itemId, int offset, boolean isNext) {
		if (isNext) {
			adapter.addItems(favoriteStyles);
			scrollListener.notifyFinish();
		} else {
			adapter.mItems.addAll(0, favoriteStyles);
			// The inserted range is the size of favoriteStyles.
			adapter.notifyItemRangeInserted(0, favoriteStyles.size());
			scrollListener.notifyFinish();
		}
		stylesList.post(() -> stylesList.scrollToPosition(adapter.positionOf(itemId)));
		scrollListener.notifyScrollFinished();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_favorites_styles, container, false);
		emptyListContainer = view.findViewById(R.id.empty_list_container);
		inspireMeView = view.findViewById(R.id.tv_inspire_me);
		stylesList = view.findViewById(R.id.rv_styles);
		progressView = view.findViewById(R.id.progress_view);
		inspireMeView.setOnClickListener(v -> onInspireMeClicked());
		view.findViewById(R.id.empty_list_container);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter stays attached until the fragment itself is destroyed, not when its view
		// is destroyed.
		presenter.detachView();
	}

	@Override
	public void inject(FeatureScopeMarker scopeMarker) {
		AppComponentImpl component = (AppComponentImpl) scopeMarker;
		ListProcessorModule module = new ListProcessorModule(this);
		Provider<ServiceRepository2> serviceRepositoryProvider = component.serviceRepository2Provider;
		Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new SessionFactory(module, serviceRepositoryProvider));
		AppComponentImpl.EventBusProvider eventBusProvider = component.eventBusProvider;
		AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
		AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
		presenter = (StylesPresenter) dagger.internal.DoubleCheck.provider(new ClientDataFactory(module, repositoryProvider, eventBusProvider, networkConnectionProvider, schedulerProvider)).get();
	}

	@Override
	public void appendOrPrependItems(List<FavoriteStyleListItem> favoriteStyles) {
		if (scrollListener.rightOffsetReached()) {
			adapter.addItems(favoriteStyles);
			scrollListener.notifyFinish();
		} else if (scrollListener.leftOffsetReached()) {
			adapter.mItems.addAll(0, favoriteStyles);
			adapter.notifyItemRangeInserted(0, 20);
			scrollListener.notifyFinish();
		}
		scrollListener.notifyScrollFinished();
	}

	/**
	 * @param itemId Scroll to
	 */
	@Override
	public void showItemsWithOffsets(List<FavoriteStyleListItem> styleList, long itemId, int minOffset, int maxOffset) {
		// The window bounds are set before the items replace the list, so the listener sees the
		// new min..max pages as soon as loading finishes. Example: min 2 and max 3 for a 20-item
		// page followed by a short last page.
		scrollListener.setMinOffset(minOffset);
		scrollListener.setMaxOffset(maxOffset);
		adapter.setItems(styleList);
		scrollListener.notifyFinish();
		stylesList.post(() -> stylesList.scrollToPosition(adapter.positionOf(itemId)));
		scrollListener.notifyScrollFinished();
	}

	@Override
	public void removeItemAt(int position) {
		adapter.removeItem(position);
		emptyListContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void removeFooter() {
		adapter.removeFooter();
	}

	@Override
	public void showItemsAtPosition(List<FavoriteStyleListItem> items, int offsetFromStart, int pageOffset) {
		scrollListener.setOffset(pageOffset);
		adapter.setItems(items);
		scrollListener.notifyFinish();
		if (offsetFromStart >= 0) {
			if (offsetFromStart < adapter.getItemCount()) {
				stylesList.post(() -> stylesList.scrollToPosition(offsetFromStart));
			} else {
				stylesList.post(() -> stylesList.scrollToPosition(adapter.getItemCount() - 1));
			}
			scrollListener.notifyScrollFinished();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		presenter.attachView(this);
		UiHelper.setRightCompoundDrawables(getContext(), inspireMeView, R.drawable.ic_arrow_right, R.color.blue);
		adapter = new StylesAdapter(itemClickListener);
		stylesList.setLayoutManager(new LinearLayoutManager(getContext()));
		stylesList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
		stylesList.setAdapter(adapter);
		stylesList.addOnScrollListener(scrollListener);
		presenter.loadFavoriteStyles();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2000 && data != null) {
			int offset = data.getExtras().getInt("items_offset");
			if (resultCode == Activity.RESULT_OK) {
				long styleId = data.getExtras().getLong("item_id");
				boolean isRemoved = data.getExtras().getBoolean("favorite_removed");
				// The viewer's page is inside the loaded window, so the item is already in the
				// adapter. Existing comment example: offset 2, minimum offset 0 and itemPos 45 give 45 - (2 - 0) * 20 = 5.
				if (offset >= scrollListener.getMinOffset() && offset <= scrollListener.getMaxOffset()) {
					int itemPos = adapter.positionOf(styleId);
					if (itemPos >= 0 && itemPos < adapter.getItemCount()) {
						if (!isRemoved) {
							stylesList.post(() -> stylesList.scrollToPosition(itemPos));
						} else {
							// position within the page, pages hold 20 items
							presenter.reloadAt(offset, itemPos - (offset - scrollListener.getMinOffset()) * 20);
						}
					}
				} else if (offset > scrollListener.getMaxOffset() && offset - scrollListener.getMaxOffset() == 1 && offset != scrollListener.getMaxOffset()) {
					presenter.loadPreviousPage(offset, styleId, true);
					scrollListener.setMaxOffset(offset);
				} else if (offset < scrollListener.getMinOffset() && scrollListener.getMinOffset() - offset == 1 && offset != scrollListener.getMinOffset()) {
					presenter.loadPreviousPage(offset, styleId, false);
					scrollListener.setMinOffset(offset);
				} else {
					presenter.loadPageAroundItem(offset, styleId);
					scrollListener.setOffset(offset);
				}
			} else {
				int itemPosition = data.getExtras().getInt("item_position");
				presenter.reloadAt(offset, itemPosition);
			}
		}
	}

	/**
	 * The stale rows are cleared only when the adapter still holds items.
	 */
	public void showEmptyState() {
		emptyListContainer.setVisibility(View.VISIBLE);
		if (!adapter.isEmpty()) {
			adapter.clear();
		}
	}

	@Override
	public void hideEmptyState() {
		emptyListContainer.setVisibility(View.GONE);
	}

	@Override
	public void appendItemsAndScrollTo(List<FavoriteStyleListItem> items, long itemId, int offset) {
		scrollListener.setOffset(offset);
		adapter.addItems(items);
		scrollListener.notifyFinish();
		stylesList.post(() -> stylesList.scrollToPosition(adapter.positionOf(itemId)));
		scrollListener.notifyScrollFinished();
	}

	@Override
	public void onLoadingComplete() {
		scrollListener.notifyFinish(true);
	}

	@Override
	public void showItems(List<FavoriteStyleListItem> items) {
		scrollListener.reset();
		adapter.setItems(items);
		scrollListener.notifyFinish();
		scrollListener.notifyScrollFinished();
		emptyListContainer.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
