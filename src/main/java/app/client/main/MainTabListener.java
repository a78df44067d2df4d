/*
 * Forwards each tab selection in the client main activity to its static selectTabOf with the tab
 * position. Reselecting the first tab pops the fragment back stack.
 */
package app.client.main;

import androidx.fragment.app.Fragment;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.gallery.presenter.ClientHomeFragment;

public class MainTabListener extends OnTabSelectedListener {

    public final ClientMainActivity activity;

    public MainTabListener(ClientMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ClientMainActivity.selectTabOf(activity, tab.getPosition());
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection acts only for tab.getPosition() == 0 with a ClientHomeFragment in child_container; every
        // other case does nothing.
        if (tab.getPosition() == 0) {
            Fragment frg = activity.getSupportFragmentManager().findFragmentById(R.id.child_container);
            if (frg instanceof ClientHomeFragment) {
                // popBackStack removes the top back stack entry asynchronously; with an empty back
                // stack it does nothing.
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

}
