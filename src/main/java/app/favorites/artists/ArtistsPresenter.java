/*
 * Operations that ArtistsFragment calls to load, page through, refresh and remove favourite
 * artists; each result comes back through ArtistsView.
 */
package app.favorites.artists;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ArtistsPresenter extends DaltavikPresentationContract.DaltavikPresenter<ArtistsView> {

    void loadFavorites();

    void loadNextPage(int nextPageOffset);

    void refreshAtPosition(int pageOffset, int artistOffsetInAdapter);

    void loadAroundItem(int pageOffset, long artistId);

    void onGiveItShotClicked();

    void removeArtist(long id, int position);

    void loadPageAround(int pageOffset, long artistId, boolean append);
}
