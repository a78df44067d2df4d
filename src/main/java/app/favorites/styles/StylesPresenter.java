/*
 * Actions the favorite styles screen asks for: the first load, page loads by page offset, reloads
 * after the photo viewer returns, removal by id and row position, and inspire-me.
 */
package app.favorites.styles;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface StylesPresenter extends DaltavikPresentationContract.DaltavikPresenter<StylesView> {
	void loadFavoriteStyles();

	void removeFavorite(long itemId, int pos);

	void loadNextPage(int offset);

	void loadPageAroundItem(int pageOffset, long itemId);

	void loadPreviousPage(int pageOffset, long itemId, boolean append);

	void reloadAt(int pageOffset, int offsetFromPageStart);

	void onInspireMe();
}
