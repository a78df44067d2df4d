/*
 * Gives injected filter fragments an abstract layout id and a public listener slot, and turns off
 * their options menu once the activity is created.
 */
package app.search.filter;

import android.os.Bundle;

import app.ui.base.BaseInjectFragment;

public abstract class FilterFragment extends BaseInjectFragment {

    public OnFilterListener listener;

    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
    }

    public interface OnFilterListener {
    }
}
