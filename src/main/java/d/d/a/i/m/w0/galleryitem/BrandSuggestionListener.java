/*
 * Relays events from the brand suggestions widget to the activity's presenter: a picked suggestion
 * becomes selectBrand and a cleared list becomes clearBrandSelection.
 */
package d.d.a.i.m.w0.galleryitem;

import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.widgets.BrandSuggestionsView;

import app.booking.model.TimedText;

public class BrandSuggestionListener implements BrandSuggestionsView.SuggestionsChangeListener {

    /**
     * Its presenter is read on every event, so it must be set before the widget can fire.
     */
    public final GalleryItemActivity target;

    public BrandSuggestionListener(GalleryItemActivity target) {
        this.target = target;
    }

    @Override
    public void onSuggestionSelected(TimedText suggestion) {
        target.presenter.selectBrand(suggestion);
    }

    @Override
    public void onSuggestionsCleared() {
        target.presenter.clearBrandSelection();
    }
}
