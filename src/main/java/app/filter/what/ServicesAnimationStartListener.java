/*
 * Makes the fragment's services list visible as soon as its width animation starts, so the list
 * appears while it grows instead of after it.
 */
package app.filter.what;

import android.view.View;
import android.view.animation.Animation;

import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class ServicesAnimationStartListener extends AnimationListenerAdapter {

    public final WhatFilterFragment fragment;

    public ServicesAnimationStartListener(WhatFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.servicesList.setVisibility(View.VISIBLE);
    }
}
