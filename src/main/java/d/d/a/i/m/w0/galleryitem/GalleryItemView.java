/*
 * Contract the gallery item presenter drives. The presenter pushes collection, group, type and
 * brand lists, loading and error states, validation messages and a restored draft into the view,
 * and it pulls the typed title and description back when saving. The presenter casts its attached
 * view to this type, so any view it is given must implement it.
 */
package d.d.a.i.m.w0.galleryitem;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ServiceCategory;
import app.booking.model.ServiceGroup;
import app.booking.model.LineItem;
import app.booking.model.TimedText;
import app.booking.model.BookingSession;

import java.util.List;

public interface GalleryItemView extends DaltavikPresentationContract.DaltavikView {

    void showCollections(List<ServiceGroup> groups);

    void showGroups(List<ServiceCategory> subgroups);

    void showTypes(List<LineItem> subgroups);

    void showEmptyState();

    void openGallery();

    void showFileChooser();

    void showPhotoPicker();

    void showNoNetwork();

    void showLoading();

    void showError();

    void onItemSaved();

    String getTitleText();

    String getDescriptionText();

    void showTitleRequired();

    void hideLoading();

    void showPermissionDenied();

    void showCollectionRequired();

    void showGroupRequired();

    void showTypeRequired();

    void showNoItemsWarning();

    void showBrandRequired();

    void showDraft(BookingSession draft);

    void showBrands(List<TimedText> ids);

    void refreshTypeSelection();
}
