/*
 * A bottom tab bar whose tabs come from the ClientTab enum, one per constant in declaration order.
 * setupTabs builds the tabs through the base class and then adds a listener that keeps icon tints
 * in step with selection: light_black when selected and medium_grey otherwise. The badge method
 * first rebuilds the tab's parent so that only the custom view remains, then draws a price badge
 * on it.
 */
package com.daltavik.Daltavik.ui.common.widgets.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.expandable.tabs.BottomTabLayout;

public class ClientNavigationBar extends BottomTabLayout {

    public ClientNavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupTabs(int defaultTab) {
        addTabsFromEnum(ClientTab.class, defaultTab);

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabColor(ClientNavigationBar.this, tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabColor(ClientNavigationBar.this, tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    public void configureTabIcon(ImageView icon, int tabPosition, int defaultTab) {
        ClientTab tab = ClientTab.values()[tabPosition];

        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), tab.iconRes));
        icon.setColorFilter(ContextCompat.getColor(getContext(), tabPosition == defaultTab ? R.color.light_black : R.color.medium_grey));
    }

    public void setPendingApptBadge(Tab appointmentsTab) {
        resetTabView(appointmentsTab);
        UiHelper.showNavigationBarPriceBadge(appointmentsTab.getCustomView());
    }

    /**
     * Removes every child of the custom view's parent and adds back only the custom view; the tab
     * must have a custom view that sits inside a ViewGroup.
     */
    public void resetTabView(TabLayout.Tab tab) {
        ViewGroup tabView = (ViewGroup) tab.getCustomView().getParent();

        tabView.removeAllViews();
        tabView.addView(tab.getCustomView());
    }

    private static void updateTabColor(ClientNavigationBar navigationBar, TabLayout.Tab tab, boolean selected) {
        ImageView iconView = tab.getCustomView().findViewById(R.id.iv_icon);

        iconView.setColorFilter(ContextCompat.getColor(navigationBar.getContext(), selected ? R.color.light_black : R.color.medium_grey));
    }

    private enum ClientTab {
        HOME(R.drawable.ic_tab_bar_home),
        APPOINTMENTS(R.drawable.ic_tab_bar_appointments),
        ORDERS(R.drawable.ic_tab_bar_orders),
        FAVORITES(R.drawable.ic_tab_bar_favorites),
        PROFILE(R.drawable.ic_tab_bar_profile);

        private int iconRes;

        ClientTab(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
