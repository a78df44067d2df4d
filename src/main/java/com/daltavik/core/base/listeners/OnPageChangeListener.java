package com.daltavik.core.base.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener with empty bodies for all three ViewPager callbacks, so subclasses override
 * only the ones they need.
 */
public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
