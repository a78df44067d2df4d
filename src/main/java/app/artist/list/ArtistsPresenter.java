/*
 * Presenter contract for the artist list: loads artists and turns a returned activity result into
 * a message.
 */
package app.artist.list;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ArtistsPresenter extends DaltavikPresentationContract.DaltavikPresenter<ArtistsView> {
    void handleActivityResult(int i, int i2, Intent intent);

    void loadArtists();
}
