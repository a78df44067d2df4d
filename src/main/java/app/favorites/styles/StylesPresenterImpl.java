/*
 * Turns the screen's requests into FavoritesRepository calls and drives StylesView with the
 * results, which are delivered on the injected scheduler. Each repository call comes after a
 * network check; when offline, the view shows a retry dialog and nothing is requested. Each result
 * callback first checks getView() for null. After page loads, isLastPage on the returned size
 * removes the footer and marks loading complete. When a page past the first comes back as a short
 * last page, the presenter also fetches the page before it and shows the two together through
 * appendNextItems or appendPreviousItems. Full loads and reloads show progress while subscribed;
 * next, previous and around-item page loads do not.
 */
package app.favorites.styles;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.account.repository.FavoritesRepository;
import app.booking.NavigationEvent;
import app.ui.model.booking.FavoriteStyleListItem;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class StylesPresenterImpl extends BasePresenter<StylesView> implements StylesPresenter {

	public FavoritesRepository repository;
	/**
	 * Used only to post the NavigationEvent from onInspireMe.
	 */
	public Bus router;
	public NetworkConnectionWrapper networkConnection;
	public Scheduler scheduler;

	public StylesPresenterImpl(FavoritesRepository repository, Bus router, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
		this.repository = repository;
		this.router = router;
		this.networkConnection = networkConnection;
		this.scheduler = scheduler;
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadFavoriteStyles() {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		// With four callbacks, subscribing shows progress and both completion and error hide it.
		// An error also removes the footer and shows a generic message.
		repository.getFavoritesStyles().observeOn(scheduler).subscribe(styles -> {
			if (getView() != null) {
				if (styles.isEmpty()) {
					getView().showEmptyState();
					getView().removeFooter();
				} else {
					getView().hideEmptyState();
					getView().showItems(styles);
					// When isLastPage returns true for this page size, the footer is removed
					// and the listener is told loading is complete.
					if (repository.isLastPage(styles.size())) {
						getView().removeFooter();
						getView().onLoadingComplete();
					}
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().hideProgress();
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, () -> {
			if (getView() != null) {
				getView().hideProgress();
			}
		}, disposable -> getView().showProgress());
	}

	@SuppressLint({"CheckResult"})
	@Override
	public void removeFavorite(long favoriteItemId, final int pos) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		// The view removes the row at pos, the position captured when the user confirmed, only
		// after the repository reports success.
		repository.removeFavoriteStyle(favoriteItemId).observeOn(scheduler).subscribe(ignored -> {
			if (getView() != null) {
				getView().removeItemAt(pos);
			}
		}, throwable -> {
			if (getView() != null) {
				getView().hideProgress();
				getView().showErrorMessage();
			}
		}, () -> {
			if (getView() != null) {
				getView().hideProgress();
			}
		}, disposable -> getView().showProgress());
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadNextPage(int pageOffset) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		// Runs without progress. The view decides whether the page is appended or prepended, and
		// an error only drops the footer and shows a message.
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(styles -> {
			if (getView() != null) {
				getView().appendOrPrependItems(styles);
				if (repository.isLastPage(styles.size())) {
					getView().removeFooter();
					getView().onLoadingComplete();
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadPageAroundItem(int pageOffset, long itemId) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(styles -> {
			if (getView() != null) {
				if (!styles.isEmpty()) {
					// A last page with fewer than 10 items, on any page but the first, is shown
					// together with the page before it. Example: page 3 returning 6 items fetches
					// page 2 as well. Otherwise the page is appended and the list scrolls to
					// itemId. An empty page adds nothing.
					if (repository.isLastPage(styles.size()) && pageOffset > 0 && styles.size() < 10) {
						appendNextItems(styles, itemId, pageOffset - 1);
					} else {
						getView().appendItemsAndScrollTo(styles, itemId, pageOffset);
					}
				}
				if (repository.isLastPage(styles.size())) {
					getView().removeFooter();
					getView().onLoadingComplete();
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadPreviousPage(int pageOffset, long itemId, boolean isNext) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(styles -> {
			if (getView() != null) {
				if (!styles.isEmpty()) {
					// append is passed through as showItemsAt's isNext: true puts the page at the
					// end, false at the front. An empty page leaves the list as it is.
					getView().showItemsAt(styles, itemId, pageOffset, isNext);
				}
				if (repository.isLastPage(styles.size())) {
					getView().removeFooter();
					getView().onLoadingComplete();
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
	}

	@SuppressLint("CheckResult")
	@Override
	public void reloadAt(int pageOffset, int itemPosition) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(styles -> {
			if (getView() != null) {
				if (styles.isEmpty()) {
					getView().showEmptyState();
					getView().removeFooter();
				} else {
					getView().hideEmptyState();
					if (repository.isLastPage(styles.size()) && pageOffset > 0 && styles.size() < 10) {
						appendPreviousItems(styles, itemPosition, pageOffset - 1);
					} else {
						getView().showItemsAtPosition(styles, itemPosition, pageOffset);
					}
					if (repository.isLastPage(styles.size())) {
						getView().removeFooter();
						getView().onLoadingComplete();
					}
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().hideProgress();
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, () -> {
			if (getView() != null) {
				getView().hideProgress();
			}
		}, disposable -> getView().showProgress());
	}

	@Override
	public void onInspireMe() {
		router.post(new NavigationEvent());
	}

	@SuppressLint("CheckResult")
	public final void appendNextItems(List<FavoriteStyleListItem> styles, long itemId, int pageOffset) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(moreStyles -> {
			if (getView() != null) {
				if (!moreStyles.isEmpty()) {
					moreStyles.addAll(styles);
					getView().showItemsWithOffsets(moreStyles, itemId, pageOffset, pageOffset + 1);
				}
				if (repository.isLastPage(moreStyles.size())) {
					getView().removeFooter();
					getView().onLoadingComplete();
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().hideProgress();
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, () -> {
			if (getView() != null) {
				getView().hideProgress();
			}
		}, disposable -> getView().showProgress());
	}

	@SuppressLint("CheckResult")
	public final void appendPreviousItems(List<FavoriteStyleListItem> styles, int positionStart, int pageOffset) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternetDialog();
			return;
		}
		repository.getFavoritesStylesPage(pageOffset).observeOn(scheduler).subscribe(moreStyles -> {
			if (getView() != null) {
				if (!moreStyles.isEmpty()) {
					moreStyles.addAll(styles);
					// moreStyles already includes the short page here, so the position is shifted
					// by the previous page's size. Example: positionStart 3 with 20 + 6 items gives
					// position 23. The original page number pageOffset + 1 is passed back.
					getView().showItemsAtPosition(moreStyles, moreStyles.size() - styles.size() + positionStart, pageOffset + 1);
				}
				if (repository.isLastPage(moreStyles.size())) {
					getView().removeFooter();
					getView().onLoadingComplete();
				}
			}
		}, throwable -> {
			if (getView() != null) {
				getView().hideProgress();
				getView().removeFooter();
				getView().showErrorMessage();
			}
		}, () -> {
			if (getView() != null) {
				getView().hideProgress();
			}
		}, disposable -> getView().showProgress());
	}
}
