/*
 * Keeps a Context and forwards isNetworkAvailable to the static ConnectionUtils check with it.
 */
package com.daltavik.core.utils;

import android.content.Context;

public class NetworkConnectionWrapper {

    public Context mContext;

    public NetworkConnectionWrapper(Context context) {
        mContext = context;
    }

    public boolean isNetworkAvailable() {
        return ConnectionUtils.isNetworkAvailable(mContext);
    }
}
