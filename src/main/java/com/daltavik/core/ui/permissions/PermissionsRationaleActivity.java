/*
 * Base for permission rationale screens: holds the bus, resolver and chosen mode, and calls initUi
 * only after super.onCreate returns, so subclasses build their UI there.
 */
package com.daltavik.core.ui.permissions;

import android.os.Bundle;

import com.daltavik.core.base.BaseActivity;

import com.squareup.otto.Bus;

public abstract class PermissionsRationaleActivity extends BaseActivity {

    public Bus mBus;
    public RationaleMode mMode;
    public PermissionsRationaleResolver mPermissionsRationaleResolver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUi();
    }

    public abstract void initUi();

}
