/*
 * Defers dependency injection until onActivityCreated, where the application context is cast to
 * DaltavikApplication and its component is handed to the subclass's inject method; getRootView
 * returns the activity's content view.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.FeatureScopeMarker;

import com.daltavik.Daltavik.application.DaltavikApplication;

public abstract class BaseInjectFragment extends Fragment {

    public abstract void inject(FeatureScopeMarker applicationComponent);

    public View getRootView() {
        return getActivity().findViewById(android.R.id.content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast holds only while the Application class is DaltavikApplication, and getContext
        // must be non-null at this point in the lifecycle.
        FeatureScopeMarker applicationComponent = ((DaltavikApplication) getContext().getApplicationContext()).getApplicationComponent();

        inject(applicationComponent);
    }
}
