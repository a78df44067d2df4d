package com.daltavik.core.base.listeners;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener with empty bodies for all three TabLayout callbacks, so subclasses override only
 * the events they handle.
 */
public abstract class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
