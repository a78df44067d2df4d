/*
 * Base fragment that injects itself through Dagger's support injection once its host activity is
 * created; getRootView needs an attached activity.
 */
package com.daltavik.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public View getRootView() {
        return getActivity().findViewById(android.R.id.content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dagger.android.support.AndroidSupportInjection.inject(this);
    }

}
