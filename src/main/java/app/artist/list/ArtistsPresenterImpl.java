/*
 * Drives an ArtistsView. loadArtists checks connectivity, then subscribes to the provider's artist
 * stream on the given scheduler. handleActivityResult turns a finished screen's result into a
 * success or error message. The loading indicator is shown on subscribe and hidden only on
 * completion or error, not when a list arrives.
 */
package app.artist.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.overview.artists.ArtistsProvider;

import io.reactivex.Scheduler;

public class ArtistsPresenterImpl extends BasePresenter<ArtistsView> implements ArtistsPresenter {
    public NetworkConnectionWrapper networkConnection;
    public ArtistsProvider repository;
    public Scheduler scheduler;

    public ArtistsPresenterImpl(ArtistsProvider artistsProvider, NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
        this.repository = artistsProvider;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @Override
    public void handleActivityResult(int i, int i2, Intent intent) {
        // Only request code 12000 returning RESULT_OK with data is handled. Anything else is
        // ignored.
        if (i == 12000 && i2 == Activity.RESULT_OK && intent != null) {
            // Bundle.getBoolean yields false when the key is absent, so a result without "success"
            // is shown as an error with its message, which may be null.
            boolean z = intent.getExtras().getBoolean("success");
            String string = intent.getExtras().getString("message");
            if (z) {
                getView().showSuccessMessage(string);
            } else {
                getView().showErrorMessage(string);
            }
        }
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void loadArtists() {
        // Offline, no request is made and the loading indicator is never shown.
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
        } else {
            this.repository.loadArtists().observeOn(this.scheduler).subscribe(list -> {
                if (getView() != null) {
                    getView().showArtists(list);
                    // An empty list shows the empty state, otherwise the content;
                    // setEmptyStateVisible repeats the same empty test.
                    if (list.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        getView().showContent();
                    }
                    getView().setEmptyStateVisible(list.isEmpty());
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }, () -> {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }, disposable -> getView().showLoading());
        }
    }
}
