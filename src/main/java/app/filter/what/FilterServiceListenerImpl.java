/*
 * Service selection listener given to the services adapter, keeping a reference to the fragment
 * that created it.
 */
package app.filter.what;

import app.search.filter.what.adapters.ServiceAdapter;

public class FilterServiceListenerImpl implements ServiceAdapter.ServiceSelectionListener {

    public final WhatFilterFragment fragment;

    public FilterServiceListenerImpl(WhatFilterFragment fragment) {
        this.fragment = fragment;
    }

}
