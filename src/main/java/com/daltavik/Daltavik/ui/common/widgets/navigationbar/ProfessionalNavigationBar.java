/*
 * A bottom tab bar built from the ProfessionalTab enum, one tab per constant in declaration order.
 * setupTabs adds the tabs through the base class and registers a listener that tints a tab's icon
 * white when selected and medium_grey when not, matching the first tint set in configureTabIcon.
 * setOrangeBadge rebuilds the tab's parent so it holds only the custom view, then draws an orange
 * warning badge on it.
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

public class ProfessionalNavigationBar extends BottomTabLayout {

    public ProfessionalNavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupTabs(int defaultTab) {
        addTabsFromEnum(ProfessionalTab.class, defaultTab);

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabColor(ProfessionalNavigationBar.this, tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabColor(ProfessionalNavigationBar.this, tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    public void configureTabIcon(ImageView icon, int tabPosition, int defaultTab) {
        ProfessionalTab tab = ProfessionalTab.values()[tabPosition];

        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), tab.iconRes));
        icon.setColorFilter(ContextCompat.getColor(getContext(), tabPosition == defaultTab ? R.color.white : R.color.medium_grey));
    }

    public void setOrangeBadge(Tab tab) {
        resetTabView(tab);
        UiHelper.showOrangeNavigationBarWarningBadge(tab.getCustomView(), true);
    }

    /**
     * Clears every sibling of the custom view, so the tab's parent holds just the custom view when
     * the badge helper runs; a tab without a custom view fails here.
     */
    public void resetTabView(TabLayout.Tab tab) {
        ViewGroup tabView = (ViewGroup) tab.getCustomView().getParent();

        tabView.removeAllViews();
        tabView.addView(tab.getCustomView());
    }

    private static void updateTabColor(ProfessionalNavigationBar navigationBar, Tab tab, boolean selected) {
        ImageView iconView = tab.getCustomView().findViewById(R.id.iv_icon);

        iconView.setColorFilter(ContextCompat.getColor(navigationBar.getContext(), selected ? R.color.white : R.color.medium_grey));
    }

    public enum ProfessionalTab {
        BOOK(R.drawable.ic_tab_bar_book),
        CLIENTS(R.drawable.ic_tab_bar_clients),
        UNKNOWN(R.drawable.bg_transparent),
        PRODUCTS(R.drawable.ic_tab_bar_product_tip),
        PROFILE(R.drawable.ic_tab_bar_profile);

        private int iconRes;

        ProfessionalTab(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
