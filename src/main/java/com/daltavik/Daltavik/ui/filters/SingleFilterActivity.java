/*
 * Hosts one search filter fragment, chosen by an integer type, and returns the edited SearchFilter
 * to the fragment that opened it. startForResult puts the type and an optional filter into extras
 * and uses request code 13000. extractIntentData reads them back. onCreate builds the matching
 * fragment, registers this activity as its listener and places it in the container.
 * finishWithResult sends the type back with the new filter under the same extra keys and closes
 * with RESULT_OK.
 */
package com.daltavik.Daltavik.ui.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltavik.core.entities.SearchFilter;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.search.filter.FilterFragment;
import app.filter.what.WhatFilterFragment;
import app.search.filter.when.WhenFilterFragment;
import app.filter.where.WhereFilterFragment;
import app.filter.who.WhoFilterFragment;

public class SingleFilterActivity extends BaseInjectActivity implements FilterFragment.OnFilterListener {

    public int filterType;
    public SearchFilter searchFilter;

    public static void startForResult(Fragment fragment, int type, SearchFilter filter) {
        Intent intent = new Intent(fragment.getContext(), SingleFilterActivity.class);
        intent.putExtra("filter_type", type);
        // A null filter is left out of the intent, so getParcelable returns null on the receiving
        // side.
        if (filter != null) intent.putExtra("search_filter", filter);

        fragment.startActivityForResult(intent, 13000);
        fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public void finishWithResult(SearchFilter searchFilter) {
        Intent intent = new Intent();

        // The type is sent back so the caller can tell which filter the result belongs to.
        intent.putExtra("filter_type", filterType);
        intent.putExtra("search_filter", searchFilter);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void extractIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        filterType = bundle.getInt("filter_type");
        searchFilter = bundle.getParcelable("search_filter");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_filter);

        initActionBar(findViewById(R.id.toolbar));

        FilterFragment fragment;

        // Relies on extractIntentData having filled filterType before this point. Types 1 and 3
        // receive the incoming filter, while types 2 and 4 start without it.
        switch (filterType) {
            case 1:
                fragment = WhatFilterFragment.newInstance(searchFilter);
                break;
            case 2:
                fragment = new WhereFilterFragment();
                break;
            case 3:
                fragment = WhenFilterFragment.newInstance(searchFilter);
                break;
            case 4:
                fragment = new WhoFilterFragment();
                break;
            default:
                // Any other type stops the screen with an exception while it is being created.
                throw new IllegalArgumentException("unregistered filter type");
        }

        // The fragment reports back through this listener, which leads to finishWithResult.
        fragment.listener = this;
        TextView titleTextView = findViewById(R.id.tv_title);
        // The fragment's getLayoutId value is passed to setText as a string resource for the
        // title.
        titleTextView.setText(fragment.getLayoutId());

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container_view, fragment);
        transaction.commit();
    }

    @Override
    public void injectDependencies(FeatureScopeMarker marker) {
        // Nothing to inject.
    }
}
