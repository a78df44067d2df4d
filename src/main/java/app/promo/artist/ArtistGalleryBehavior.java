/*
 * Drag callback for the gallery screen's AppBarLayout that refuses every drag, so touching the
 * header itself never moves it.
 */
package app.promo.artist;

import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.google.android.material.appbar.AppBarLayout;

public class ArtistGalleryBehavior extends AppBarLayout.Behavior.DragCallback {

    /**
     * The activity argument is accepted but not kept.
     */
    public ArtistGalleryBehavior(PromoArtistGalleryActivity activity) {
        super();
    }

    // Disable drag of promo header
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
