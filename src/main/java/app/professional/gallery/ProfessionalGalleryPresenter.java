/*
 * Contract the fragment uses to drive artist selection, paging, photo opening and uploads. Results
 * come back through ProfessionalGalleryView.
 */
package app.professional.gallery;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfessionalGalleryPresenter extends DaltavikPresentationContract.DaltavikPresenter<ProfessionalGalleryView> {
    void selectArtist(int position);

    void loadMore(int page);

    void setTitle(String title);

    void openPhotoViewer(long sourceId, int index);

    void loadArtists();

    void onUploadRequested(boolean hasCategories);
}
