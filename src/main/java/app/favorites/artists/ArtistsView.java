/*
 * Callbacks the presenter uses to drive the favourite artists screen. They replace, append or
 * prepend pages with an optional focus artist and page-offset window, switch the empty, progress
 * and footer states, remove a row, and report errors or a missing network. ArtistsFragment
 * implements them.
 */
package app.favorites.artists;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.Promotion;

import java.util.List;

public interface ArtistsView extends DaltavikPresentationContract.DaltavikView {

    void showArtists(List<Promotion> artist);

    void showArtistsWithOffsets(List<Promotion> artist, long focusArtistId, int minOffset, int maxOffset);

    void showArtistsAtPosition(List<Promotion> artists, int position, int newPageOffset);

    void appendPage(List<Promotion> artists, long focusArtistId, int newPageOffset);

    void prependPage(List<Promotion> artists);

    void showEmptyState();

    void hideEmptyState();

    void showProgress();

    void hideProgress();

    void showNoInternet();

    void removeFooter();

    void finishRefresh();

    void showError();

    void showPageLoaded(List<Promotion> artists, long focusArtistId, int artistsOffset, boolean append);

    void removeArtistAt(int position);
}
