/*
 * Contract for the gallery item screen's presenter: brand search and selection, a three-level
 * collection, group and type pick, storage permission handling before a file is picked, and
 * creating or updating the item.
 */
package d.d.a.i.m.w0.galleryitem;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ServiceCategory;
import app.booking.model.ServiceGroup;
import app.booking.model.LineItem;
import app.booking.model.TimedText;

public interface GalleryItemPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void requestStoragePermissions();

    void searchBrands(String text);

    void selectBrand(TimedText identified);

    void clearBrandSelection();

    void loadArtists();

    void createItem();

    void selectCollection(ServiceGroup collection);

    void selectGroup(ServiceCategory group);

    void selectType(LineItem item);

    void updateItem();

    void onUploadRequested();
}
