/*
 * Callbacks the presenter uses to drive the gallery screen: dropdown contents, list items and
 * paging state, progress, empty states, upload dialogs and result messages. showArtists and
 * showArtistsWithSelection differ only in whether a previously chosen artist id is restored.
 */
package app.professional.gallery;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ArtistItem;
import app.booking.model.FilterOptions;

import java.util.List;

public interface ProfessionalGalleryView extends DaltavikPresentationContract.DaltavikView {
    void showArtists(List<ArtistItem> list, boolean isAdmin);

    void openPhotoViewer(long photoId, long artistId, int photoNumber);

    void showArtistUploadDialog();

    void showPhotoEdited();

    void showArtistsWithSelection(List<ArtistItem> list, boolean isAdmin, long selectedId);

    void showNoInternet();

    void setItems(List<FilterOptions> list);

    void showProgress();

    void hideProgress();

    void showError();

    void removeFooter();

    void notifyLoadFinished();

    void showPhotoDeleted();

    void showPhotoAdded();

    void showNoCategories();

    void showUploadModeDialog();

    void hideEmptyMessage();

    void addItems(List<FilterOptions> list);

    void showNoImages();
}
