package app.professional.gallery;

import com.daltavik.Daltavik.ui.common.widgets.dropdown.GalleryArtistsDropDownView;

/**
 * The gallery screen's artist drop-down listener: it carries the fragment whose overlay and app
 * bar the drop-down animates, and hears which artist was picked.
 */
public abstract class OverlayHolder implements GalleryArtistsDropDownView.ArtistActionsListener {
    public final ProfessionalGalleryFragment fragment;

    public OverlayHolder(ProfessionalGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onArtistChanged(int position);
}
