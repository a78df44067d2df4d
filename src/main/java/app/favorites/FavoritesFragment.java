/*
 * Builds a favourites screen with a title and two tabs, and shows each tab's content as a child
 * fragment in a shared container. onCreateView binds the title and tab views and onActivityCreated
 * fills them, so this code needs that call order. The tabs are added as styles and then artists,
 * which matches showTabContent: position 0 means StylesFragment and any other position means
 * ArtistsFragment. FavoritesTabListener passes each later tab selection to showTabContent, which
 * replaces the child pane.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.di.FeatureScopeMarker;
import app.favorites.artists.ArtistsFragment;
import app.favorites.styles.StylesFragment;
import app.ui.base.BaseInjectFragment;

/**
 * Screen of 2 tabs of favorite items of styles or artists
 */
public class FavoritesFragment extends BaseInjectFragment {

    public TextView titleView;
    public TabLayout tabLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_client_favorites, container, false);
        titleView = rootView.findViewById(R.id.tv_title);
        tabLayout = rootView.findViewById(R.id.tabs_favorites);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(getString(R.string.common_favorites));

        tabLayout.addTab(tabLayout.newTab()
                .setText(getResources().getString(R.string.favorites_label_my_styles)));
        tabLayout.addTab(tabLayout.newTab()
                .setText(getResources().getString(R.string.favorites_label_my_artists)));
        tabLayout.addOnTabSelectedListener(new FavoritesTabListener(this));

        // The tab listener reacts only to later selections, so the first pane is shown here
        // directly.
        showTabContent(0);
    }

    /**
     * Left empty because this fragment takes no injected dependencies.
     */
    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {

    }

    /**
     * Each call builds a new child fragment and replaces whatever R.id.container held, so a tab's
     * child state does not carry over when tabs are switched.
     */
    public final void showTabContent(int position) {
        BaseInjectFragment fragment;
        if (position == 0) {
            fragment = new StylesFragment();
        } else {
            fragment = new ArtistsFragment();
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }
}
