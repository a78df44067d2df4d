/*
 * Page listener for the promo pager that ties the side drawer and the filter menu item to whether
 * the gallery tab is selected.
 */
package app.promo.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.core.base.listeners.OnPageChangeListener;

public class PromoPageChangeListener extends OnPageChangeListener {

    public final PromoActivity activity;

    public PromoPageChangeListener(PromoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes PromoTab.values(), so the pager's page order must match the enum's
        // declaration order. On any tab other than the gallery, the drawer is locked closed.
        boolean galleryTab = PromoActivity.PromoTab.values()[position] == PromoActivity.PromoTab.GALLERY;
        activity.drawerLayout.setDrawerLockMode(
                galleryTab ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // While filterMenuItem is null, its visibility is skipped.
        if (activity.filterMenuItem != null) {
            activity.filterMenuItem.setVisible(galleryTab);
        }
    }
}
