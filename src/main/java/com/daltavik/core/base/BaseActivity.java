/*
 * Base activity that injects itself through the application's activity injector during onCreate,
 * after super.onCreate and after extractIntentData has read the launch intent. The injection fills
 * mFragmentInjector, which supportFragmentInjector hands to fragments that inject themselves.
 * initActionBar turns a toolbar into the action bar with an up arrow, and onOptionsItemSelected
 * sends that arrow to onBackPressed, which plays custom transition animations.
 */
package com.daltavik.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daltavik.core.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Set by BaseActivity_MembersInjector during the injection in onCreate; until then
     * supportFragmentInjector returns null.
     */
    public DispatchingAndroidInjector<Fragment> mFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentInjector;
    }

    public View getRootView() {
        return this.findViewById(android.R.id.content);
    }

    public void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);

        // The up arrow reports android.R.id.home, which onOptionsItemSelected routes to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the back navigation has started, so these two animations replace the default
        // transition.
        overridePendingTransition(R.anim.animation3, R.anim.animation4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before injection, so an override can read the intent but must not use injected
        // fields yet.
        extractIntentData(getIntent());

        // Inject this activity through the application's activity injector
        dagger.internal.Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // Without an application that supplies activity injectors the activity cannot be injected,
        // so creation fails here with the class names in the message.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
        dagger.internal.Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        activityInjector.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hook with no default behaviour; subclasses override it to pull extras from the launch
     * intent.
     */
    public void extractIntentData(Intent intent) {
    }
}
