package app.favorites;

import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Passes the selected tab's getPosition() value to showTabContent, which swaps the child content pane.
 */
public class FavoritesTabListener extends OnTabSelectedListener {

    public final FavoritesFragment fragment;

    public FavoritesTabListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.showTabContent(tab.getPosition());
    }
}
