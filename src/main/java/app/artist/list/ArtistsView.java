/*
 * Screen operations the artist presenter calls: loading and error indicators, the artist list,
 * empty and content states, a connectivity notice and result messages.
 */
package app.artist.list;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ArtistItem;

import java.util.List;

public interface ArtistsView extends DaltavikPresentationContract.DaltavikView {
    void hideLoading();

    void setEmptyStateVisible(boolean z);

    void showArtists(List<ArtistItem> list);

    void showContent();

    void showEmptyState();

    void showError();

    void showErrorMessage(String str);

    void showLoading();

    void showNoConnection();

    void showSuccessMessage(String str);
}
