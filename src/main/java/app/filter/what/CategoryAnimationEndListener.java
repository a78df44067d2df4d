/*
 * Once the category list's width animation ends, sets startAligned on the fragment's category
 * adapter and refreshes all its rows, so they are rebound only after the resize finishes.
 */
package app.filter.what;

import android.view.animation.Animation;

import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class CategoryAnimationEndListener extends AnimationListenerAdapter {

    public final WhatFilterFragment fragment;

    public CategoryAnimationEndListener(WhatFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.categoriesAdapter.startAligned = true;
        fragment.categoriesAdapter.notifyDataSetChanged();
    }
}
