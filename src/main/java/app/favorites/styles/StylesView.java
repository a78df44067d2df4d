/*
 * Screen operations the styles presenter calls. They cover progress, errors, the empty state, the
 * end of paging, and several ways of placing loaded items: replacing the whole list, appending or
 * prepending one page, replacing it with a window of page offsets, or scrolling to an item id or a
 * row position.
 */
package app.favorites.styles;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.FavoriteStyleListItem;

import java.util.List;

public interface StylesView extends DaltavikPresentationContract.DaltavikView {
	void showNoInternetDialog();

	void showProgress();

	void hideProgress();

	void showErrorMessage();

	void hideEmptyState();

	void onLoadingComplete();

	void removeItemAt(int position);

	void showItems(List<FavoriteStyleListItem> items);

	void showEmptyState();

	void appendItemsAndScrollTo(List<FavoriteStyleListItem> items, long itemId, int minOffset);

	void showItemsWithOffsets(List<FavoriteStyleListItem> items, long itemId, int minOffset, int maxOffset);

	void showItemsAt(List<FavoriteStyleListItem> items, long itemId, int minOffset, boolean add);

	void appendOrPrependItems(List<FavoriteStyleListItem> items);

	void showItemsAtPosition(List<FavoriteStyleListItem> items, int positionOffset, int pageOffset);

	void removeFooter();

}
