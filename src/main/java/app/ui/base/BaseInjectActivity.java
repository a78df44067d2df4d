package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;

import com.daltavik.Daltavik.application.DaltavikApplication;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's activities. Before the activity is created it reads the intent extras, then
 * hands the application component to the injection hook the subclass overrides. Fragments keyed
 * in androidInjector find it here when they inject themselves.
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    /** The screen's content view, where messages are shown; set when the layout is set. */
    public View rootView;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        extractIntentData(getIntent());
        AppComponentImpl component = ((DaltavikApplication) getApplication()).getApplicationComponent();
        setupInjection(component);
        inject(component);
        injectComponent(component);
        injectDependencies((FeatureScopeMarker) component);
        injectDependencies(component);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        rootView = findViewById(android.R.id.content);
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    public void extractIntentData(Intent intent) {
    }

    public void setupInjection(AppComponentImpl component) {
    }

    public void inject(FeatureScopeMarker component) {
    }

    public void injectComponent(FeatureScopeMarker component) {
    }

    public void injectDependencies(FeatureScopeMarker component) {
    }

    public void injectDependencies(AppComponentImpl component) {
    }

    public void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
